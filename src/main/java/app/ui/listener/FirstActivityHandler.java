/*
 * Message handler for FirstActivity: on a message whose what is 0 it shows the activity's link
 * views, but only when mPlist holds at least one entry; every other message is ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

public class FirstActivityHandler extends Handler {
    public final FirstActivity activity;

    public FirstActivityHandler(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && activity.mPlist.size() > 0) {
            FirstActivity.showLinkViews(this.activity, activity.mPlist);
        }
    }
}
