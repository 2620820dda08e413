// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
    protected f_2(Context context, int widthDp) {
        super(context, widthDp);
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(context, widthDp);
    }
}
