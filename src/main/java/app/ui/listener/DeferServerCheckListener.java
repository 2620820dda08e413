/*
 * Dialog button handler that stores a threshold of errorCount*2+1 under "err_server_check", logs
 * that no check happens until that many errors, saves the value, and finishes the editor activity.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class DeferServerCheckListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;
    public final SharedPreferences.Editor editor;
    public final int errorCount;

    public DeferServerCheckListener(RingdroidEditActivity activity, SharedPreferences.Editor editor, int errorCount) {
        this.activity = activity;
        this.editor = editor;
        this.errorCount = errorCount;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Doubling plus one moves the threshold ahead even from zero: an errorCount of 0 gives 1,
        // and 3 gives 7.
        this.editor.putInt("err_server_check", (this.errorCount * 2) + 1);
        Log.i("Ringdroid", "Won't check again until " + ((this.errorCount * 2) + 1) + " errors.");
        this.editor.commit();
        this.activity.finish();
    }
}
