/*
 * Touch callback that starts icon handling in the StickerView on touch down and ignores moves. On
 * touch up, it reports the view's current sticker to the view's operation listener, if one is set.
 */
package sticker.transform;

import android.view.MotionEvent;

import photo.video.memory.maker.editor.mixer.sticker.StickerView;

public class DefaultStickerTouchHandler implements StickerTouchCallback {
    @Override
    public void onTouchDown(StickerView view, MotionEvent event) {
        view.handleIconTouchDown(event);
    }

    @Override
    public void onTouchMove(StickerView view, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView view, MotionEvent event) {
        // The operation listener is optional, so it is checked for null before being called.
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerIconReleased(view.getCurrentSticker());
        }
    }
}
