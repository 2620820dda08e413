/*
 * Drawable used as a control icon on a sticker. It records its icon type and the center and radius
 * of its circle. It draws the circle and then the drawable transformed by transformMatrix. Touch
 * events are passed on to an optional StickerTouchCallback, so the action an icon performs depends
 * on the callback assigned to listener.
 */
package sticker.transform;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import photo.video.memory.maker.editor.mixer.sticker.StickerView;

public class StickerHandle extends DrawableSticker implements StickerTouchCallback {

    /**
     * May be null, in which case the three touch methods do nothing.
     */
    public StickerTouchCallback listener;

    /**
     * Current icon type
     */
    public int iconType = 0;
    /**
     * Circle center in plain canvas coordinates, because the circle is drawn before
     * transformMatrix is concatenated.
     */
    public float iconX;
    public float iconY;
    public float iconRadius = 30;


    public StickerHandle(Drawable drawable, int iconType) {
        super(drawable);
        this.iconType = iconType;
    }


    public void drawIcon(Canvas canvas, Paint paint) {
        canvas.drawCircle(iconX, iconY, iconRadius, paint);
        // save and restore keep the concatenated matrix limited to the drawable, so later drawing
        // on the canvas is not transformed.
        canvas.save();
        canvas.concat(transformMatrix);
        super.drawable.setBounds(drawableBounds);
        super.drawable.draw(canvas);
        canvas.restore();
    }


    //==============================================================================================
    //   Sticker Touch Callback
    //==============================================================================================


    @Override
    public void onTouchDown(StickerView view, MotionEvent event) {
        if (listener != null)
            listener.onTouchDown(view, event);
    }


    @Override
    public void onTouchMove(StickerView view, MotionEvent event) {
        if (listener != null)
            listener.onTouchMove(view, event);
    }


    @Override
    public void onTouchUp(StickerView view, MotionEvent event) {
        if (listener != null)
            listener.onTouchUp(view, event);
    }


}
