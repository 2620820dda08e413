// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import c.d.b.a.e.a.vla;

public class d_2 extends AdLoader {
    public d_2(Context context, vla builder) {
        super(context, builder);
    }
}
