// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class g_2 extends AdView {
    public g_2(Context context) {
        super(context);
    }
}
