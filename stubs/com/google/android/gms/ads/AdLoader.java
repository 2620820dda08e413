// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.internal.ads.Kka;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.nla;
import com.google.android.gms.internal.ads.vla;

/** Loads native ads; every load ends in "no ad" for the ad listener. */
public class AdLoader {
    private final vla builder;

    public AdLoader(Context context, vla builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        builder.load(request.a);
    }

    public static class Builder {
        private final Context context;
        public final vla b;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.b = nla.a.c_4.a(context, adUnitId, new mf());
        }

        /**
         * Ignores the listener, unlike the SDK, which passes each loaded native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                b.a(new Kka(listener));
            } catch (RemoteException e) {
                // the stand-in never fails here
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, b._a());
            } catch (RemoteException e) {
                return null;
            }
        }
    }
}
