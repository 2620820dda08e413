// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.AdError;

public class a_2 extends AdError {
    public a_2(int code, String message) {
        super(code, message);
    }
}
