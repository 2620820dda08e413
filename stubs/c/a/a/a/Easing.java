// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.a.a.a;

import android.util.DisplayMetrics;
import android.view.Display;

import c.d.b.a.a.e_2;

public class Easing {
    /** A default ad request. */
    public static e_2 a() {
        return new e_2.a_2().a();
    }

    /** The display's metrics, for sizing an adaptive banner. */
    public static DisplayMetrics a(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
