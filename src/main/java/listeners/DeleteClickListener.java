package listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.ui.listener.DismissClickListener;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;

/**
 * Asks before deleting the video; on yes deletes the file and hands the confirmation to the
 * activity as request 555, which then removes its reminder and alarm.
 */
public class DeleteClickListener implements View.OnClickListener {
    /**
     * Passed straight to the activity's onActivityResult, not through startActivityForResult.
     */
    public static final int DELETE_REQUEST = 555;

    public final ShareCreationVideoActivity activity;

    public DeleteClickListener(ShareCreationVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setMessage("Are you sure you want to delete this memory?")
                .setNegativeButton("NO", DismissClickListener.INSTANCE)
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    // Playback stops before the file is deleted.
                    activity.videoView.stopPlayback();
                    new File(activity.v_name).delete();
                    // The result of delete is not checked; the activity gets RESULT_OK either way.
                    activity.onActivityResult(DELETE_REQUEST, Activity.RESULT_OK, null);
                })
                .show();
    }
}
