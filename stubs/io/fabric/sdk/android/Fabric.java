// Stand-in for the crash reporter: it starts nothing and records nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Fabric's own with() starts the given kits and returns the Fabric instance; this stub does
 * neither and returns void.
 */
public class Fabric {
    /** Starts the reporter with its kits: nothing to start. */
    public static void with(Context context, Crashlytics... kits) {
    }
}
