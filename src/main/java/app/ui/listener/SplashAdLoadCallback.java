package app.ui.listener;

import c.d.b.a.a.a.a_2;
import c.d.b.a.a.m;

import java.util.Date;

import photo.video.memory.maker.editor.mixer.ui.activity.SplashActivity;

/**
 * Stores the loaded app-open ad and its load time for SplashDelayTask to use.
 */
public class SplashAdLoadCallback extends a_2.a_3 {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(a_2 ad) {
        // Raises the flag that makes SplashDelayTask show the ad instead of going straight on.
        activity.isAdShowing = true;
        activity.appOpenAd = ad;
        activity.loadTime = new Date().getTime();
    }

    @Override
    public void a(m loadAdError) {
    }
}
