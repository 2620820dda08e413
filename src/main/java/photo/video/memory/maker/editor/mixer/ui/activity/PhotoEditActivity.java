package photo.video.memory.maker.editor.mixer.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.data.store.AppConstants;
import app.data.store.AppSettings;
import app.ui.adapters.EffectAdapter;
import app.ui.adapters.FilterAdapter;
import app.ui.adapters.FontAdapter;
import app.ui.listener.DismissClickListener;
import app.ui.listener.FileLastModifiedComparator;
import app.ui.listener.MediaScanClient;
import app.ui.listener.PhotoEditAdCallback;
import app.ui.listener.PhotoEditAlphaSeekListener;
import app.ui.listener.PhotoEditBlurSeekListener;
import app.ui.listener.PhotoEditConnectClickListener;
import app.ui.listener.PhotoEditInitListener;
import app.ui.listener.PhotoEditListTask;
import app.ui.listener.PhotoEditLoadTask;
import app.ui.listener.PhotoEditResponseCallback;
import app.ui.listener.PhotoEditStickerTabListener;
import app.ui.listener.PhotoEditTabListener;
import app.ui.listener.PhotoEditTabSelectListener;
import app.ui.listener.StickerCategoryCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import okhttp3.ResponseBody;
import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory.StickerCategoryPOJO;
import photo.video.memory.maker.editor.mixer.gallery.PickedImage;
import photo.video.memory.maker.editor.mixer.sticker.StickerApi;
import photo.video.memory.maker.editor.mixer.sticker.StickerView;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sticker.transform.DrawableSticker;
import sticker.transform.Sticker;

/**
 * Edits the picked photos one at a time: blur, an effect laid over the photo and its alpha,
 * filters, text in a chosen font, and stickers (bundled ones, or packs downloaded from the sticker
 * server). Next writes the edited photo as a JPEG into the temp image folder; after the last photo
 * the arrange screen opens.
 */
