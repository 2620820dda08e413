/*
 * Covers the new-memory flow from home and the custom gallery: the storage permission when
 * granted, refused and permanently refused; the image picker's folders, limit and camera tile; the
 * hand-off to the photo editor. FakeMediaProvider is registered under the "media" authority, so
 * MediaStore image queries read an in-memory SQLite table. addImage writes a small file under the
 * app's external files and adds a row for it. setUp also sets the device offline, so home makes no
 * network fetch. clickItem forces a layout before clicking, because a RecyclerView has no view
 * holders until it is measured and laid out.
 */
package photo.video.memory.maker.editor.mixer.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.HomeTest;
import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.gallery.camera.CameraActivty;
import photo.video.memory.maker.editor.mixer.gallery.imagepicker.ImagePickerActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.CustomGalleryActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

/** A new memory: permission, picker, camera; and the custom gallery. */
@RunWith(RobolectricTestRunner.class)
public class NewMemoryTest {

    /**
     * The order matters: the permission request is compared as an ordered array, and each
     * grant-result array lines up with it.
     */
    private static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** MediaStore ("media") backed by an in-memory table of image rows. */
    public static class FakeMediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database, which is discarded when tearDown closes it.
            db = SQLiteDatabase.create(null);
            // The columns use the names of MediaStore's image column constants, so the picker's
            // projections, selections and sort orders resolve here.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_display_name TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored: every query reads the one images table, with no grouping.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the uri. SQLiteDatabase.insert returns -1 on
            // failure, which would be appended as-is.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private FakeMediaProvider media;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // MediaStore's authority is "media", so its external image uri resolves to this provider.
        media = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // Offline, so the home screen does not fetch promoted apps.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        media.db.close();
    }

    /**
     * Returns the file's absolute path, which the picker's results are compared with. dateAdded
     * decides the newest-first order.
     */
    private String addImage(String folder, String name, long dateAdded) throws IOException {
        File dir = new File(app.getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /**
     * A fixed 1080×4000 layout creates view holders for the positions used. A position that is not
     * laid out returns a null holder, and the click then throws.
     */
    private static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads the picked images in their order in the result, as their paths.
     */
    private static ArrayList<String> paths(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<PickedImage> images = data.getParcelableArrayListExtra("ImagePickerImages");
        for (PickedImage image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    private FirstActivity home() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Clicks "new memory" on home and returns the picker it starts. */
    private Intent openPicker(FirstActivity home) {
        home.findViewById(R.id.iv_gallery).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        return picker;
    }

    /**
     * Opens the picker directly with the given config, without going through home.
     */
    private ImagePickerActivity picker(PickerConfig config) {
        Intent intent = new Intent(app, ImagePickerActivity.class).putExtra("ImagePickerConfig", config);
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    @Test
    public void grantedPermissionEmptiesTempFolderAndOpensPicker() throws IOException {
        shadowOf(app).grantPermissions(PERMS);
        // A leftover file in the temp image folder; opening the picker must delete it.
        File old = new File(AppFolders.getFolder(app, app.getString(R.string.temp_image_folder)), "old.jpg");
        assertTrue(old.createNewFile());

        Intent intent = openPicker(home());

        assertFalse(old.exists());
        PickerConfig config = intent.getParcelableExtra("ImagePickerConfig");
        assertTrue(config.isFolderMode() && config.isMultiSelect() && config.isShowCamera());
        // Home opens the picker in folder mode with multi-select, the camera tile and a limit of
        // 25.
        assertEquals(25, config.getLimit());
    }

    @Test
    public void deniedAsksAndGrantOpensPicker_permanentDenialShowsSettings() {
        FirstActivity home = home();
        home.findViewById(R.id.iv_gallery).performClick();
        // Without the permissions, the click asks for them with request code 1111 instead of
        // opening the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1111, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);
        // The system asks; the picker is not opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());

        // Denied with "don't ask again": the settings dialog is shown.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // This result is handed to EasyPermissions, whose settings dialog runs in its own holder
        // activity and so appears as a started activity.
        home.onRequestPermissionsResult(1111, PERMS, denied);
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Granted: the marked method runs again and opens the picker.
        shadowOf(app).grantPermissions(PERMS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(1111, PERMS, granted);
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickTwoInFolderReturnsThemInOrderAndHomeOpensEditor() throws IOException {
        shadowOf(app).grantPermissions(PERMS);
        // Dates 100, 200 and 300 give the newest-first order: c, then b, then a.
        String a = addImage("Trip", "a.jpg", 100);
        String b = addImage("Trip", "b.jpg", 200);
        addImage("Other", "c.jpg", 300);
        FirstActivity home = home();
        Intent pickerIntent = openPicker(home);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();

        assertEquals("Album", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        // Camera tile, then the folders, newest first: Other, Trip.
        clickItem(picker, R.id.rv_picker, 2);
        assertEquals("Trip", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        // In Trip: camera, b (newer), a. Pick a, then b.
        clickItem(picker, R.id.rv_picker, 2);
        clickItem(picker, R.id.rv_picker, 1);
        picker.findViewById(R.id.tv_done).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(java.util.Arrays.asList(a, b), paths(result));

        // Home passes the picker's images to the editor in the same order.
        shadowOf(home).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals("photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity", editor.getComponent().getClassName());
        ArrayList<PickedImage> handed = editor.getParcelableArrayListExtra("selectedImageList");
        assertEquals(2, handed.size());
        assertEquals(a, handed.get(0).getPath());
        assertEquals(b, handed.get(1).getPath());
        photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity edit = Robolectric.buildActivity(
                photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity.class, editor).setup().get();
        // The editor's title shows the first of the two images.
        assertEquals("1 / 2", edit.titleView.getText().toString());
    }

    @Test
    public void limitRefusesOneMore() throws IOException {
        addImage("Trip", "a.jpg", 100);
        addImage("Trip", "b.jpg", 200);
        addImage("Trip", "c.jpg", 300);
        // A plain config with multi-select and a limit of 2; no camera tile is enabled, so
        // positions 0 to 2 are the three images.
        PickerConfig config = new PickerConfig();
        config.setMultiSelect(true);
        config.setLimit(2);
        ImagePickerActivity picker = picker(config);

        clickItem(picker, R.id.rv_picker, 0);
        clickItem(picker, R.id.rv_picker, 1);
        clickItem(picker, R.id.rv_picker, 2);

        // The third tap is refused at the limit of 2, with the limit toast.
        assertEquals(2, picker.selected.size());
        assertEquals(picker.getString(R.string.picker_limit, 2), ShadowToast.getTextOfLatestToast());
        // Unpicking one frees a place.
        clickItem(picker, R.id.rv_picker, 0);
        clickItem(picker, R.id.rv_picker, 2);
        assertEquals(2, picker.selected.size());
        assertTrue(picker.selected.get(1).getPath().endsWith("a.jpg"));
    }

    @Test
    public void cameraPhotoComesBackAsPickedImage() throws IOException {
        PickerConfig config = new PickerConfig();
        config.setMultiSelect(true);
        config.setLimit(25);
        config.setShowCamera(true);
        ImagePickerActivity picker = picker(config);
        // With showCamera set, position 0 is the camera tile, which starts the camera screen.
        clickItem(picker, R.id.rv_picker, 0);
        Intent cameraIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CameraActivty.class.getName(), cameraIntent.getComponent().getClassName());

        CameraActivty camera = Robolectric.buildActivity(CameraActivty.class, cameraIntent).setup().get();
        // The camera screen starts the system capture intent with an output uri as soon as it
        // opens.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The camera app writes the photo to the file it was given.
        try (FileOutputStream out = new FileOutputStream(camera.photoFile)) {
            out.write(new byte[]{1, 2, 3});
        }
        // No data intent comes back: the photo is read from the file that was handed to the
        // camera.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent taken = shadowOf(camera).getResultIntent();
        assertEquals(java.util.Collections.singletonList(camera.photoFile.getAbsolutePath()), paths(taken));

        // The camera's single image passes back through the picker, which finishes with that path.
        shadowOf(picker).receiveResult(cameraIntent, Activity.RESULT_OK, taken);
        assertTrue(picker.isFinishing());
        assertEquals(java.util.Collections.singletonList(camera.photoFile.getAbsolutePath()), paths(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void customGalleryReturnsPathsNewestFirst() throws Exception {
        String older = addImage("Trip", "old.jpg", 100);
        String newer = addImage("Trip", "new.jpg", 200);
        ActivityController<CustomGalleryActivity> controller = Robolectric.buildActivity(CustomGalleryActivity.class,
                new Intent(app, CustomGalleryActivity.class).setAction("ACTION_MULTIPLE_PICK")).setup();
        CustomGalleryActivity gallery = controller.get();
        // The gallery loads its list off the main thread, so the test waits until both images are
        // there.
        HomeTest.idleUntil(() -> gallery.adapter.getItemCount() == 2);

        clickItem(gallery, R.id.recyclerView, 0);
        clickItem(gallery, R.id.recyclerView, 1);
        gallery.findViewById(R.id.iv_seletion_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // Positions 0 and 1 hold the newer and the older image, and the returned array lists them
        // in that order.
        assertArrayEquals(new String[]{newer, older}, shadowOf(gallery).getResultIntent().getStringArrayExtra("all_path"));

        // Without an action the gallery closes.
        assertTrue(Robolectric.buildActivity(CustomGalleryActivity.class).setup().get().isFinishing());
    }
}
