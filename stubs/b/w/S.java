// Stand-in for the ad SDK's log helpers: no ad service here.
package b.w;

import android.util.Log;

public class S {
    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
