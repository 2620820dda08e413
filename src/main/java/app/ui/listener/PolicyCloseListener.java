package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.Activity_Policy;

public class PolicyCloseListener extends c_2 {

    public final Activity_Policy policiesActivity;

    public PolicyCloseListener(Activity_Policy activity) {
        this.policiesActivity = activity;
    }

    /**
     * I() finishes the policy activity; b(int) ignores the error code.
     */
    @Override
    public void I() {
        this.policiesActivity.finish();
    }

    @Override
    public void b(int errorCode) {
    }
}
