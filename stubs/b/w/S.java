// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package b.w;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class S {
    /** Starts the ad client with the app id: nothing to start. */
    public static void a(Context context, String appId) {
    }

    /** Starts the ad client; the listener hears "done" on the main thread. */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }

    /** Rejects a null value with the given message. */
    public static void a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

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
