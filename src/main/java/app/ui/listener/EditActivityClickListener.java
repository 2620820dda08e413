/*
 * Click handler that forwards every tap to the static RingdroidEditActivity.handleEditClick for
 * the activity it was built with, and keeps no other state.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class EditActivityClickListener implements View.OnClickListener {
    public final RingdroidEditActivity activity;

    public EditActivityClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RingdroidEditActivity.handleEditClick(activity);
    }
}
