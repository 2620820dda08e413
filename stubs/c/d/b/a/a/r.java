// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a;

/** A native ad's video controller. */
public class r {
    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    /** Video lifecycle callbacks; a() is the end of the video. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
