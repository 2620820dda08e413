package listeners;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;

/**
 * Keeps the loaded native ad on the activity, which destroys it with itself, and shows its
 * container.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ShareCreationVideoActivity activity;
    public final FrameLayout container;

    /**
     * context is not stored; only the activity and the container are kept.
     */
    public NativeAdLoadedListener(ShareCreationVideoActivity activity, FrameLayout container, Context context) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad is not placed in the container here; only the visibility changes.
        activity.nativeAd = ad;
        container.setVisibility(View.VISIBLE);
    }
}
