/*
 * Step that FileLoadThread posts to the editor's handler after a load that succeeded and was not
 * cancelled; it lets the activity finish opening the sound file.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class FinishLoadRunnable implements Runnable {

    public final FileLoadThread thread;

    public FinishLoadRunnable(FileLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        RingdroidEditActivity.finishOpeningSoundFile(this.thread.activity);
    }
}
