// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

/** Ad size of an app-open ad. */
public class Qka {
    public static Qka f() {
        return new Qka();
    }
}
