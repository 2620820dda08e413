/*
 * Robolectric tests for choosing, trimming and returning a song to the movie screen, and for the
 * prompts the trim editor shows. setUp writes a four-second synthetic WAV, registers its duration
 * with ShadowMediaPlayer, and registers MediaProvider for the MediaStore authority, which serves
 * the static SONGS list and records each cursor in CURSORS. openEditor starts
 * RingdroidEditActivity and waits until it shows an alert or has loaded the waveform and player.
 * The prompt tests read counters from the editor's own preferences file, whose values carry over
 * from one editor to the next within a test.
 */
package photo.video.memory.maker.editor.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.audio.SoundFileLoader;
import app.ui.listener.RingdroidZoomTask;
import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.VideoAnimActivity;
import photo.video.memory.maker.editor.mixer.view.WaveformView;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Sample rate for the synthetic WAV; sample counts in the assertions are computed from it.
     */
    private static final int RATE = 8000;
    /**
     * Static so the provider, which Robolectric builds and which has no reference to the test, can
     * read it; cleared in each setUp.
     */
    private static final List<String[]> SONGS = new ArrayList<>();
    /**
     * Every cursor the provider has handed out, kept so the test can check they were all closed.
     */
    private static final List<Cursor> CURSORS = new ArrayList<>();

    /** The device's music as MediaStore answers it: _ID, ARTIST, TITLE, DATA, DISPLAY_NAME, DURATION. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values are added by position, so the projection must name six columns in the order
            // given above; MatrixCursor.addRow throws if the counts differ. Selection, arguments
            // and sort order are ignored, so every query returns all of SONGS, each with _ID equal
            // to its index and duration 4000.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < SONGS.size(); i++) {
                cursor.addRow(new Object[] {i, "artist", SONGS.get(i)[0], SONGS.get(i)[1], "name", 4000});
            }
            CURSORS.add(cursor);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
    private File song;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Four seconds, mono: a square wave of 8000 for two seconds, then of 2000.
        short[] samples = new short[4 * RATE];
        for (int i = 0; i < samples.length; i++) {
            int amplitude = i < 2 * RATE ? 8000 : 2000;
            samples[i] = (short) ((i / 10) % 2 == 0 ? amplitude : -amplitude);
        }
        song = new File(Environment.getExternalStorageDirectory(), "Music/Sunny Day.wav");
        song.getParentFile().mkdirs();
        SoundFileLoader.writeWav(song, samples, 0, samples.length, RATE, 1);
        // ShadowMediaPlayer needs info registered for a data source before it can be prepared;
        // here the duration is 4000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        SONGS.clear();
        CURSORS.clear();
        SONGS.add(new String[] {"Sunny Day", song.getAbsolutePath()});
        // Only listed: no file is written at this path.
        SONGS.add(new String[] {"Rainy Night", "/sdcard/Music/rain.wav"});
        // Registering under MediaStore.AUTHORITY makes the app's MediaStore queries reach
        // MediaProvider.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
    }

    private RingdroidEditActivity openEditor(String path) throws Exception {
        // Clears earlier dialogs so the wait below cannot be satisfied by an alert left from a
        // previous editor.
        ShadowDialog.reset();
        Intent intent = new Intent(app, RingdroidEditActivity.class).putExtra("selectedSongPath", path);
        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, intent).setup().get();
        // Loading ends in one of two ways, an error alert or a ready waveform with a player, so
        // the wait accepts either.
        HomeTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                || editor.mWaveformView.isInitialized() && editor.mPlayer != null);
        return editor;
    }

    private static AlertDialog latestAlert() {
        // The cast throws if the latest dialog is not an AlertDialog, and the assertion fails if
        // it has already closed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static SharedPreferences editorPrefs(Application app) {
        // Activity.getPreferences names the file after the class name less the package.
        return app.getSharedPreferences(RingdroidEditActivity.class.getName().substring(app.getPackageName().length() + 1), 0);
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles so work posted by the button's handler, such as finishing the activity, runs
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(EditText field, String text) {
        // The field takes focus before its text changes, as it would when a user types into it.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void pickedAndTrimmedSongBecomesTheMoviesMusic() throws Exception {
        File saveDir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.save_image_folder));
        saveDir.mkdirs();
        // One photo in the save folder so the movie screen has something to show.
        try (FileOutputStream out = new FileOutputStream(new File(saveDir, "image0.jpg"))) {
            out.write("one".getBytes("UTF-8"));
        }
        VideoAnimActivity movie = Robolectric.buildActivity(VideoAnimActivity.class).setup().get();
        movie.findViewById(R.id.iv_music).performClick();
        Intent pick = shadowOf(movie).getNextStartedActivityForResult().intent;

        SelectSongActivity select = Robolectric.buildActivity(SelectSongActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, select.songList.getChildCount());
        assertEquals("Rainy Night", ((TextView) select.songList.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // Upper-case "SUN" still matches "Sunny Day", so search is expected to ignore case; 100 ms
        // lets the filtered list update.
        select.searchEditText.setText("SUN");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, select.songAdapter.getItemCount());
        assertEquals(1, select.songList.getChildCount());
        // Refresh is expected to pass the song's path to the media scanner and show both songs
        // again.
        select.refreshButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(song.getAbsolutePath()));
        assertEquals(2, select.songList.getChildCount());
        // Each search and refresh reads the songs anew; no cursor is left open.
        for (Cursor cursor : CURSORS) {
            assertTrue(cursor.isClosed());
        }
        // Tapping the first row opens the editor for result with request code 999 and the song's
        // path.
        select.songList.getChildAt(0).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(999, forResult.requestCode);
        Intent edit = forResult.intent;
        assertEquals(song.getAbsolutePath(), edit.getStringExtra("selectedSongPath"));

        RingdroidEditActivity editor = openEditor(edit.getStringExtra("selectedSongPath"));
        WaveformView waveform = editor.mWaveformView;
        int[] gains = editor.mSoundFile.getFrameGains();
        // One gain per 1024-sample frame, rounded up: 32000 samples give (32000 + 1023) / 1024 =
        // 32 frames. Frame 30 covers samples 30720 to 31743, in the quiet half; the last frame is
        // partial and is not checked.
        assertEquals((4 * RATE + 1023) / 1024, gains.length);
        assertEquals(8000, gains[0]);
        assertEquals(2000, gains[gains.length - 2]);
        // The end marker starts at the full four seconds.
        assertEquals(waveform.secondsToPixels(4.0), editor.mEndPos);
        assertTrue(editor.mInfo.getText().toString().startsWith("Sunny Day, 8000 Hz"));

        editor.mPlayButton.performClick();
        assertTrue(editor.isPlaying() && editor.mPlayer.isPlaying());
        editor.mPlayButton.performClick();
        assertFalse(editor.isPlaying());

        type(editor.mStartText, "1.5");
        type(editor.mEndText, "2.5");
        // Typed times move the markers; converting back to milliseconds is allowed up to one
        // pixel's worth of error.
        assertEquals(waveform.secondsToPixels(1.5), editor.getSelectionStart());
        int startMs = waveform.pixelsToMillisecs(editor.mStartPos);
        int endMs = waveform.pixelsToMillisecs(editor.mEndPos);
        assertEquals(1500, startMs, 1000 / waveform.pixelsPerSecond());
        assertEquals(2500, endMs, 1000 / waveform.pixelsPerSecond());
        // Each drawn frame updates the display: play stops at the end marker, and each press plays the selection again.
        for (int round = 0; round < 2; round++) {
            editor.mPlayButton.performClick();
            editor.waveformDraw();
            assertTrue(editor.isPlaying());
            // Fifteen 100 ms frames make 1.5 s, longer than the 1 s selection, so playback must
            // have reached the end marker.
            for (int frame = 0; frame < 15; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                editor.waveformDraw();
            }
            assertFalse(editor.isPlaying());
        }

        // Saving is expected to finish with RESULT_OK and a trimmed file inside the trim folder.
        editor.findViewById(R.id.btn_save).performClick();
        HomeTest.idleUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent trimmed = shadowOf(editor).getResultIntent();
        File cut = new File(trimmed.getStringExtra("trimSong"));
        assertEquals(app.getString(R.string.temp_song_trim_folder), cut.getParentFile().getName());
        SoundFileLoader cutFile = SoundFileLoader.create(cut.getPath(), null);
        // The cut holds (endMs - startMs) * 8000 / 1000 samples, 8000 for exactly 1000 ms. It
        // starts at 1.5 s, in the loud half, and ends at 2.5 s, in the quiet half. abs is used
        // because the square wave's sign depends on phase.
        assertEquals((endMs - startMs) * RATE / 1000, cutFile.getNumSamples());
        assertEquals(8000, Math.abs(cutFile.samples[0]));
        assertEquals(2000, Math.abs(cutFile.samples[cutFile.getNumSamples() - 1]));

        // The editor's result passes through the song screen, which finishes, and its own result
        // goes to the movie screen, whose controller should then hold the cut's path.
        shadowOf(select).receiveResult(edit, Activity.RESULT_OK, trimmed);
        assertTrue(select.isFinishing());
        Intent music = shadowOf(select).getResultIntent();
        shadowOf(movie).receiveResult(pick, Activity.RESULT_OK, music);
        assertEquals(cut.getPath(), movie.exportController.videoPath);
    }

    @Test
    public void unsupportedExtensionShowsTheErrorAndTheSecondAsksToReport() throws Exception {
        File mp3 = new File(song.getParentFile(), "song.mp3");
        // An empty file: the extension is rejected before any decoding.
        new FileOutputStream(mp3).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        RingdroidEditActivity editor = openEditor(mp3.getPath());
        AlertDialog alert = latestAlert();
        assertEquals(app.getString(R.string.bad_extension_error) + " mp3",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        click(alert, AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        // The first error is only counted, with no reporting prompt.
        assertEquals(1, editorPrefs(app).getInt("error_count", 0));

        // The second error asks whether errors may be reported; "Later" asks again after 2 * 1 + 1.
        File bare = new File(song.getParentFile(), "noextension");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bare.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        RingdroidEditActivity second = openEditor(bare.getPath());
        alert = latestAlert();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString()
                .startsWith(app.getString(R.string.no_extension_error)));
        click(alert, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(second.isFinishing());
        // "Later" stores the next check at 2 * 1 + 1 = 3 and leaves the allowed flag at 0.
        assertEquals(3, editorPrefs(app).getInt("err_server_check", 0));
        assertEquals(0, editorPrefs(app).getInt("err_server_allowed", 0));
    }

    @Test
    public void leavingAfterEnoughSongsAsksForStatsAndLaterDoublesTheThreshold() throws Exception {
        // Seeds one earlier success, so this editor's load makes two, enough for the stats prompt
        // when leaving.
        editorPrefs(app).edit().putInt("success_count", 1).commit();
        RingdroidEditActivity editor = openEditor(song.getPath());
        editor.onBackPressed();
        AlertDialog prompt = latestAlert();
        click(prompt, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(editor.isFinishing());
        // "Later" stores the next stats threshold as 4.
        assertEquals(4, editorPrefs(app).getInt("stats_server_check", 0));

        // Three successes stay below the new threshold: back leaves at once.
        RingdroidEditActivity again = openEditor(song.getPath());
        // Cleared after loading so that any dialog seen below could only come from pressing back.
        ShadowDialog.reset();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // At four the prompt returns; "Never" stores the refusal and leaves.
        RingdroidEditActivity third = openEditor(song.getPath());
        third.onBackPressed();
        click(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
        // "Never" is stored as 2 in stats_server_allowed.
        assertEquals(2, editorPrefs(app).getInt("stats_server_allowed", 0));
        assertTrue(third.isFinishing());
    }

    @Test
    public void zoomKeepsTheStartMarkerAtItsTime() throws Exception {
        RingdroidEditActivity editor = openEditor(song.getPath());
        WaveformView waveform = editor.mWaveformView;
        type(editor.mStartText, "1.0");
        // Picks a zoom level one below the current one, or 1 when already at 0, so the level
        // always changes.
        int level = waveform.getZoomLevel() > 0 ? waveform.getZoomLevel() - 1 : 1;
        // The zoom task runs on this thread, so its effects can be checked at once; the start
        // marker must stay within one pixel of 1.0 s at the new scale.
        new RingdroidZoomTask(editor, level).run();
        assertEquals(level, waveform.getZoomLevel());
        assertEquals(waveform.secondsToPixels(1.0), editor.mStartPos, 1);
    }
}
