/*
 * Rotates the activity's shareButton as a floating action menu opens and closes. The button is
 * read through the activity each time, not kept in a field of its own.
 */
package app.ui.listener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import photo.video.memory.maker.editor.mixer.ui.activity.VideoCreationActivity;

/**
 * Spins the share button between 0 and 45 degrees as the menu opens or closes.
 */
public class VideoCreationRotateListener implements FloatingActionMenu.MenuStateChangeListener {

    public final VideoCreationActivity activity;

    public VideoCreationRotateListener(VideoCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpened(FloatingActionMenu menu) {
        // Setting 0 first makes each opening run the full 0 to 45 degree turn, whatever angle the
        // button was left at.
        this.activity.shareButton.setRotation(0);
        // With only the end value given, the animator starts from the rotation just set; the
        // default duration applies.
        ObjectAnimator.ofPropertyValuesHolder(activity.shareButton, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ROTATION, new float[]{45})}).start();
    }

    @Override
    public void onMenuClosed(FloatingActionMenu menu) {
        // Mirror of onMenuOpened: starts at 45 and animates back to 0.
        this.activity.shareButton.setRotation(45);
        ObjectAnimator.ofPropertyValuesHolder(activity.shareButton, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ROTATION, new float[]{0})}).start();
    }

}
