package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Ad listener whose b(int) override is empty.
 */
public class FirstActivityAdListener extends c_2 {

    @Override
    public void b( int i) {

    }

    /**
     * The activity argument is not kept.
     */
    public FirstActivityAdListener( FirstActivity firstActivity) {
    }
}
