package app.ui.listener;

import c.d.b.a.a.r;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Callback with an empty body; the activity passed in is not kept.
 */
public class SelectSongTask extends r.a_2 {
    public SelectSongTask(SelectSongActivity selectSongActivity) {
    }

    @Override
    public void a() {
    }

}
