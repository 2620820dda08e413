// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

/** The data of an ad request. */
public class tma {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
