/*
 * Counterpart of FadeInRunnable for the end marker: it sets the editor's end-visible flag and
 * raises the end marker's alpha to 255.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class ShowPanelRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public ShowPanelRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RingdroidEditActivity.setEndVisible(this.activity, true);
        RingdroidEditActivity.getEndMarker(this.activity).setAlpha(255);
    }
}
