/*
 * Sends both tab selection and reselection to the activity's updateTabSelection. Tapping the
 * current tab again gets the same handling as picking a new one. Unselection is ignored.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final PhotoEditActivity activity;

    public PhotoEditTabSelectListener(PhotoEditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.updateTabSelection(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateTabSelection(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

}
