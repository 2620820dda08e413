// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.tma;

public class InterstitialAd {
    /** Loads and shows; a load always ends in "no ad". */
    public final Loader a = new Loader();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /** Sets the ad listener (setAdListener). */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded (isLoaded): never. */
    public boolean a() {
        return false;
    }

    public void loadAd(AdRequest request) {
        a.a(request.a);
    }

    public class Loader {
        public void a(tma request) {
            final AdListener l = listener;
            if (l != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        l.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad.")));
            }
        }

        /** Shows the loaded ad (show): there is none. */
        public void c() {
        }
    }
}
