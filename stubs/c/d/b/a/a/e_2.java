// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.AdRequest;

import c.d.b.a.e.a.tma;

public class e_2 extends AdRequest {
    public e_2(tma data) {
        super(data);
    }

    public static class a_2 extends AdRequest.Builder {
        public e_2 a() {
            return new e_2(a);
        }
    }
}
