/*
 * Thread that, once started with start(), calls the activity's sendStatsRequest with the error
 * endpoint, the message and the exception, so the request runs off the calling thread.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class ErrorReportThread extends Thread {
    public final RingdroidEditActivity activity;
    public final CharSequence message;
    public final Exception error;

    public ErrorReportThread(RingdroidEditActivity activity, CharSequence message, Exception error) {
        this.activity = activity;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        activity.sendStatsRequest("http://ringdroid.appspot.com/err", message, error);
    }
}
