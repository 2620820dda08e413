/*
 * Robolectric tests that drive the photo-arranging screen and the movie screen through their
 * public fields and views. setUp resolves the save folder under external storage. startMovie fills
 * that folder with numbered text files before building VideoAnimActivity, so each movie test
 * starts from known photo names. The tests then check the movie through its exportController: drag
 * reordering and copying, playback pausing on touch, choosing a transition, exporting with a
 * trimmed song, and listing image paths.
 */
package photo.video.memory.maker.editor.mixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.video.export.callback.VideoExportController;
import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.VideoAnimActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class MovieTest {
    /**
     * Resolved again before each test; every helper and test writes or checks copies under this
     * folder.
     */
    private Application app;
    private File saveDir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        saveDir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.save_image_folder));
    }

    /**
     * Creates missing parent folders first, so a first write into the save folder or the song trim
     * folder succeeds; an existing file is overwritten.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Decodes the whole file as UTF-8; the export test uses it to parse the written video file as
     * JSON.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Photo i is written as image<i>.jpg, so names run image0, image1 and so on in argument order.
     * The activity is built only after the files exist, so its setup already sees them.
     */
    private VideoAnimActivity startMovie(String... photos) throws Exception {
        for (int i = 0; i < photos.length; i++) {
            write(new File(saveDir, "image" + i + ".jpg"), photos[i]);
        }
        return Robolectric.buildActivity(VideoAnimActivity.class).setup().get();
    }

    /**
     * Keeps only file names, so comparisons do not depend on the external storage root.
     */
    private static List<String> moviePhotos(VideoExportController controller) {
        List<String> names = new ArrayList<>();
        for (com.hw.photomovie.model.PhotoData photo : controller.composedSource.photoSource.photos) {
            names.add(new File(photo.path).getName());
        }
        return names;
    }

    @Test
    public void dragReordersGridAndCreateCopiesInThatOrderAndOpensMovie() throws Exception {
        // Three JPEGs with different colours and heights (8, 9 and 10 pixels) have differing
        // bytes, so the byte comparison after creating tells which source each copy came from.
        File tempDir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.temp_image_folder));
        tempDir.mkdirs();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8 + i, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(tempDir, "photo" + i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // A stale copy from an earlier run; the test expects create to remove it.
        write(new File(saveDir, "image7.jpg"), "left from an earlier memory");
        ActivityController<PhotoArrangeActivity> controller = Robolectric.buildActivity(PhotoArrangeActivity.class).setup();
        PhotoArrangeActivity activity = controller.get();
        // Runs posted main-thread work so the grid's adapter and children exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // items is the adapter's live list, while before is a snapshot, so the order after the
        // drop can be compared with the order before it.
        ArrayList<?> items = ((photo.video.memory.maker.editor.mixer.dnd.ArrayAdapterBase<?>) activity.gridView.getAdapter()).items;
        List<Object> before = new ArrayList<>(items);
        // The editor names the photos in pick order; the grid shows them in that order, each cell 160dp tall.
        for (int i = 0; i < 3; i++) {
            assertEquals("file://" + new File(tempDir, "photo" + i + ".jpg"), before.get(i));
        }
        assertEquals(3, activity.gridView.getChildCount());

        View first = activity.gridView.getChildAt(0);
        // 160dp converted to pixels with the display density and rounded, as the cell height is
        // expected to be.
        assertEquals(Math.round(160 * app.getResources().getDisplayMetrics().density), first.getHeight());
        View third = activity.gridView.getChildAt(2);
        // The long click starts the drag; the drop lands one pixel inside the third cell, with the
        // first cell as local state.
        assertTrue(first.performLongClick());
        activity.gridView.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(first).build());
        assertTrue(activity.gridView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(first).setX(third.getLeft() + 1).setY(third.getTop() + 1).build()));
        // The dragged item moves to the drop position and the others shift left, so [0,1,2]
        // becomes [1,2,0], not a swap of the two ends.
        assertEquals(Arrays.asList(before.get(1), before.get(2), before.get(0)), new ArrayList<>(items));

        activity.findViewById(R.id.iv_create_viedo).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog is shown while copying and is dismissed by the time the activity
        // finishes.
        HomeTest.idleUntil(activity::isFinishing);
        assertFalse(progress.isShowing());
        for (int i = 0; i < 3; i++) {
            byte[] source = Files.readAllBytes(new File(((String) before.get((i + 1) % 3)).substring(7)).toPath());
            assertArrayEquals(source, Files.readAllBytes(new File(saveDir, "image" + i + ".jpg").toPath()));
        }
        assertFalse(new File(saveDir, "image7.jpg").exists());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoAnimActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * After 2100 ms of playback the play button is expected to be hidden; each touch-down on the
     * texture view then toggles between paused and playing.
     */
    @Test
    public void movieScreenPlaysThePhotosAndATouchPausesAndResumes() throws Exception {
        VideoAnimActivity activity = startMovie("one", "two", "three");
        VideoExportController controller = activity.exportController;
        assertEquals(Arrays.asList("image0.jpg", "image1.jpg", "image2.jpg"), moviePhotos(controller));
        assertEquals(com.hw.photomovie.PhotoMoviePlayer.PLAYING, controller.player.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, activity.playButton.getVisibility());

        // Touch-down at (10,10); the same event is dispatched twice, to pause and then to resume.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.textureView.dispatchTouchEvent(down);
        assertEquals(com.hw.photomovie.PhotoMoviePlayer.PAUSED, controller.player.state);
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        activity.textureView.dispatchTouchEvent(down);
        assertEquals(com.hw.photomovie.PhotoMoviePlayer.PLAYING, controller.player.state);
    }

    @Test
    public void pickingWindowRebuildsTheMovieAndATouchAboveClosesThePanel() throws Exception {
        VideoAnimActivity activity = startMovie("one", "two", "three");
        // The animation button opens the transition panel; 500 ms lets it become visible.
        activity.findViewById(R.id.iv_animation).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.transferView.getVisibility());
        RecyclerView list = activity.transferView.findViewById(R.id.movie_transfer_list);
        View window = null;
        // Rows are found by their label text, not by position, so the test works with any ordering
        // of transitions.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.transfer_txt);
            if ("Window".contentEquals(label.getText())) {
                window = list.getChildAt(i);
            }
        }
        assertNotNull(window);
        window.performClick();
        VideoExportController controller = activity.exportController;
        assertEquals(com.hw.photomovie.PhotoMovieFactory.PhotoMovieType.WINDOW, controller.composedSource.type);

        long now = SystemClock.uptimeMillis();
        // y = -1 lies just above the top of the activity's window, and a touch there is expected
        // to close the panel.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, -1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.transferView.getVisibility());
    }

    @Test
    public void trimmedSongAndNextRecordTheVideoAndOpenTheShareScreen() throws Exception {
        VideoAnimActivity activity = startMovie("one", "two", "three");
        // Item 2 of movieItems is applied directly; the exported JSON is later expected to name it
        // WINDOW.
        activity.exportController.applyTransition(activity.movieItems.get(2));
        activity.findViewById(R.id.iv_music).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        File song = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.temp_song_trim_folder) + "/cut.mp3");
        write(song, "song");
        // Returns the picker's result as if a trimmed song had been chosen; the trimSong extra
        // points at the file written just above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("trimSong", song.getPath()));

        activity.findViewById(R.id.movie_next).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waits until the export dialog closes, after which the share screen should have been
        // started.
        HomeTest.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        // The 14-digit stamp appears both in the extra and in the file name vid_<stamp>.mp4,
        // inside a folder named after the app.
        String stamp = share.getStringExtra("VideoCreationDate");
        assertTrue(stamp.matches("\\d{14}"));
        File video = new File(share.getStringExtra("videoPath"));
        assertEquals("vid_" + stamp + ".mp4", video.getName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), video.getParentFile());
        // The written video file is read as JSON describing the transition, the music path and the
        // photo order image0 to image2.
        JSONObject movie = new JSONObject(read(video));
        assertEquals("WINDOW", movie.getString("transition"));
        assertEquals(song.getPath(), movie.getString("music"));
        JSONArray photos = movie.getJSONArray("photos");
        assertEquals(3, photos.length());
        for (int i = 0; i < 3; i++) {
            assertTrue(photos.getString(i).endsWith("/image" + i + ".jpg"));
        }
        // The trimmed song is expected to be deleted once the video is written.
        assertFalse(song.exists());
    }

    @Test
    public void imagePathsFollowTheCopyNumbersAndAreNullWithoutTheFolder() throws Exception {
        // Twelve photos make the indices reach two digits; a lexical order would put image10
        // before image2, but paths are expected in numeric order.
        String[] photos = new String[12];
        Arrays.fill(photos, "photo");
        VideoAnimActivity activity = startMovie(photos);
        ArrayList<String> paths = activity.getImagePaths();
        for (int i = 0; i < 12; i++) {
            assertEquals("file://" + new File(saveDir, "image" + i + ".jpg"), paths.get(i));
        }
        // Once the save folder and its contents are gone, getImagePaths is expected to return null
        // rather than an empty list.
        for (File file : saveDir.listFiles()) {
            file.delete();
        }
        saveDir.delete();
        assertNull(activity.getImagePaths());
    }
}
