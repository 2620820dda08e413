/*
 * Click handler on the exit screen that starts FirstActivity and then finishes the exit activity,
 * so going back from FirstActivity does not return to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.ExitActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

public class OpenFirstListener implements View.OnClickListener {

    public final ExitActivity activity;

    public OpenFirstListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FirstActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
