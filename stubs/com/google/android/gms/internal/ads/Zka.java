// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

/** Orientation of an app-open ad (1 portrait). */
public class Zka {
    public Zka(int orientation) {
    }
}
