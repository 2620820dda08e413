// Stand-in for the crash reporter: it starts nothing and records nothing.
package d.a.a.a;

import android.content.Context;

import c.c.a.a_2;

public class f_2 {
    /** Starts the reporter with its kits: nothing to start. */
    public static void a(Context context, a_2... kits) {
    }
}
