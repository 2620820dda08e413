// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Wraps the app-open load callback for the loader. */
public class Sia {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public Sia(AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }
}
