package listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Logs a native ad that failed to load.
 */
public class NativeAdEventListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only logs the error; the ad's container is not touched here.
        Log.i("NativeAd", "no native ad: " + error);
    }
}
