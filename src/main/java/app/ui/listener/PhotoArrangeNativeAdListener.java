/*
 * Puts a freshly loaded native ad on screen in PhotoArrangeActivity. When the ad arrives, it looks
 * up the activity's ad card and container views and stores them in the activity's adCardView and
 * adContainer fields. It then makes the card visible, inflates the small ad layout and lets the
 * activity fill that layout with the ad before placing it in the container.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;

public class PhotoArrangeNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final PhotoArrangeActivity activity;

    public PhotoArrangeNativeAdListener(PhotoArrangeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

        activity.adCardView = (CardView) activity.findViewById(R.id.cv_native_ad);
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        activity.adCardView.setVisibility(View.VISIBLE);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);
        activity.populateAdView(ad, adView);

        // Clearing first makes each newly loaded ad replace the previous ad view instead of
        // stacking beside it.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
    }
}
