/*
 * Dialog button handler that stores 2 under stats_server_allowed. Then, depending on the
 * finishAfter flag given at construction, it either finishes the activity or calls
 * continueAfterStatsPrompt.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class StatsServerAllowedListener implements DialogInterface.OnClickListener {
    public final RingdroidEditActivity activity;
    public final SharedPreferences preferences;
    public final boolean finishAfter;

    public StatsServerAllowedListener(RingdroidEditActivity activity, SharedPreferences preferences, boolean finishAfter) {
        this.activity = activity;
        this.preferences = preferences;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("stats_server_allowed", 2);
        // commit writes synchronously, so the stored value is in place before the activity
        // finishes or continues.
        editor.commit();
        if (finishAfter) {
            activity.finish();
        } else {
            activity.continueAfterStatsPrompt();
        }
    }
}
