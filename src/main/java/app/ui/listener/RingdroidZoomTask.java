/*
 * A Runnable that applies a zoom level, fixed when it is built, to the activity's waveform view
 * and then redraws.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidZoomTask implements Runnable {

    public final RingdroidEditActivity activity;
    public final int zoomLevel;

    public RingdroidZoomTask(RingdroidEditActivity activity, int zoomLevel) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        // Focus is requested on the current focus target, and that same view is set back as the
        // target before the zoom.
        RingdroidEditActivity.getFocusTarget(activity).requestFocus();
        activity.setFocusTarget(RingdroidEditActivity.getFocusTarget(activity));
        RingdroidEditActivity.getWaveformView(activity).setZoomLevel(this.zoomLevel);
        // After the zoom, the playback offset is taken from the start position, and updateWaveform
        // then redraws with both values.
        RingdroidEditActivity.getWaveformView(activity).setPlaybackOffset(RingdroidEditActivity.getStartPosition(activity));
        RingdroidEditActivity.updateWaveform(activity);
    }

}
