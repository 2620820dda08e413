package app.ui.listener;

import c.d.b.a.a.f.b_2;
import c.d.b.a.a.f.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Initialization callback that ignores the status.
 */
public class PhotoEditInitListener implements c_2 {
    public PhotoEditInitListener(PhotoEditActivity photoEditActivity) {
    }

    @Override
    public void a(b_2 initializationStatus) {
    }
}
