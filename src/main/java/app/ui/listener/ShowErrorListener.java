/*
 * Dialog button handler that stores 2 under "err_server_allowed", where AllowServerListener and
 * StatsAllowListener store 1. It saves the value and then shows the editor's error alert for the
 * captured message and exception instead of finishing.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class ShowErrorListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;
    public final SharedPreferences.Editor editor;
    public final CharSequence message;
    public final Exception exception;

    public ShowErrorListener(RingdroidEditActivity activity, SharedPreferences.Editor editor, CharSequence charSequence, Exception exception) {
        this.activity = activity;
        this.editor = editor;
        this.message = charSequence;
        this.exception = exception;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.editor.putInt("err_server_allowed", 2);
        // The value is committed before the alert opens, so the stored choice does not depend on
        // how that alert is answered.
        this.editor.commit();
        this.activity.showErrorAlert(this.message, this.exception);
    }
}
