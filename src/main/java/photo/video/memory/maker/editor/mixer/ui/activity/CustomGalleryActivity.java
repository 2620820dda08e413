/*
 * Presents device images in a three-column, multi-select grid. onCreate creates the image loader,
 * attaches a GalleryAdapter with item and done-button listeners that receive this activity, and
 * then starts a GalleryLooperThread. queryGalleryImages reads the file path of every external
 * MediaStore image, ordered by _ID, and reverses the list; the static getGalleryImages simply
 * forwards to it.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.GalleryAdapter;
import app.ui.listener.GalleryItem;
import app.ui.listener.GalleryPickActivity;
import app.ui.listener.ChainingBaseActivity;
import app.ui.listener.SelectDoneListener;
import app.ui.listener.GalleryLooperThread;
import app.data.store.AppSettings;

import java.util.ArrayList;
import java.util.Collections;

import photo.video.memory.maker.editor.mixer.R;

public class CustomGalleryActivity extends ChainingBaseActivity {

    public RecyclerView recyclerView;
    public String action;
    public ImageView doneButton;
    public ImageView noMediaImage;
    public GalleryAdapter adapter;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gallery_custom);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noMediaImage = (ImageView) findViewById(R.id.imgNoMedia);
        doneButton = (ImageView) findViewById(R.id.iv_seletion_done);
        action = getIntent().getAction();
        if (action == null) {
            // finish() only schedules the close, so the setup below still runs when the intent has
            // no action.
            finish();
        }
        // The image loader is created before the adapter exists.
        initGallery();
        handler = new Handler();
        noMediaImage.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        adapter = new GalleryAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);
        adapter.multiSelect = true;
        adapter.listener = new GalleryPickActivity(this);
        doneButton.setOnClickListener(new SelectDoneListener(this));
        // The thread starts only after the adapter, the listeners and the handler are in place.
        new GalleryLooperThread(this).start();
    }

    public static ArrayList getGalleryImages(CustomGalleryActivity activity) {
        return activity.queryGalleryImages();
    }

    public void initGallery() {
        AppSettings.createImageLoader(self());
    }

    public final ArrayList<GalleryItem> queryGalleryImages() {

        ArrayList<GalleryItem> galleryList = new ArrayList<GalleryItem>();
        try {
            final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            final String orderBy = MediaStore.Images.Media._ID;
            // managedQuery leaves the cursor's lifecycle to the activity, so the cursor isn't
            // closed here.
            Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, orderBy);

            // A null or empty cursor leaves the list empty. Any exception is printed, and the
            // items collected so far are still reversed and returned. Rows read in _ID order 1, 2,
            // 3 come back as 3, 2, 1.
            if (imagecursor != null && imagecursor.getCount() > 0) {

                while (imagecursor.moveToNext()) {
                    GalleryItem item = new GalleryItem();
                    // _ID is in the projection, but only the path is copied into each item.
                    int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    item.path = imagecursor.getString(dataColumnIndex);
                    galleryList.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // show newest photo at beginning of the list
        Collections.reverse(galleryList);
        return galleryList;
    }
}
