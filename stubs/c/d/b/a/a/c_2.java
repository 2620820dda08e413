// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The ad listener under its short member names: I() closed, L() loaded, b(code) failed to load. */
public abstract class c_2 extends AdListener {
    @Override
    public void onAdLoaded() {
        L();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        b(error.getCode());
    }

    @Override
    public void onAdClosed() {
        I();
    }

    public void I() {
    }

    public void L() {
    }

    public void b(int errorCode) {
    }
}
