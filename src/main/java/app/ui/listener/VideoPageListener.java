/*
 * Page listener for the video creation screen. When a page is selected, it makes the video file at
 * the same index current by setting both the File and a content URI for it through the app's
 * FileProvider authority. Scroll callbacks are ignored.
 */
package app.ui.listener;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

import photo.video.memory.maker.editor.mixer.ui.activity.VideoCreationActivity;

public class VideoPageListener implements ViewPager.OnPageChangeListener {

    public final VideoCreationActivity activity;

    public VideoPageListener(VideoCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        VideoCreationActivity.setVideoFile(this.activity, new File((String) this.activity.getVideoFiles().get(position)));
        // getUriForFile requires this authority to match a declared FileProvider, and it throws
        // IllegalArgumentException otherwise.
        VideoCreationActivity.setVideoUri(this.activity, FileProvider.getUriForFile(this.activity.getApplicationContext(), "photo.video.memory.maker.editor.mixer.fileprovider", new File((String) this.activity.getVideoFiles().get(position))));
    }
}
