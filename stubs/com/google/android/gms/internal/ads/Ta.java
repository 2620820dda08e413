// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps the native ad options for the loader builder. */
public class Ta {
    public Ta(NativeAdOptions options) {
    }
}
