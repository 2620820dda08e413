// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a.f;

/** Hears that ad initialization is complete. */
public interface c_2 {
    void a(b_2 status);
}
