package app.ui.listener;

import c.d.b.a.a.r;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;

/**
 * Callback whose a() override is empty; the argument is not kept.
 */
public class PhotoArrangeCallback extends r.a_2 {


    public PhotoArrangeCallback(PhotoArrangeActivity photoArrangeActivity) {
    }


    @Override
    public void a() {
    }
}
