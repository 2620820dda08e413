/*
 * Runnable that requests a new layout of a HorizontalListView when run, so the request can be
 * posted for later.
 */
package app.video.maker.editor.core.main.audio;

import photo.video.memory.maker.editor.mixer.view.HorizontalListView;

public class LayoutRequester implements Runnable {
    public final HorizontalListView listView;

    public LayoutRequester(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
