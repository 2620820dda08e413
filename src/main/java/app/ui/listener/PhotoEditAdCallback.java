package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Ad callback that shows the ad only when onAdClosed fires.
 */
public class PhotoEditAdCallback extends AdListener {

    public final PhotoEditActivity activity;

    public PhotoEditAdCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Other events, including a failed load, are ignored.
        PhotoEditActivity.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
