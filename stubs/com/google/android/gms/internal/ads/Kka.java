// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Wraps the ad listener for the loader builder. */
public class Kka {
    public final AdListener listener;

    public Kka(AdListener listener) {
        this.listener = listener;
    }
}
