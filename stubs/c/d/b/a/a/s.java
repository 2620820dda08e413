// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

/** Video options of a native ad. */
public class s {
    public static class a_2 {
        /** Start muted. */
        public boolean a = true;

        public s a() {
            return new s();
        }
    }
}
