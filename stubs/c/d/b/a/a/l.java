// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class l extends InterstitialAd {
    public l(Context context) {
        super(context);
    }
}
