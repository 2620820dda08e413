package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Ad listener whose b(int) override is empty; the argument is not kept.
 */
public class SelectSongCallback extends c_2 {

    @Override
    public void b(int errorCode) {
    }


    public SelectSongCallback( SelectSongActivity selectImageActivity) {
    }
}
