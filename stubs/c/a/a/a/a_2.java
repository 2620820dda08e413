// Stand-in for the ad SDK helper (display metrics) plus the icon tint the movie screen calls.
package c.a.a.a;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class a_2 extends Easing {
    /** Tints the image with the given colour resource. */
    public static void a(Context context, int colorRes, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(context, colorRes));
    }
}
