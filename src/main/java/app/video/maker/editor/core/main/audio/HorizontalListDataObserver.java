/*
 * Links an adapter's data-set notifications to a HorizontalListView. A change sets the view's
 * data-changed flag while holding the view's lock; an invalidation resets the view instead. Either
 * way, the view is then redrawn and re-laid out.
 */
package app.video.maker.editor.core.main.audio;

import android.database.DataSetObserver;

import photo.video.memory.maker.editor.mixer.view.HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver {
    public final HorizontalListView listView;

    public HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public void onChanged() {
        synchronized (this.listView) {
            HorizontalListView.setDataChanged(this.listView, true);
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        HorizontalListView.reset(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
