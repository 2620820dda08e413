/*
 * Dialog button handler that stores 1 under the "err_server_allowed" preference through the given
 * editor, saves it, and then finishes the editor activity.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class AllowServerListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;
    public final SharedPreferences.Editor editor;

    public AllowServerListener(RingdroidEditActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.editor.putInt("err_server_allowed", 1);
        // commit() writes synchronously, so the value is stored before the activity finishes.
        this.editor.commit();
        this.activity.finish();
    }
}
