/*
 * Sticker whose size is the intrinsic width and height of the Drawable it wraps.
 */
package sticker.transform;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public Rect drawableBounds;


    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are computed once here from the intrinsic size, while getWidth and getHeight read
        // the drawable again on every call.
        this.drawableBounds = new Rect(0, 0, getWidth(), getHeight());
    }



    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }


}
