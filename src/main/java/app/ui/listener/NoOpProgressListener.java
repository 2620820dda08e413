/*
 * Progress callback that ignores the reported fraction, returns true every time, and keeps nothing
 * from its constructor.
 */
package app.ui.listener;

import app.audio.SoundFileLoader;

public class NoOpProgressListener implements SoundFileLoader.ProgressCallback {

    public NoOpProgressListener(SaveCutThread thread) {
    }

    @Override
    public boolean onProgress(double d) {
        return true;
    }
}
