/*
 * Turns GestureDetector callbacks into HorizontalListView actions. Down and fling go to the view's
 * own handlers. Scroll adds to the view's targetScrollX under the view's lock and requests layout.
 * Tap and long press find the child whose screen bounds contain the touch and report it to the
 * view's listeners.
 */
package app.video.maker.editor.core.main.audio;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import photo.video.memory.maker.editor.mixer.view.HorizontalListView;

public class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HorizontalListView listView;

    public HorizontalListGestureListener(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return this.listView.handleDown(motionEvent);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return this.listView.handleFling(motionEvent, motionEvent2, f, f2);
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        int childCount = this.listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.listView.getChildAt(i);
            if (isTouchInside(motionEvent, childAt)) {
                if (HorizontalListView.getLongClickListener(this.listView) != null) {
                    // Child i maps to adapter position leftViewIndex + 1 + i; e.g. with
                    // leftViewIndex 4, the child at i = 2 is item 7. The scan stops at the first
                    // hit even when no listener is set.
                    HorizontalListView.getLongClickListener(this.listView).onItemLongClick(this.listView, childAt, i + 1 + HorizontalListView.getLeftViewIndex(this.listView), this.listView.adapter.getItemId(HorizontalListView.getLeftViewIndex(this.listView) + i + 1));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        synchronized (this.listView) {
            // distanceX is the previous x minus the current x, so dragging left raises
            // targetScrollX; the change is applied at the next layout.
            this.listView.targetScrollX += (int) f;
        }
        this.listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View childAt = this.listView.getChildAt(i);
            if (isTouchInside(motionEvent, childAt)) {
                if (HorizontalListView.getClickListener(this.listView) != null) {
                    HorizontalListView.getClickListener(this.listView).onItemClick(this.listView, childAt, i + 1 + HorizontalListView.getLeftViewIndex(this.listView), this.listView.adapter.getItemId(HorizontalListView.getLeftViewIndex(this.listView) + i + 1));
                }
                if (HorizontalListView.getSelectedListener(this.listView) != null) {
                    HorizontalListView.getSelectedListener(this.listView).onItemSelected(this.listView, childAt, i + 1 + HorizontalListView.getLeftViewIndex(this.listView), this.listView.adapter.getItemId(HorizontalListView.getLeftViewIndex(this.listView) + i + 1));
                }
                // The tap is reported as consumed whether or not a child was hit.
                return true;
            }
        }
        return true;
    }

    /**
     * Compares raw screen coordinates with the child's on-screen rectangle, so no conversion to
     * parent coordinates is needed; e.g. a child at (100, 300) sized 80x80 contains the raw point
     * (150, 350).
     */
    public final boolean isTouchInside(MotionEvent motionEvent, View view) {
        Rect rect = new Rect();
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int width = view.getWidth() + i;
        int i2 = iArr[1];
        rect.set(i, i2, width, view.getHeight() + i2);
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }
}
