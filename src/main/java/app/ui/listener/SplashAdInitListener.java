package app.ui.listener;

import android.util.Log;

import c.d.b.a.a.f.b_2;
import c.d.b.a.a.f.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.SplashActivity;

/**
 * Ad initialization listener that only logs completion.
 */
public class SplashAdInitListener implements c_2 {
    public SplashAdInitListener(SplashActivity splashActivity) {
    }

    @Override
    public void a(b_2 initializationStatus) {
        Log.e("Mobile Ads :", "Mobile Ads initialize complete!");
    }
}
