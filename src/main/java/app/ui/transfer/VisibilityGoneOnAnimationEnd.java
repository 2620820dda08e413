/*
 * Animator listener that sets a MovieTransferView to GONE once an animation ends, so the view is
 * hidden and takes no layout space. Start and repeat are ignored. A cancelled animation still ends
 * hidden, because Android calls onAnimationEnd after onAnimationCancel.
 */
package app.ui.transfer;

import android.animation.Animator;
import android.view.View;

import photo.video.memory.maker.editor.mixer.videoanimation.widget.MovieTransferView;

public class VisibilityGoneOnAnimationEnd implements Animator.AnimatorListener {

    public final MovieTransferView view;


    public VisibilityGoneOnAnimationEnd(MovieTransferView view) {
        this.view = view;
    }


    @Override
    public void onAnimationRepeat(Animator animator) {
    }


    @Override
    public void onAnimationCancel(Animator animator) {
    }


    @Override
    public void onAnimationStart(Animator animator) {
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
    }
}
