// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a.c;

import c.d.b.a.a.s;

/** Native ad options. */
public class c_2 {
    public static class a_2 {
        /** Video options. */
        public s e;

        public c_2 a() {
            return new c_2();
        }
    }
}
