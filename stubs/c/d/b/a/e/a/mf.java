// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.e.a;

/** Mediation adapter creator; the stand-in has no adapters. */
public class mf {
}
