/*
 * Dialog button handler that stores 1 under "stats_server_allowed" and, when built with
 * allowErrors true, also stores 1 under "err_server_allowed". It then saves and finishes the
 * editor activity.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class StatsAllowListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;
    public final SharedPreferences preferences;
    public final boolean allowErrors;

    public StatsAllowListener(RingdroidEditActivity activity, SharedPreferences sharedPreferences, boolean allowErrors) {
        this.activity = activity;
        this.preferences = sharedPreferences;
        this.allowErrors = allowErrors;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A single editor collects both keys, so one commit() writes them together.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("stats_server_allowed", 1);
        if (this.allowErrors) {
            edit.putInt("err_server_allowed", 1);
        }
        edit.commit();
        this.activity.finish();
    }
}
