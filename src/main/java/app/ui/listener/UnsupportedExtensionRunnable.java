/*
 * Posted by FileLoadThread when SoundFileLoader.create returns null. It reports the prepared
 * extension message under "UnsupportedExtension" and passes a new Exception with no message, since
 * nothing was thrown.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class UnsupportedExtensionRunnable implements Runnable {

    public final FileLoadThread thread;
    public final String message;

    public UnsupportedExtensionRunnable(FileLoadThread thread, String message) {
        this.thread = thread;
        this.message = message;
    }

    @Override
    public void run() {
        RingdroidEditActivity.handleError(this.thread.activity, "UnsupportedExtension", this.message, new Exception());
    }
}
