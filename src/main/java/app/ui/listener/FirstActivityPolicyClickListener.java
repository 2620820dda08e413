package app.ui.listener;

import android.content.Intent;
import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.Activity_Policy;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Opens Activity_Policy from the first activity.
 */
public class FirstActivityPolicyClickListener implements View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick( View v) {
        activity.startActivity(new Intent(activity, Activity_Policy.class));

    }

    public final FirstActivity activity;

    /**
     * This activity is used both as the Intent's context and to start it.
     */
    public FirstActivityPolicyClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