public class PhotoEditActivity extends AppCompatActivity implements FilterAdapter.FilterSelectListener,
        EffectAdapter.EffectSelectListener, FontAdapter.FontSelectListener, StickerView.OnStickerOperationListener {

    /**
     * Asset folders. Their file lists are sorted, so adapter positions index into effects and
     * fonts.
     */
    static final String EFFECT_FOLDER = "effects";
    static final String FONT_FOLDER = "fonts";
    /**
     * Keys of the saved state: the photo paths as JSON and the index of the photo being edited.
     */
    static final String STATE_PHOTOS = "photoPaths";
    static final String STATE_INDEX = "photoIndex";

    public ImageView photoImageView;
    /** The effect laid over the photo (an ImageView); as a View its alpha is the view's 0..1 alpha. */
    public View overlayView;
    public ImageView overlayImage;
    public ImageView stickerButton;
    public TextView titleView;
    public TextView photoTextView;
    public EditText textInput;
    public Button doneButton;
    public SeekBar blurSeekBar;
    public SeekBar alphaSeekBar;
    public View editTabView;
    public RecyclerView filterTabView;
    public View fontTabView;
    public RecyclerView effectRecycler;
    public RecyclerView fontRecycler;
    public TabLayout editTabs;
    public StickerView stickerView;

    public View stickerPanel;
    public View noInternetView;
    public View stickerListView;
    public View stickerEmptyView;
    public View downloadView;
    public TabLayout stickerTabs;
    public RecyclerView stickerRecycler;
    public StickerAdapter stickerAdapter;
    public ArrayList<String> stickerFiles = new ArrayList<>();
    public ArrayList<String> stickerCategories = new ArrayList<>();
    public StickerCategoryPOJO stickerCategory;
    public StickerApi stickerApi;
    public ProgressDialog progressDialog;
    public String inputFileName;
    public String inputName;
    public FileSaveTask ps;

    public FontAdapter fontAdapter;
    public String[] fonts;
    public String[] effects;
    public MediaScannerConnection mediaScanner;
    public AdManager adManager;

    public ArrayList<String> photoPaths = new ArrayList<>();
    public int photoIndex;
    /** The photo as loaded. */
    public Bitmap sourceBitmap;
    /** The photo with its filter, before any blur. */
    public Bitmap originalBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);

        MobileAds.initialize(this, new PhotoEditInitListener(this));
        adManager = new AdManager(this);
        // Posted to the main looper, so it runs on a later turn, after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new PhotoEditLoadTask(this));

        titleView = findViewById(R.id.tv_edit_title);
        photoImageView = findViewById(R.id.iv_photo);
        overlayImage = findViewById(R.id.iv_overlay);
        // Both fields refer to the same view. overlayView's alpha is the effect's strength in
        // composeEditedPhoto.
        overlayView = overlayImage;
        photoTextView = findViewById(R.id.tv_photo_text);
        stickerView = findViewById(R.id.sticker_view);
        stickerButton = findViewById(R.id.iv_sticker);
        doneButton = findViewById(R.id.btn_done);
        blurSeekBar = findViewById(R.id.sb_blur);
        alphaSeekBar = findViewById(R.id.sb_alpha);
        editTabView = findViewById(R.id.ll_edit_tab);
        filterTabView = findViewById(R.id.rv_filter);
        fontTabView = findViewById(R.id.ll_font_tab);
        fontRecycler = findViewById(R.id.rv_font);
        textInput = findViewById(R.id.et_photo_text);
        effectRecycler = findViewById(R.id.rv_effect);
        editTabs = findViewById(R.id.tl_edit);
        stickerPanel = findViewById(R.id.ll_sticker_panel);
        stickerTabs = findViewById(R.id.tl_sticker);
        noInternetView = findViewById(R.id.tv_no_internet);
        stickerListView = findViewById(R.id.fl_sticker_list);
        stickerRecycler = findViewById(R.id.rv_sticker);
        stickerEmptyView = findViewById(R.id.tv_sticker_empty);
        downloadView = findViewById(R.id.tv_download);

        // Callbacks are posted to the main thread, so they can update views directly.
        stickerApi = new Retrofit.Builder()
                .baseUrl(AppSettings.siteBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(StickerApi.class);

        // Saved state wins over the intent. After recreation, the picked list is not read again.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTOS) != null) {
            photoPaths = new Gson().fromJson(savedInstanceState.getString(STATE_PHOTOS), new PhotoEditListTask(this).getType());
            photoIndex = savedInstanceState.getInt(STATE_INDEX);
        } else {
            @SuppressWarnings("unchecked")
            ArrayList<PickedImage> picked = (ArrayList<PickedImage>) getIntent().getSerializableExtra(AppConstants.selectedImageListKey);
            if (picked != null) {
                for (PickedImage image : picked) {
                    photoPaths.add(image.getPath());
                }
            }
        }

        fonts = listAssets(FONT_FOLDER);
        effects = listAssets(EFFECT_FOLDER);
        ArrayList<String> effectImages = new ArrayList<>();
        // effectImages keeps the order of effects, so an adapter position is also an index into
        // effects.
        for (String effect : effects) {
            effectImages.add("file:///android_asset/" + EFFECT_FOLDER + "/" + effect);
        }
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setAdapter(new EffectAdapter(this, effectImages, this));
        filterTabView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 5));

        editTabs.addOnTabSelectedListener(new PhotoEditTabListener(this));
        editTabs.addOnTabSelectedListener(new PhotoEditTabSelectListener(this));
        editTabs.addTab(editTabs.newTab().setText("Edit"));
        editTabs.addTab(editTabs.newTab().setText("Filter"));
        editTabs.addTab(editTabs.newTab().setText("Text"));

        blurSeekBar.setOnSeekBarChangeListener(new PhotoEditBlurSeekListener(this));
        alphaSeekBar.setOnSeekBarChangeListener(new PhotoEditAlphaSeekListener(this));
        stickerView.setOnStickerOperationListener(this);
        stickerButton.setOnClickListener(view -> toggleStickerPanel());
        doneButton.setOnClickListener(view -> saveAndContinue());
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                photoTextView.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // With no photos there is nothing to edit. Returning here also keeps loadPhoto from
        // reading index 0 of an empty list.
        if (photoPaths.isEmpty()) {
            finish();
            return;
        }
        loadPhoto(photoIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the paths and the index are kept. After recreation, the current photo is shown
        // again without its edits.
        outState.putString(STATE_PHOTOS, new Gson().toJson(photoPaths, new PhotoEditListTask(this).getType()));
        outState.putInt(STATE_INDEX, photoIndex);
    }

    /** Shows the photo at the index with no edits on it. */
    public void loadPhoto(int index) {
        photoIndex = index;
        // sourceBitmap keeps the photo as decoded; filters start from it in onFilterSelected.
        sourceBitmap = decodePhoto(photoPaths.get(index));
        originalBitmap = sourceBitmap;
        photoImageView.setImageBitmap(originalBitmap);
        overlayImage.setImageDrawable(null);
        overlayView.setAlpha(1f);
        alphaSeekBar.setProgress(alphaSeekBar.getMax());
        blurSeekBar.setProgress(0);
        textInput.setText("");
        stickerView.removeAllStickers();
        ((EffectAdapter) effectRecycler.getAdapter()).selectedPosition = 0;
        effectRecycler.getAdapter().notifyDataSetChanged();
        // Filter thumbnails are 96 pixels and are made from the unfiltered photo.
        filterTabView.setAdapter(new FilterAdapter(this, ThumbnailsManager.processThumbs(sourceBitmap, 96), this));
        titleView.setText((index + 1) + " / " + photoPaths.size());
        doneButton.setText(index == photoPaths.size() - 1 ? "Done" : "Next");
    }

    /** Decodes the photo, scaled down by powers of two until its longer side is at most 1600 pixels. */
    public static Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only reads the size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000x3000 gives sample 2 (2000, still too large), then 4 (1000), so the photo
        // decodes at about 1000x750. If the size cannot be read, the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the edited photo into the temp image folder, then shows the next photo or, after the last, opens the arrange screen. */
    public void saveAndContinue() {
        // One file per photo index, padded to three digits: index 4 writes img_004.jpg. Saving the
        // same index again overwrites it.
        File file = AppFolders.getFile(this, getString(R.string.temp_image_folder), String.format(Locale.US, "img_%03d.jpg", photoIndex));
        try (FileOutputStream out = new FileOutputStream(file)) {
            composeEditedPhoto().compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("PhotoEditActivity", "The photo could not be saved", e);
            showMessage(getString(R.string.write_error));
            // When saving fails, the editor stays on the same photo.
            return;
        }
        // The new file is passed to the media scanner, so it is listed with the device's images.
        mediaScanner = new MediaScannerConnection(this, new MediaScanClient(this, file.getAbsolutePath()));
        mediaScanner.connect();

        // Every photo except the last moves on to the next one.
        if (photoIndex < photoPaths.size() - 1) {
            loadPhoto(photoIndex + 1);
            return;
        }
        showAd(this);
        startActivity(new Intent(this, PhotoArrangeActivity.class));
        finish();
    }

    /** The shown photo (filter and blur) with the effect, the text and the stickers drawn in. */
    public Bitmap composeEditedPhoto() {
        // The edits are drawn into a copy; the displayed bitmap is left as it is.
        Bitmap result = ((BitmapDrawable) photoImageView.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();

        if (overlayImage.getDrawable() instanceof BitmapDrawable && overlayView.getAlpha() > 0) {
            Bitmap effect = ((BitmapDrawable) overlayImage.getDrawable()).getBitmap();
            Matrix fit = new Matrix();
            // The effect is stretched to the photo without keeping its aspect ratio. A 500x500
            // effect on a 1000x750 photo is scaled by 2 and 1.5.
            fit.setScale(width / (float) effect.getWidth(), height / (float) effect.getHeight());
            drawOver(result, effect, fit, overlayView.getAlpha());
        }

        // Text and stickers sit in the view's coordinates; the image matrix maps the photo there.
        Matrix viewToPhoto = new Matrix();
        // The inverse of the view's image matrix takes view coordinates to photo pixels.
        photoImageView.getImageMatrix().invert(viewToPhoto);

        if (photoTextView.getText().length() > 0) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(photoTextView.getCurrentTextColor());
            textPaint.setTypeface(photoTextView.getTypeface());
            // mapRadius(1f) is the view-to-photo scale. For a photo shown at half size it is 2, so
            // 40 px text is drawn at 80 px.
            textPaint.setTextSize(photoTextView.getTextSize() * viewToPhoto.mapRadius(1f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The x is the text view's horizontal centre, to match the CENTER alignment. The y is
            // its baseline, which drawText expects.
            float[] centre = {photoTextView.getLeft() + photoTextView.getWidth() / 2f,
                    photoTextView.getTop() + photoTextView.getBaseline()};
            viewToPhoto.mapPoints(centre);
            new Canvas(result).drawText(photoTextView.getText().toString(), centre[0], centre[1], textPaint);
        }

        Canvas stickers = new Canvas(result);
        // drawStickers draws no border or handles, so only the stickers reach the saved photo.
        stickers.concat(viewToPhoto);
        stickerView.drawStickers(stickers);
        return result;
    }

    /** Draws the image through the matrix over the target, with the given alpha. */
    public static void drawOver(Bitmap target, Bitmap image, Matrix matrix, float alpha) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Maps the 0..1 alpha onto 0..255; 0.5 gives 128.
        paint.setAlpha(Math.round(alpha * 255));
        new Canvas(target).drawBitmap(image, matrix, paint);
    }

    public static Bitmap getOriginalBitmap(PhotoEditActivity activity) {
        return activity.originalBitmap;
    }

    /** Applies the filter to the photo; the blur starts again from the filtered photo. */
    @Override
    public void onFilterSelected(Filter filter) {
        originalBitmap = filter.processFilter(sourceBitmap);
        photoImageView.setImageBitmap(originalBitmap);
        blurSeekBar.setProgress(0);
    }

    /** Lays the effect over the photo; the first entry is no effect. */
    @Override
    public void onSelected(int position) {
        // Position 0 is "no effect", so effects[0] itself is never opened.
        if (position == 0) {
            overlayImage.setImageDrawable(null);
            return;
        }
        try (InputStream in = getAssets().open(EFFECT_FOLDER + "/" + effects[position])) {
            overlayImage.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e("PhotoEditActivity", "Effect not found", e);
        }
    }

    /** Sets the typeface of the text on the photo. */
    @Override
    public void onFontSelected(int position) {
        // Assumes the font adapter lists the fonts in the same sorted order.
        photoTextView.setTypeface(Typeface.createFromAsset(getAssets(), FONT_FOLDER + "/" + fonts[position]));
    }

    @Override
    public void onStickerIconReleased(Sticker sticker) {
        stickerView.invalidate();
    }

    /** Marks the selected tab of the editor's tab bar. */
    public void updateTabSelection(TabLayout.Tab tab) {
        for (int i = 0; i < editTabs.getTabCount(); i++) {
            TabLayout.Tab each = editTabs.getTabAt(i);
            // Only the given tab gets the accent colour; every other tab is reset to the primary
            // colour.
            each.view.setBackgroundColor(ContextCompat.getColor(this, each == tab ? R.color.colorAccent : R.color.colorPrimary));
        }
    }

    public static void setFontAdapter(PhotoEditActivity activity, FontAdapter adapter) {
        activity.fontAdapter = adapter;
    }

    public static FontAdapter getFontAdapter(PhotoEditActivity activity) {
        return activity.fontAdapter;
    }

    public static RecyclerView getFontRecycler(PhotoEditActivity activity) {
        return activity.fontRecycler;
    }

    //==============================================================================================
    //   Stickers
    //==============================================================================================

    /** Opens the sticker panel (online: the server's categories; offline: the no-internet view and a retry dialog), or closes it. */
    public void toggleStickerPanel() {
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            stickerPanel.setVisibility(View.GONE);
            stickerButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            return;
        }
        stickerPanel.setVisibility(View.VISIBLE);
        stickerButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        // Either Wi-Fi or mobile data counts as online.
        if (isWifiConnected(this) || isMobileDataConnected(this)) {
            noInternetView.setVisibility(View.GONE);
            stickerListView.setVisibility(View.VISIBLE);
            showStickerContent();
        } else {
            noInternetView.setVisibility(View.VISIBLE);
            stickerListView.setVisibility(View.GONE);
            new AlertDialog.Builder(this)
                    .setMessage("No internet connection. Connect to load the stickers.")
                    .setPositiveButton("Retry", new PhotoEditConnectClickListener(this))
                    .setNegativeButton("Cancel", DismissClickListener.INSTANCE)
                    .show();
        }
    }

    /** Fetches the sticker categories from the sticker server. */
    public void showStickerContent() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading stickers...");
        progressDialog.show();
        stickerApi.getStickerCategories().enqueue(new StickerCategoryCallback(this));
    }

    public void setStickerCategories(ArrayList<String> categories) {
        this.stickerCategories = categories;
    }

    /** One tab per category; selecting a tab shows its pack, or offers to download it. */
    public static void populateStickerTabs(PhotoEditActivity activity, ArrayList<String> categories) {
        TabLayout tabs = activity.stickerTabs;
        // Old listeners and tabs are removed first, so reloading neither repeats tabs nor stacks
        // listeners.
        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();
        // The listener is added before the tabs. TabLayout selects the first tab added to an empty
        // bar, so the first category is handled at once.
        tabs.addOnTabSelectedListener(new PhotoEditStickerTabListener(activity));
        for (String category : categories) {
            tabs.addTab(tabs.newTab().setText(category));
        }
    }

    /** Downloads the sticker pack of that file name; PhotoEditResponseCallback unpacks it. */
    public static void downloadStickerPack(PhotoEditActivity activity, String fileName) {
        // The full address is passed through @Url, so the base path is not prefixed a second time.
        activity.stickerApi.downloadFile(AppSettings.siteBaseUrl + StickerApi.PACK_FOLDER + fileName)
                .enqueue(new PhotoEditResponseCallback(activity));
    }

    /**
     * The sticker images of a folder: a downloaded pack's folder under the sticker download
     * folder, oldest first, or else a folder of the app's assets.
     */
    public ArrayList<String> loadStickerFiles(String folder, boolean downloaded) {
        ArrayList<String> files = new ArrayList<>();
        if (downloaded) {
            // listFiles returns null when the folder is missing or unreadable, which leaves the
            // list empty.
            File[] list = new File(AppFolders.getFolderPath(getString(R.string.download_sticker_folder_name) + File.separator + folder)).listFiles();
            if (list != null) {
                Arrays.sort(list, new FileLastModifiedComparator(this));
                for (File file : list) {
                    files.add(file.getAbsolutePath());
                }
            }
        } else {
            for (String name : listAssets(folder)) {
                // Asset paths stay relative ("folder/name"). loadStickerDrawable relies on this to
                // tell them from file paths.
                files.add(folder + "/" + name);
            }
        }
        return files;
    }

    /** The sticker image at a file path, or at an assets path. */
    public Drawable loadStickerDrawable(String path) {
        Bitmap bitmap;
        // Downloaded stickers use absolute paths, which start with the separator; asset paths
        // never do.
        if (path.startsWith(File.separator)) {
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            try (InputStream in = getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e("PhotoEditActivity", "Sticker not found", e);
                return null;
            }
        }
        // Returns null when the file cannot be decoded.
        return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
    }

    public String[] listAssets(String folder) {
        try {
            String[] names = getAssets().list(folder);
            Arrays.sort(names);
            return names;
        } catch (IOException e) {
            // A folder that cannot be listed gives an empty array, so the lists built from it are
            // empty rather than failing.
            return new String[0];
        }
    }

    public boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static boolean isMobileDataConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    public static View getNoInternetView(PhotoEditActivity activity) {
        return activity.noInternetView;
    }

    public static View getStickerListView(PhotoEditActivity activity) {
        return activity.stickerListView;
    }

    public static ProgressDialog getProgressDialog(PhotoEditActivity activity) {
        return activity.progressDialog;
    }

    public static MediaScannerConnection getMediaScanner(PhotoEditActivity activity) {
        return activity.mediaScanner;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the interstitial ad if one is loaded. */
    public static void showAd(PhotoEditActivity activity) {
        // If no ad is loaded yet, nothing is shown and nothing waits for one.
        if (activity.adManager.interstitial.isLoaded()) {
            activity.adManager.interstitial.show();
        }
    }

    /** The editor's interstitial ad; loader.loadAd() asks for an ad. */
    public static class AdManager {
        public final InterstitialAd interstitial;
        public final Loader loader = new Loader();

        public AdManager(PhotoEditActivity activity) {
            interstitial = new InterstitialAd(activity);
            interstitial.setAdUnitId(activity.getString(R.string.google_full_id));
            interstitial.setAdListener(new PhotoEditAdCallback(activity));
        }

        public class Loader {
            public void loadAd() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /** Saves a downloaded sticker pack (zip) and unpacks it into its folder, then lists its stickers. */
    public class FileSaveTask extends AsyncTask<ResponseBody, Void, Boolean> {

        @Override
        protected Boolean doInBackground(ResponseBody... bodies) {
            File folder = new File(AppFolders.getFolderPath(getString(R.string.download_sticker_folder_name)));
            File zip = new File(folder, inputFileName);
            // The pack folder is named inputName twice. onPostExecute looks it up under the same
            // name, so the two must stay alike.
            File target = new File(folder, inputName + inputName);
            try {
                // The whole zip is written to disk first, then unpacked from the file.
                try (InputStream in = bodies[0].byteStream(); OutputStream out = new FileOutputStream(zip)) {
                    copy(in, out);
                }
                target.mkdirs();
                try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                    ZipEntry entry;
                    while ((entry = in.getNextEntry()) != null) {
                        if (!entry.isDirectory()) {
                            // Only the entry's last name part is used, so nested folders flatten
                            // into target, and equal names overwrite each other.
                            try (OutputStream out = new FileOutputStream(new File(target, new File(entry.getName()).getName()))) {
                                // ZipInputStream reports the end of each entry as -1, so copy
                                // stops at the entry's end.
                                copy(in, out);
                            }
                        }
                    }
                }
                return true;
            } catch (IOException e) {
                Log.e("PhotoEditActivity", "The sticker pack could not be saved", e);
                return false;
            } finally {
                // The zip is deleted whether unpacking worked or not; the unpacked images stay.
                zip.delete();
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            if (!saved) {
                showMessage("The sticker pack could not be downloaded.");
                return;
            }
            stickerFiles = loadStickerFiles(inputName + inputName, true);
            stickerAdapter = new StickerAdapter(PhotoEditActivity.this, stickerFiles);
            stickerRecycler.setAdapter(stickerAdapter);
            downloadView.setVisibility(View.GONE);
            stickerRecycler.setVisibility(View.VISIBLE);
            stickerEmptyView.setVisibility(stickerFiles.isEmpty() ? View.VISIBLE : View.GONE);
            stickerPanel.setVisibility(View.VISIBLE);
        }

        void copy(InputStream in, OutputStream out) throws IOException {
            // read returns -1 at the end of the stream; until then, only the bytes actually read
            // are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** The stickers of a folder; a tap puts that sticker over the photo. */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
        public final Context context;
        public final List<String> files;

        public StickerAdapter(Context context, List<String> files) {
            this.context = context;
            this.files = files;
        }

        @Override
        public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(context);
            // 64 dp in pixels: at density 2.0 the tile is 128 px. The padding is 8 raw pixels.
            int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setPadding(8, 8, 8, 8);
            return new StickerHolder(image);
        }

        @Override
        public void onBindViewHolder(StickerHolder holder, int position) {
            String path = files.get(position);
            holder.image.setImageDrawable(loadStickerDrawable(path));
            holder.image.setOnClickListener(view -> {
                // Each tap gets a fresh drawable. drawStickers sets the sticker drawable's bounds,
                // which must not change the thumbnail's drawable.
                Drawable drawable = loadStickerDrawable(path);
                if (drawable != null) {
                    stickerView.addSticker(new DrawableSticker(drawable));
                }
                // The panel closes even when the sticker could not be decoded.
                stickerPanel.setVisibility(View.GONE);
                stickerButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        public class StickerHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public StickerHolder(ImageView image) {
                super(image);
                this.image = image;
            }
        }
    }
}
