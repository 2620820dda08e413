/*
 * Adds horizontal gaps around RecyclerView items: every item gets `spacing` on its right edge. The
 * item at layout position 0 also gets it on its left edge, so that first item has spacing before
 * it as well as after.
 */
package app.ui.transfer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int height) {
        this.spacing = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Starts from zero, so top and bottom stay 0 and only the left and right values set below
        // apply.
        outRect.set(0, 0, 0, 0);

        // Only the first item also gets spacing on its left edge
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == 0) {
            outRect.left = spacing;
        }
        outRect.right = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }
}
