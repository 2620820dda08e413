package app.ui.listener;

import com.google.android.material.tabs.TabLayout;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Forwards both select and reselect to the activity so either one refreshes the tab look.
 */
public class PhotoEditTabSelectListener implements TabLayout.c_2 {

    public final PhotoEditActivity activity;

    public PhotoEditTabSelectListener(PhotoEditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        activity.updateTabSelection(tab);
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        activity.updateTabSelection(tab);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }

}
