/*
 * A Runnable that calls RingdroidEditActivity.updateWaveform for its activity, so the waveform
 * redraw can be posted and run later.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidLoadTask implements Runnable {

    public final RingdroidEditActivity activity;

    public RingdroidLoadTask(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RingdroidEditActivity.updateWaveform(activity);
    }

}
