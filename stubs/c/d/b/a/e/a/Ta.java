// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.e.a;

import c.d.b.a.a.c.c_2;

/** Wraps the native ad options for the loader builder. */
public class Ta {
    public Ta(c_2 options) {
    }
}
