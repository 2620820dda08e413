/*
 * On each click, starts playback at the current selection start by passing getSelectionStart to
 * the activity's onPlay.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidResetListener  implements View.OnClickListener {

    public final RingdroidEditActivity activity;


    public RingdroidResetListener( RingdroidEditActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        activity.onPlay(activity.getSelectionStart());
    }
}
