package app.video.maker.editor.core.main.audio;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.io.File;

import app.audio.SoundFileLoader;

/**
 * Finds out once a week whether the media player seeks accurately: a short silent WAV is played
 * from near its end, and the time until PlaybackCompletionListener stores completionTime tells
 * whether the seek was honoured. The answer is kept in the preferences.
 */
public class PreferenceUtil {
    /**
     * -1 means no completion yet. PlaybackCompletionListener sets it, and runSeekTest polls it.
     */
    public static long completionTime = -1;

    public static final String PREF_SEEK_TEST_RESULT = "seek_test_result";
    public static final String PREF_SEEK_TEST_DATE = "seek_test_date";
    /**
     * Seven days in milliseconds, 604,800,000.
     */
    public static final long TEST_VALID_MSEC = 7L * 24 * 60 * 60 * 1000;

    public static boolean canSeekAccurately(SharedPreferences prefs) {
        long now = System.currentTimeMillis();
        // A test that never ran has date 0, so the first call always runs it.
        if (now - prefs.getLong(PREF_SEEK_TEST_DATE, 0) < TEST_VALID_MSEC) {
            return prefs.getBoolean(PREF_SEEK_TEST_RESULT, false);
        }
        boolean result = runSeekTest();
        prefs.edit().putBoolean(PREF_SEEK_TEST_RESULT, result).putLong(PREF_SEEK_TEST_DATE, now).commit();
        return result;
    }

    static boolean runSeekTest() {
        File file = null;
        MediaPlayer player = null;
        try {
            // Two seconds of silence; a seek to 1.5 s leaves half a second to play.
            file = File.createTempFile("seektest", ".wav");
            int rate = 8000;
            SoundFileLoader.writeWav(file, new short[rate * 2], 0, rate * 2, rate, 1);
            player = new MediaPlayer();
            player.setAudioStreamType(3);
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            // Reset before the listener is attached, so a value from an earlier run is never read.
            completionTime = -1;
            player.setOnCompletionListener(new PlaybackCompletionListener());
            player.seekTo(1500);
            long start = System.currentTimeMillis();
            player.start();
            // The wait is capped at 3 s, well past the length of the 2 s file.
            while (completionTime < 0 && System.currentTimeMillis() - start < 3000) {
                Thread.sleep(10);
            }
            // Under 1200 ms means playback began near 1.5 s, while an ignored seek plays about 2
            // s. A timeout or an error counts as inaccurate.
            return completionTime > 0 && completionTime - start < 1200;
        } catch (Exception e) {
            return false;
        } finally {
            if (player != null) {
                player.release();
            }
            if (file != null) {
                // The temp file is removed whether the test passed, failed or threw.
                file.delete();
            }
        }
    }
}
