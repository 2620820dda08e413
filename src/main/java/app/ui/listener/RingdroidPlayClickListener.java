/*
 * Play button listener that passes every click to RingdroidEditActivity.onPlayClick and keeps no
 * state besides the activity.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidPlayClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;


    public RingdroidPlayClickListener( RingdroidEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.onPlayClick();
    }
}
