// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    /** An anchored adaptive banner: the given width in dp, a height of about 15 % of it (50 to 90 dp). */
    protected AdSize(Context context, int widthDp) {
        this.width = widthDp;
        this.height = Math.max(50, Math.min(90, widthDp * 15 / 100));
    }

    public static AdSize a(Context context, int widthDp) {
        return new AdSize(context, widthDp);
    }
}
