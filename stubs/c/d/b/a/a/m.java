// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import com.google.android.gms.ads.LoadAdError;

public class m extends LoadAdError {
    public m(int code, String message) {
        super(code, message);
    }
}
