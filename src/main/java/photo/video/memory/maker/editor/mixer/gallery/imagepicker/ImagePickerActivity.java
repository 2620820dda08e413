package photo.video.memory.maker.editor.mixer.gallery.imagepicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.data.store.AppSettings;
import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.gallery.PickedImage;
import photo.video.memory.maker.editor.mixer.gallery.PickerConfig;
import photo.video.memory.maker.editor.mixer.gallery.camera.CameraActivty;

/**
 * Lists the device's images (in folder mode first their folders), lets the user pick them up to
 * the limit and returns the picks, in the order they were picked, as "ImagePickerImages".
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Request code for CameraActivty; onActivityResult acts only on results that carry this code.
     */
    public static final int REQUEST_CAMERA = 2001;

    public PickerConfig config;
    /**
     * Maps each folder name to its images. Keys keep their insertion order, and the query runs
     * newest first, so the folder holding the newest image comes first and each list is itself
     * newest first.
     */
    public final LinkedHashMap<String, List<PickedImage>> folders = new LinkedHashMap<>();
    /**
     * Every image, newest first. Shown when no folder is open.
     */
    public final List<PickedImage> allImages = new ArrayList<>();
    /** The folder whose images are shown; null while the folder list is shown. */
    public String openFolder;
    /**
     * Picks in tap order. Entries are matched by path, not by object, so the same file is never
     * picked twice.
     */
    public final ArrayList<PickedImage> selected = new ArrayList<>();
    public TextView title;
    public PickerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        // The fields of config are read below without a null check, so the caller must put this
        // extra.
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        View toolbar = findViewById(R.id.toolbar);
        if (config.toolbarColor != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            toolbar.setBackgroundColor(Color.parseColor(config.toolbarColor));
        }
        title = (TextView) findViewById(R.id.tv_title);
        View done = findViewById(R.id.tv_done);
        done.setVisibility(config.isMultiSelect() ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnImages(selected);
            }
        });
        AppSettings.createImageLoader(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_picker);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PickerAdapter();
        recyclerView.setAdapter(adapter);
        // The images must be loaded before show() notifies the adapter, so the first layout
        // already counts them.
        loadImages();
        show(null);
    }

    /** Reads the images from MediaStore, newest first, grouped by folder. */
    public void loadImages() {
        folders.clear();
        allImages.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the order of the columns array: 0 id, 1 name, 2 path, 3
                // bucket.
                String path = cursor.getString(2);
                // Rows whose file is gone are left out.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                PickedImage image = new PickedImage(cursor.getLong(0), cursor.getString(1), path);
                String folder = cursor.getString(3);
                if (folder == null) {
                    // With no bucket name, the name of the file's parent directory is used as the
                    // folder key.
                    folder = new File(path).getParentFile().getName();
                }
                // A folder is created only together with its first image, so no list in folders is
                // ever empty.
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new ArrayList<PickedImage>());
                }
                folders.get(folder).add(image);
                allImages.add(image);
            }
        } finally {
            cursor.close();
        }
    }

    /** Shows the folder list (null, in folder mode) or the images of one folder. */
    public void show(String folder) {
        openFolder = folder;
        title.setText(folder != null ? folder : config.getFolderTitle());
        adapter.notifyDataSetChanged();
    }

    public List<PickedImage> shownImages() {
        // A null open folder means the flat list of all images.
        return openFolder != null ? folders.get(openFolder) : allImages;
    }

    public boolean showsFolders() {
        // The folder list is shown only in folder mode while no folder is open.
        return config.isFolderMode() && openFolder == null;
    }

    public void onImageClick(PickedImage image) {
        // Single-select returns the tapped image at once and closes the picker.
        if (!config.isMultiSelect()) {
            ArrayList<PickedImage> one = new ArrayList<>();
            one.add(image);
            returnImages(one);
            return;
        }
        // A tap on an image that is already picked removes it, so deselecting still works at the
        // limit.
        int index = indexOf(selected, image.getPath());
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= config.getLimit()) {
            Toast.makeText(this, getString(R.string.picker_limit, config.getLimit()), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(image);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the position of the first image with an equal path, or -1. Paths are never null here
     * because loadImages skips rows without one.
     */
    public static int indexOf(List<PickedImage> images, String path) {
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    public void returnImages(ArrayList<PickedImage> images) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("ImagePickerImages", images);
        // An empty list gives RESULT_CANCELED, but the extra is still attached.
        setResult(images.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }

    public void openCamera() {
        Intent intent = new Intent(this, CameraActivty.class);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result that was cancelled or came without data leaves the picker open.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<PickedImage> taken = data.getParcelableArrayListExtra("ImagePickerImages");
        // Camera pictures are returned as they are, outside selected and its limit.
        returnImages(taken);
    }

    @Override
    public void onBackPressed() {
        // In folder mode, back from an open folder goes to the folder list instead of closing.
        if (config.isFolderMode() && openFolder != null) {
            show(null);
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    /** The grid: the camera tile first when asked for, then folders or images. */
    public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.Holder> {

        /**
         * 1 when the camera tile is shown, else 0. Every other position is shifted by this amount.
         */
        public int cameraCount() {
            return config.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return cameraCount() + (showsFolders() ? folders.size() : shownImages().size());
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Only the camera tile at position 0 gets a negative index. For example, with the
            // camera on, position 3 is folder or image 2.
            int index = position - cameraCount();
            // Holders are recycled, so the mark is hidden first and shown again only for images.
            holder.mark.setVisibility(View.GONE);
            if (index < 0) {
                // Clears any thumbnail left over from an earlier use of this holder.
                holder.thumb.setImageDrawable(null);
                holder.label.setText(R.string.picker_camera);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });
            } else if (showsFolders()) {
                // The key order is the map's insertion order, the same order getItemCount counts
                // in.
                final String folder = new ArrayList<>(folders.keySet()).get(index);
                List<PickedImage> images = folders.get(folder);
                // The cover is the folder's first image, which is its newest. The list is never
                // empty.
                ImageLoader.getInstance().displayImage("file://" + images.get(0).getPath(), holder.thumb);
                holder.label.setText(folder + " (" + images.size() + ")");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show(folder);
                    }
                });
            } else {
                final PickedImage image = shownImages().get(index);
                ImageLoader.getInstance().displayImage("file://" + image.getPath(), holder.thumb);
                // Clears a folder or camera label left over from a recycled holder.
                holder.label.setText(null);
                holder.mark.setVisibility(config.isMultiSelect() ? View.VISIBLE : View.GONE);
                // The mark's selected state reflects whether this path is among the picks.
                holder.mark.setSelected(indexOf(selected, image.getPath()) >= 0);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(image);
                    }
                });
            }
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView thumb;
            public final TextView label;
            public final ImageView mark;

            public Holder(View itemView) {
                super(itemView);
                thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
                label = (TextView) itemView.findViewById(R.id.tv_label);
                mark = (ImageView) itemView.findViewById(R.id.iv_mark);
            }
        }
    }
}
