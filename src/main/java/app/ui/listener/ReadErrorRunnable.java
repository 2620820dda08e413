/*
 * Posted by LoadThread when the MediaPlayer cannot be set up; it reports the IOException through
 * handleError with the "ReadError" tag and the read_error message, the same report that
 * LoadErrorRunnable makes for load failures.
 */
package app.ui.listener;

import java.io.IOException;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class ReadErrorRunnable implements Runnable {

    public final LoadThread thread;
    public final IOException exception;

    public ReadErrorRunnable(LoadThread thread, IOException iOException) {
        this.thread = thread;
        this.exception = iOException;
    }

    @Override
    public void run() {
        RingdroidEditActivity.handleError(this.thread.activity, "ReadError", this.thread.activity.getResources().getText(R.string.read_error), this.exception);
    }
}
