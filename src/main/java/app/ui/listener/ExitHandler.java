/*
 * Handler for the exit screen: a message whose what is 0 shows the activity's shuffled app list,
 * and any other message, or an empty list, is ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import photo.video.memory.maker.editor.mixer.ui.activity.ExitActivity;

public class ExitHandler extends Handler {

    public final ExitActivity activity;

public ExitHandler(ExitActivity exitActivity) {
    super();
    this.activity = exitActivity;
}

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0 && this.activity.shuffledApps.size() > 0) {
            ExitActivity.showApps(this.activity, this.activity.shuffledApps);
        }
    }
}
