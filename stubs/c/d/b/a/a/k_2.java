// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.FullScreenContentCallback;

/** The full-screen callback under its short member names: a() dismissed, b() shown, a(error) failed to show; no ad shows, so none is called. */
public abstract class k_2 extends FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void a(a_2 error) {
    }
}
