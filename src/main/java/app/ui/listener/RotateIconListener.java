/*
 * Animates an icon's rotation as a floating action menu opens and closes. Only the icon is kept;
 * the activity argument is not stored.
 */
package app.ui.listener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

/**
 * Rotates the given icon between 0 and 45 degrees as the menu opens or closes.
 */
public class RotateIconListener implements FloatingActionMenu.MenuStateChangeListener {

    public final ImageView icon;

    public RotateIconListener(ShareVideoActivity activity, ImageView rotateIcon) {
        this.icon = rotateIcon;
    }

    @Override
    public void onMenuOpened(FloatingActionMenu menu) {
        // Setting 0 first makes each opening run the full turn to 45, whatever angle the icon was
        // left at.
        this.icon.setRotation(0);
        // Only an end value is given, so the animator starts from the icon's current rotation,
        // which the line above has just set. The default animation duration applies.
        ObjectAnimator.ofPropertyValuesHolder(icon, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ROTATION, new float[]{45})}).start();
    }

    @Override
    public void onMenuClosed(FloatingActionMenu menu) {
        // Mirror of onMenuOpened: jumps to 45, then animates back to 0.
        this.icon.setRotation(45);
        ObjectAnimator.ofPropertyValuesHolder(icon, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ROTATION, new float[]{0})}).start();
    }

}
