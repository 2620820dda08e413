// Stand-in for the photo-movie engine (not served by a registry): the resources the engine reads.
package c.e.a.j;

import android.content.res.Resources;

public class b_2 {
    public Resources a;

    public static class a_2 {
        public static final b_2 a = new b_2();
    }
}
