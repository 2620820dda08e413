/*
 * Shows a loaded native ad in SelectSongActivity. It stores the looked-up card and container views
 * in the activity's fields, reveals the card, and inflates the small ad layout. The activity's
 * populateAdView fills that layout, and the result replaces whatever the container held before.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

public class SelectSongNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final SelectSongActivity activity;

    public SelectSongNativeAdListener(SelectSongActivity activity) {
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

        // Removing old children first keeps a single ad view in the container when several ads
        // load in turn.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
    }
}
