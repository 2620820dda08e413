// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.internal.ads.Dla;
import com.google.android.gms.internal.ads.Oka;
import com.google.android.gms.internal.ads.Qka;
import com.google.android.gms.internal.ads.Sia;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.nla;

public abstract class AppOpenAd {
    /** Starts a load; its callback hears "no ad" on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback callback) {
        try {
            Dla loader = nla.a.c_4.a(context, Qka.f(), adUnitId, new mf());
            loader.a(new Sia(callback));
            loader.a(Oka.a(context, request.a));
        } catch (RemoteException e) {
            // the stand-in never fails here
        }
    }

    /**
     * Keeps no callback here, unlike the real ad, which uses it when shown.
     */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    /** Shows the ad: no stand-in ad is ever loaded, so nothing shows. */
    public void show(Activity activity) {
    }

    /** Shows the ad with the given callback. */
    public void show(Activity activity, FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
        show(activity);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
