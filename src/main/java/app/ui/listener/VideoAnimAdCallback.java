package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.VideoAnimActivity;

/**
 * Ad callback whose overrides all do nothing.
 */
public class VideoAnimAdCallback extends c_2 {
    public VideoAnimAdCallback(VideoAnimActivity videoAnimActivity) {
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
