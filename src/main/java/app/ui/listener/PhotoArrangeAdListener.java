package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;

/**
 * Ad listener whose b(int) override is empty; the argument is not kept.
 */
public class PhotoArrangeAdListener extends c_2 {

    @Override
    public void b(int errorCode) {

    }
    public PhotoArrangeAdListener(PhotoArrangeActivity photoArrangeActivity) {
    }
}
