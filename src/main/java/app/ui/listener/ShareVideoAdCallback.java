package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

/**
 * Ad callback whose overrides all do nothing.
 */
public class ShareVideoAdCallback extends c_2 {
    public ShareVideoAdCallback(ShareVideoActivity shareVideoActivity) {
    }

    @Override
    public void L() {
    }

    @Override
    public void I() {
    }

    @Override
    public void b(int i) {

    }
}
