/*
 * Switches the editor's panels when a top tab is selected. Position 0 shows the edit panel, 1 the
 * filter panel and 2 the font panel; the font panel is hidden for 0 and 1. Position 2 also builds
 * a FontAdapter over the activity's fonts and places it on the font list with a horizontal layout
 * manager. Any other position changes nothing.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import app.ui.adapters.FontAdapter;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditTabListener implements TabLayout.OnTabSelectedListener {

    public final PhotoEditActivity activity;

    public PhotoEditTabListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            activity.editTabView.setVisibility(View.VISIBLE);
            activity.filterTabView.setVisibility(View.GONE);
        } else if (tab.getPosition() == 1) {
            activity.editTabView.setVisibility(View.GONE);
            activity.filterTabView.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 2) {
            activity.editTabView.setVisibility(View.GONE);
            activity.filterTabView.setVisibility(View.GONE);
            activity.fontTabView.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are made each time tab 2 is selected, so the font
            // list is rebuilt on every visit.
            PhotoEditActivity.setFontAdapter(activity, new FontAdapter(activity, activity.fonts, activity));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            PhotoEditActivity.getFontRecycler(activity).setLayoutManager(linearLayoutManager);
            PhotoEditActivity.getFontRecycler(activity).setAdapter(PhotoEditActivity.getFontAdapter(activity));
            return;
        } else {
            return;
        }
        // Reached only from positions 0 and 1; position 2 and any other position return before
        // this line.
        activity.fontTabView.setVisibility(View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

}
