/*
 * Touch callback that acts only when a touch ends, by calling the view's handleIconAction. Down
 * and move events are ignored.
 */
package sticker.transform;

import android.view.MotionEvent;

import photo.video.memory.maker.editor.mixer.sticker.StickerView;

public class DefaultTouchListener implements StickerTouchCallback {
    @Override
    public void onTouchDown(StickerView view, MotionEvent event) {

    }

    @Override
    public void onTouchMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchUp(StickerView view, MotionEvent event) {
        view.handleIconAction();
    }
}
