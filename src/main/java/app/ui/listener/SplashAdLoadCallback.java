/*
 * Stores a loaded app-open ad on the splash activity, with its load time in milliseconds. It also
 * sets isAdShowing, which SplashDelayTask checks to decide whether to show the ad. A failed load
 * leaves these fields unchanged.
 */
package app.ui.listener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import photo.video.memory.maker.editor.mixer.ui.activity.SplashActivity;

public class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        activity.isAdShowing = true;
        activity.appOpenAd = ad;
        activity.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
