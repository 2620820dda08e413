// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.e.a;

import c.d.b.a.a.c.j;

/** Wraps the native-ad-loaded listener for the loader builder. */
public class lc {
    public lc(j.a_2 listener) {
    }
}
