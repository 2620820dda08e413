/*
 * Thread that, once started, calls the activity's sendStatsRequest with the add endpoint and no
 * message or exception.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class StatsAddThread extends Thread {
    public final RingdroidEditActivity activity;

    public StatsAddThread(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendStatsRequest("http://ringdroid.appspot.com/add", null, null);
    }
}
