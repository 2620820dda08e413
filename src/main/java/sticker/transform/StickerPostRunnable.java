/*
 * Carries a sticker and a mode so that the call to stickerView.addStickerNow can run later,
 * whenever this Runnable is executed.
 */
package sticker.transform;

import photo.video.memory.maker.editor.mixer.sticker.StickerView;

public class StickerPostRunnable implements Runnable {
    public final StickerView stickerView;
    public final Sticker sticker;
    public final int mode;

    public StickerPostRunnable(StickerView stickerView, Sticker sticker, int mode) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.mode = mode;
    }

    @Override
    public void run() {
        stickerView.addStickerNow(sticker, mode);
    }
}
