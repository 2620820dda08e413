// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

/** Mediation adapter creator; the stand-in has no adapters. */
public class mf {
}
