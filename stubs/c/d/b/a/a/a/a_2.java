// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a.a;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import c.d.b.a.a.k_2;
import c.d.b.a.a.m;

public abstract class a_2 extends AppOpenAd {
    /** Shows the ad with the given callback. */
    public void a(Activity activity, k_2 callback) {
        setFullScreenContentCallback(callback);
        show(activity);
    }

    /** The load callback under its short member names: a failed load reaches a(error); a(ad) loaded is never called. */
    public abstract static class a_3 extends AppOpenAdLoadCallback {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            a((m) error);
        }

        public abstract void a(a_2 ad);

        public abstract void a(m error);
    }
}
