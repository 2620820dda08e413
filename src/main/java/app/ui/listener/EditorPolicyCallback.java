package app.ui.listener;

import c.d.b.a.a.f.b_2;
import c.d.b.a.a.f.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class EditorPolicyCallback implements c_2 {

    public EditorPolicyCallback(RingdroidEditActivity activity) {
    }

    /**
     * Receives the result and leaves the activity untouched; the constructor argument is not kept.
     */
    @Override
    public void a(b_2 result) {
    }
}
