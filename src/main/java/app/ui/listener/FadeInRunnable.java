/*
 * Runnable that shows the editor's start marker: it sets the start-visible flag and raises the
 * marker's alpha to 255.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class FadeInRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public FadeInRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RingdroidEditActivity.setStartVisible(this.activity, true);
        RingdroidEditActivity.getStartMarker(this.activity).setAlpha(255);
    }
}
