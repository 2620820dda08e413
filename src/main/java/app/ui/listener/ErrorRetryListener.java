/*
 * Dialog button handler that opens the editor's error alert again with the message and exception
 * captured at construction, so a button on another dialog can show the same error once more.
 */
package app.ui.listener;

import android.content.DialogInterface;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class ErrorRetryListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;
    public final CharSequence message;
    public final Exception exception;

    public ErrorRetryListener(RingdroidEditActivity activity, CharSequence charSequence, Exception exception) {
        this.activity = activity;
        this.message = charSequence;
        this.exception = exception;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.showErrorAlert(this.message, this.exception);
    }
}
