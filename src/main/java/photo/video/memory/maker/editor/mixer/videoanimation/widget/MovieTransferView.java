/*
 * Builds a horizontal transition list once the layout has inflated and slides the panel in and out
 * by its own height over 200 ms. The items, selected index, listener and adapter are kept in
 * fields that outside code reads and writes through static accessors taking the view. The adapter
 * is given this view when it is made. A picked item reaches callers only through the listener
 * stored by setTransferCallback.
 */
package photo.video.memory.maker.editor.mixer.videoanimation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.transfer.SpacingItemDecoration;
import app.ui.transfer.TransferAdapter;
import app.ui.transfer.TransferItem;
import app.ui.transfer.VisibilityGoneOnAnimationEnd;
import photo.video.memory.maker.editor.mixer.R;

/**
 * Panel under the movie that lists the transitions; a picked one goes to the transfer listener.
 */
public class MovieTransferView extends LinearLayout {

    /** Applies the transition picked in the panel. */
    public interface TransferListener {
        void applyTransition(TransferItem transferItem);
    }

    private List<TransferItem> items = new ArrayList<>();
    /**
     * Starts at 0 and changes only through setSelectedIndex.
     */
    private int selectedIndex;
    private TransferListener transferListener;
    private TransferAdapter transferAdapter;

    public MovieTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child list exists only once inflation is done, so the list is wired here and not in
        // the constructor.
        RecyclerView list = findViewById(R.id.movie_transfer_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 8 dp of spacing turned into pixels, so at density 2.0 the gap is 16 px.
        list.addItemDecoration(new SpacingItemDecoration((int) (8 * getResources().getDisplayMetrics().density)));
        transferAdapter = new TransferAdapter(this);
        list.setAdapter(transferAdapter);
    }

    /**
     * The list is kept as given and the whole adapter is refreshed. The adapter is made in
     * onFinishInflate, so this must come after inflation.
     */
    public void setItemList(List<TransferItem> items) {
        this.items = items;
        transferAdapter.notifyDataSetChanged();
    }

    public void setTransferCallback(TransferListener listener) {
        this.transferListener = listener;
    }

    /** Slides the panel up into view. */
    public void show() {
        setVisibility(VISIBLE);
        // Starting one full height down makes the slide begin below the panel's own bottom edge.
        setTranslationY(getHeight());
        // Clearing the listener stops the gone-on-end listener of an earlier hide from hiding the
        // panel after this show.
        animate().translationY(0).setDuration(200).setListener(null).start();
    }

    /** Slides the panel down, then hides it. */
    public void hide() {
        animate().translationY(getHeight()).setDuration(200)
                .setListener(new VisibilityGoneOnAnimationEnd(this)).start();
    }

    public static List<TransferItem> getTransferItems(MovieTransferView view) {
        return view.items;
    }

    public static int getSelectedIndex(MovieTransferView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(MovieTransferView view, int index) {
        view.selectedIndex = index;
    }

    public static TransferListener getTransferListener(MovieTransferView view) {
        return view.transferListener;
    }

    public static TransferAdapter getTransferAdapter(MovieTransferView view) {
        return view.transferAdapter;
    }
}
