package app.ui.listener;

import c.d.b.a.a.r;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Callback whose a() override is empty; the argument is not kept.
 */
public class FirstActivityCallback extends r.a_2 {
    @Override
    public void a() {
    }

    public FirstActivityCallback( FirstActivity firstActivity) {
    }
}
