package listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the native ad's container when no ad loads, so it takes no room under the video.
 */
public class NativeAdViewBinder extends AdListener {
    public final FrameLayout container;

    public NativeAdViewBinder(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Views from an earlier ad are removed too. GONE, unlike INVISIBLE, frees the space.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
