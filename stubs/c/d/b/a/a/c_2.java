// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The ad listener under its short member names: a failed load reaches b(code); I() closed and L() loaded are never called. */
public abstract class c_2 extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        b(error.getCode());
    }

    public void I() {
    }

    public void L() {
    }

    public void b(int errorCode) {
    }
}
