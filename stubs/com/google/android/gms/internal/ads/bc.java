// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** A native ad with its icon; the stand-in never loads one. */
public abstract class bc extends UnifiedNativeAd {
    /** The icon, or null. */
    public Icon c_4;

    public static class Icon {
        public Drawable b_4;
    }
}
