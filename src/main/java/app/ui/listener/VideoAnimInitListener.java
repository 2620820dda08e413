package app.ui.listener;

import c.d.b.a.a.f.b_2;
import c.d.b.a.a.f.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.VideoAnimActivity;

/**
 * Initialization callback that ignores the status.
 */
public class VideoAnimInitListener implements c_2 {
    public VideoAnimInitListener(VideoAnimActivity videoAnimActivity) {
    }

    @Override
    public void a(b_2 initializationStatus) {
    }
}
