/*
 * Timer step that refreshes the editor's start and end time fields from the current positions,
 * then posts the editor's timer runnable again 100 ms later.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class  UpdateTimeRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public UpdateTimeRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A field is rewritten only when its position differs from the last value shown and the
        // field does not have focus, so text being typed is not overwritten. The last shown value
        // is then updated, so an unchanged position causes no further writes.
        if (RingdroidEditActivity.getStartPos(this.activity) != RingdroidEditActivity.getLastDisplayedStartPos(this.activity) && !RingdroidEditActivity.getStartText(this.activity).hasFocus()) {
            RingdroidEditActivity.getStartText(this.activity).setText(RingdroidEditActivity.formatTime(this.activity, RingdroidEditActivity.getStartPos(this.activity)));
            RingdroidEditActivity.setLastDisplayedStartPos(this.activity, RingdroidEditActivity.getStartPos(this.activity));
        }
        // The same test as for the start field, written as a negated or.
        if (!(RingdroidEditActivity.getEndPos(this.activity) == RingdroidEditActivity.getLastDisplayedEndPos(this.activity) || RingdroidEditActivity.getEndText(this.activity).hasFocus())) {
            RingdroidEditActivity.getEndText(this.activity).setText(RingdroidEditActivity.formatTime(this.activity, RingdroidEditActivity.getEndPos(this.activity)));
            RingdroidEditActivity.setLastDisplayedEndPos(this.activity, RingdroidEditActivity.getEndPos(this.activity));
        }
        // Reschedule the timer every 100 ms.
        RingdroidEditActivity.getHandler(this.activity).postDelayed(RingdroidEditActivity.getTimerRunnable(this.activity), 100);
    }
}
