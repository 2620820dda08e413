// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.a.a.a;

import android.util.DisplayMetrics;
import android.view.Display;

public class Easing {
    /** The display's metrics, for sizing an adaptive banner. */
    public static DisplayMetrics a(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
