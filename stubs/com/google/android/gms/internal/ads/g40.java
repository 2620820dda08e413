// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import android.util.Log;

public class g40 {
    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
