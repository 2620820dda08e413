/*
 * Dialog button handler that stores a new stats_server_check value and then always finishes the
 * activity. With finishAfter set, the value is 2 plus success_count. Otherwise it is double the
 * current stats_server_check, which defaults to 2.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class StatsServerCheckListener implements DialogInterface.OnClickListener {
    public final RingdroidEditActivity activity;
    public final SharedPreferences preferences;
    public final boolean finishAfter;

    public StatsServerCheckListener(RingdroidEditActivity activity, SharedPreferences preferences, boolean finishAfter) {
        this.activity = activity;
        this.preferences = preferences;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        final int curStatsServerCheck = this.preferences.getInt("stats_server_check", 2);
        final int curSuccessCount = this.preferences.getInt("success_count", 0);
        SharedPreferences.Editor editor = this.preferences.edit();
        if (finishAfter) {
            // Example: with success_count 5 the stored value becomes 7, and without finishAfter a
            // stored check of 4 becomes 8.
            editor.putInt("stats_server_check", 2 + curSuccessCount);
        } else {
            editor.putInt("stats_server_check", curStatsServerCheck * 2);
        }
        editor.commit();
        activity.finish();
    }
}
