// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps the native-ad-loaded listener for the loader builder. */
public class lc {
    public lc(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
