package app.ui.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Leaves the splash for FirstActivity when the full-screen ad closes or fails to show.
 */
public class SplashAdCloseCallback extends FullScreenContentCallback {

    public final SplashDelayTask owner;

    public SplashAdCloseCallback(SplashDelayTask owner) {
        this.owner = owner;
    }

    /**
     * An ad that fails to show leaves the splash as a closed one does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(owner.activity, FirstActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
