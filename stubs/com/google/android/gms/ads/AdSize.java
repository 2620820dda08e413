// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** An anchored adaptive banner of the given width in dp. */
    protected AdSize(Context context, int widthDp) {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(context, widthDp);
    }
}
