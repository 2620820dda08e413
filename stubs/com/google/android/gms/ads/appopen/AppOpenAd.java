// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import c.d.b.a.e.a.Dla;
import c.d.b.a.e.a.Oka;
import c.d.b.a.e.a.Qka;
import c.d.b.a.e.a.Sia;
import c.d.b.a.e.a.mf;
import c.d.b.a.e.a.nla;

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
