/*
 * Ends the splash screen. If an app-open ad has loaded, it is shown, and SplashAdCloseCallback
 * moves on after it. Otherwise FirstActivity starts at once and the splash finishes.
 */
package app.ui.listener;

import android.content.Intent;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.SplashActivity;

public class SplashDelayTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isAdShowing) {
            activity.appOpenAd.show(activity, new SplashAdCloseCallback(this));
            return;
        }
        Intent intent = new Intent(activity, FirstActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
