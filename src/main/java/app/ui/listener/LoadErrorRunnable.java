/*
 * Posted by FileLoadThread when loading throws; it reports the exception through the editor's
 * handleError under the "ReadError" tag, using the read_error string resource as the message.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class LoadErrorRunnable implements Runnable {

    public final FileLoadThread thread;
    public final Exception exception;

    public LoadErrorRunnable(FileLoadThread thread, Exception exception) {
        this.thread = thread;
        this.exception = exception;
    }

    @Override
    public void run() {
        RingdroidEditActivity.handleError(this.thread.activity, "ReadError", this.thread.activity.getResources().getText(R.string.read_error), this.exception);
    }
}
