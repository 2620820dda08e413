/*
 * Posted by SaveCutThread when writing fails; it reports under the "WriteError" tag with the
 * message the thread chose, whose exception is null when the device is full.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class WriteErrorRunnable implements Runnable {

    public final SaveCutThread thread;
    public final CharSequence message;
    public final Exception exception;

    public WriteErrorRunnable(SaveCutThread thread, CharSequence charSequence, Exception exception) {
        this.thread = thread;
        this.message = charSequence;
        this.exception = exception;
    }

    @Override
    public void run() {
        RingdroidEditActivity.handleError(this.thread.activity, "WriteError", this.message, this.exception);
    }
}
