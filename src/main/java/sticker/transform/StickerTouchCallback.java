/*
 * Contract for reacting to the down, move and up phases of a touch on a StickerView.
 */
package sticker.transform;

import android.view.MotionEvent;

import photo.video.memory.maker.editor.mixer.sticker.StickerView;

public interface StickerTouchCallback {

    void onTouchDown(StickerView view, MotionEvent event);

    void onTouchMove(StickerView view, MotionEvent event);

    void onTouchUp(StickerView view, MotionEvent event);

}
