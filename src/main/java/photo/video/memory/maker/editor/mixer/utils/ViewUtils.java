package photo.video.memory.maker.editor.mixer.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/** The display's metrics, for sizing an adaptive banner, and an icon tint. */
public class ViewUtils {
    /**
     * Each call fills a new DisplayMetrics, so callers never share one.
     */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /** Tints the image with the given colour resource. */
    public static void setTint(Context context, int colorRes, ImageView view) {
        // colorRes is a resource id, not a colour value; ContextCompat resolves it against the
        // context.
        view.setColorFilter(ContextCompat.getColor(context, colorRes));
    }
}
