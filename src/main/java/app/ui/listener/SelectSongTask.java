/*
 * Video lifecycle callbacks for the ads SDK's VideoController that ignore the end of a video. The
 * activity argument is not stored.
 */
package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

public class SelectSongTask extends VideoController.VideoLifecycleCallbacks {
    public SelectSongTask(SelectSongActivity selectSongActivity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
