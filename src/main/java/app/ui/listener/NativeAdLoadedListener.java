/*
 * When a unified native ad loads, inflates the google_native_ad layout as its view and lets
 * FirstActivity.showNativeAd fill that view from the ad. It then puts the view into the activity's
 * fl_adplaceholder.
 */
package app.ui.listener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FirstActivity activity;

    public NativeAdLoadedListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        FirstActivity.showNativeAd(activity, unifiedNativeAd, adView);
        // Clearing first leaves only the newest ad in the placeholder across repeated loads.
        activity.fl_adplaceholder.removeAllViews();
        activity.fl_adplaceholder.addView(adView);
    }
}
