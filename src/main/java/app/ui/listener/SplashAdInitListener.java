/*
 * Logs a message at error level once the mobile ads SDK finishes initializing. The status is not
 * read, and the splash activity argument is not kept.
 */
package app.ui.listener;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import photo.video.memory.maker.editor.mixer.ui.activity.SplashActivity;

public class SplashAdInitListener implements OnInitializationCompleteListener {
    public SplashAdInitListener(SplashActivity splashActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.e("Mobile Ads :", "Mobile Ads initialize complete!");
    }
}
