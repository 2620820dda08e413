// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The full-screen callback under its short member names: a() dismissed, b() shown, a(error) failed to show. */
public abstract class k_2 extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        b();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        a(new a_2(error.getCode(), error.getMessage()));
    }

    public void a() {
    }

    public void b() {
    }

    public void a(a_2 error) {
    }
}
