// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A request as the loader takes it. */
public class Oka {
    public static Oka a(Context context, tma data) {
        return new Oka();
    }
}
