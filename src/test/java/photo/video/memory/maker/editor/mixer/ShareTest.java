/*
 * Drives the share screen, the reminder alarm and notification, the boot receiver, the creations
 * list and the second share screen under Robolectric. It then checks what they leave behind: files
 * on disk, rows in the reminder database, scheduled alarms, the boot receiver's enabled state and
 * the intents started. Each test writes small videos with video() and opens the share screen with
 * share(), which is what adds a reminder row and arms its alarm; rows(), alarm() and bootEnabled()
 * read that state back. setUp points external storage at a fresh temporary folder and empties
 * FileProvider's static root cache before and after every test, so content URIs resolve against
 * the current folder. idle() must run after broadcasts, menu clicks and dialog clicks, because
 * their work is queued on the main looper.
 */
package photo.video.memory.maker.editor.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.store.AppConstants;
import app.data.store.ReminderDbHelper;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.VideoCreationActivity;
import photo.video.memory.maker.editor.mixer.utils.BootReceiver;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

/** Share and remind, the reminder, my creations and the other share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * One day in milliseconds: 24*60*60 is the int 86400, and the long 1000L makes the product
     * 86,400,000 as a long. That keeps 90 * DAY = 7,776,000,000 exact, which would overflow an
     * int.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application app;
    /**
     * Shadow of the application's AlarmManager, taken once in setUp; alarm() searches its
     * scheduled alarms.
     */
    private ShadowAlarmManager alarms;

    /**
     * A new folder for each test, deleted afterwards; setUp makes it the external storage root.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Storage is redirected first, so no FileProvider root is built from the previous test's
     * folder once the cache is cleared.
     */
    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's storage in a static cache, so it is
        // emptied.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        // The same method also runs as @After, so the cache is empty at both the start and the end
        // of each test.
        clearFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Reaches the private static field by reflection, so get(null) needs no instance. If the field
     * is renamed, getDeclaredField throws NoSuchFieldException and every test fails in setUp.
     */
    @After
    public void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Writes vid_<time>.mp4 into the app folder, as the movie screen saves it. */
    private File video(long time) throws Exception {
        // The name's vid_<time>.mp4 form is what the share-menu test later checks at the end of
        // the content URI's path.
        File file = new File(AppFolders.getFolder(app, app.getString(R.string.app_name)), "vid_" + time + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few fixed bytes, so the file is not empty.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The modification time is set to the same instant that is in the name and that share()
        // passes as the creation date.
        file.setLastModified(time);
        return file;
    }

    /** Opens the share screen as the movie screen does after saving. */
    private ShareVideoActivity share(File video, long time) {
        // The creation date is passed as a string; the reminder row stores it unchanged, so
        // 1700000000000L reads back as "1700000000000".
        Intent intent = new Intent(app, ShareVideoActivity.class)
                .putExtra("videoPath", video.getPath()).putExtra("VideoCreationDate", String.valueOf(time));
        // setup() runs the whole startup lifecycle, so the reminder row and its alarm exist as
        // soon as this returns.
        return Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
    }

    /**
     * Returns every reminder row in ascending id order, each as {id, creationdate, videouri}
     * strings. An empty table gives an empty list.
     */
    private List<String[]> rows() {
        SQLiteDatabase db = new ReminderDbHelper(app).getReadableDatabase();
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id, creationdate, videouri FROM ReminderTable ORDER BY id", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        return rows;
    }

    /**
     * Finds an alarm by its PendingIntent's request code, which the tests treat as the reminder
     * id. It returns null when nothing matches, and the deletion tests use that null to show an
     * alarm was cancelled.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(int id) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (shadowOf(a.operation).getRequestCode() == id) {
                return a;
            }
        }
        return null;
    }

    /**
     * Only an explicit ENABLED state counts; the default, unset state returns false.
     */
    private boolean bootEnabled() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    /**
     * Runs every task on the main looper that is due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sub-buttons of the circular share menu, in their order: any app, Instagram, WhatsApp, Facebook. */
    private static List<View> shareMenu(ViewGroup group, List<View> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SubActionButton) {
                found.add(((ViewGroup) child).getChildAt(0));
            } else if (child instanceof ViewGroup) {
                shareMenu((ViewGroup) child, found);
            }
        }
        return found;
    }

    /**
     * Registers the duration in milliseconds for this path with ShadowMediaPlayer, then prepares a
     * player on it, so getDuration() reports that length to the screen's listener.
     */
    private static MediaPlayer player(String path, int duration) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        return player;
    }

    @Test
    public void shareStoresReminderAndSharesTheVideo() throws Exception {
        File file = video(1700000000000L);
        ShareVideoActivity activity = share(file, 1700000000000L);

        List<String[]> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("1700000000000", rows.get(0)[1]);
        assertEquals(file.getPath(), rows.get(0)[2]);
        int id = Integer.parseInt(rows.get(0)[0]);
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(id);
        assertNotNull(alarm);
        // The reminder repeats every 90 days: 90 × 86,400,000 = 7,776,000,000 ms.
        assertEquals(90 * DAY, alarm.interval);
        // The alarm's broadcast carries the reminder id as a string extra, not as an int.
        assertEquals(String.valueOf(id), shadowOf(alarm.operation).getSavedIntent().getStringExtra(AppConstants.reminderIdKey));
        // While a reminder exists, the boot receiver is enabled so the alarms can be armed again
        // after a restart.
        assertTrue(bootEnabled());
        // The reminders are kept in the app's own database folder.
        assertTrue(app.getDatabasePath("ReminderDatabase").exists());

        // The player reports the video's length; the labels and seek bar follow it.
        VideoView videoView = activity.findViewById(R.id.vvScreen);
        assertEquals(file.getPath(), shadowOf(videoView).getVideoPath());
        // The shadow VideoView stores the listener but never prepares, so it is called directly.
        // 65000 ms is 65 s, which is 1 min 5 s and shows as "01:05".
        shadowOf(videoView).getOnPreparedListener().onPrepared(player(file.getPath(), 65000));
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tvSeekRight)).getText().toString());
        activity.findViewById(R.id.ivBtnPreview).performClick();
        assertTrue(videoView.isPlaying());

        // Share menu: open it, share to any app, then to WhatsApp, which is not installed.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The floating menu button sits directly under the content view; clicking it opens the
        // circular menu.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatingActionButton) {
                content.getChildAt(i).performClick();
            }
        }
        // Lets the menu's opening work run, so the sub-buttons are attached before they are
        // collected.
        idle();
        List<View> menu = shareMenu(content, new ArrayList<>());
        assertEquals(4, menu.size());
        menu.get(0).performClick();
        // Each call takes the next started intent off the queue. The first is a chooser that wraps
        // the SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video goes out as a content URI from the app's FileProvider, not as a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("photo.video.memory.maker.editor.mixer.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/vid_1700000000000.mp4"));
        // The third sub-button targets an app that is not installed, so the screen opens that
        // app's store page instead of sharing.
        menu.get(2).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());

        // Home starts the first screen and finishes the share screen.
        activity.findViewById(R.id.iv_home).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alarmNotifiesAndOpensTheVideo() throws Exception {
        File file = video(1700000001000L);
        share(file, 1700000001000L);
        int id = Integer.parseInt(rows().get(0)[0]);

        // Sends the alarm's saved intent as a broadcast directly, instead of moving the clock
        // forward 90 days.
        app.sendBroadcast(shadowOf(alarm(id).operation).getSavedIntent());
        idle();
        // A later reminder's notification leaves the earlier one opening its own video.
        share(video(1700000001500L), 1700000001500L);
        // The second reminder gets a higher id, so it is row 1 in id order.
        app.sendBroadcast(shadowOf(alarm(Integer.parseInt(rows().get(1)[0])).operation).getSavedIntent());
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notifications stay, so each reminder must use its own notification id;
        // getNotification(id) finds the earlier one by its reminder id.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        Notification older = shadowOf(nm).getNotification(id);
        assertEquals(app.getString(R.string.notificaion), older.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens the creations screen with the reminder id and the video
        // path.
        Intent open = shadowOf(older.contentIntent).getSavedIntent();
        assertEquals(VideoCreationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra(AppConstants.reminderIdKey, -1));

        // Opened from a reminder, the creations screen shows its video overlay at once, with the
        // reminder's own file.
        VideoCreationActivity creations = Robolectric.buildActivity(VideoCreationActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.fm_video).getVisibility());
        assertEquals(file.getPath(), shadowOf(creations.videoView).getVideoPath());

        // A reminder whose video lies outside the shared folders opens with a toast, not a crash.
        open.putExtra(AppConstants.videoUriKey, new File(storage.getRoot().getParentFile(), "gone.mp4").getPath());
        Robolectric.buildActivity(VideoCreationActivity.class, open).setup();
        assertEquals("Memory Not Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bootArmsTheActiveRemindersAgain() throws Exception {
        // Two reminders give two rows and two alarms.
        share(video(1700000002000L), 1700000002000L);
        share(video(1700000003000L), 1700000003000L);
        // A reboot clears every alarm.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(a.operation);
        }
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The boot broadcast arms the alarms again from the database rows.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        for (String[] row : rows()) {
            ShadowAlarmManager.ScheduledAlarm alarm = alarm(Integer.parseInt(row[0]));
            assertNotNull(alarm);
            assertEquals(90 * DAY, alarm.interval);
            // Each armed alarm carries the video path stored in its own row.
            assertEquals(row[2], shadowOf(alarm.operation).getSavedIntent().getStringExtra(AppConstants.videoUriKey));
        }
        // Exactly two: no reminder is armed twice.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void creationsListOldestFirstAndDelete() throws Exception {
        File older = video(1700000004000L);
        File newer = video(1700000005000L);
        // The newer video is shared first, so it gets the lower id and comes first in rows(),
        // which is ordered by id.
        share(newer, 1700000005000L);
        share(older, 1700000004000L);
        List<String[]> rows = rows();
        int olderId = Integer.parseInt(rows.get(1)[0]);
        int newerId = Integer.parseInt(rows.get(0)[0]);

        VideoCreationActivity activity = Robolectric.buildActivity(VideoCreationActivity.class,
                new Intent(app, VideoCreationActivity.class)).setup().get();
        assertEquals(2, activity.pagerAdapter.getCount());
        // The list puts the older file first even though it was shared second.
        assertEquals(older.getPath(), activity.getVideoFiles().get(0));
        // Without a reminder intent, the overlay starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fm_video).getVisibility());

        // Each page's play button opens the overlay with that page's video.
        ArrayList<View> plays = new ArrayList<>();
        // Play buttons are found by their content description "Play"; there is one per page.
        activity.ultraViewPager.findViewsWithText(plays, "Play", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(2, plays.size());
        List<String> played = new ArrayList<>();
        for (View play : plays) {
            play.performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.fm_video).getVisibility());
            played.add(shadowOf(activity.videoView).getVideoPath());
            activity.findViewById(R.id.iv_close).performClick();
        }
        assertTrue(played.contains("file://" + older.getPath()) && played.contains("file://" + newer.getPath()));
        // A page whose video ends stops that video, not the last page made.
        for (View play : plays) {
            VideoView page = ((View) play.getParent()).findViewById(R.id.videoView);
            // pagerAdapter.videoView holds only the last page built, so each other page is
            // completed and must stop its own view.
            if (page != activity.pagerAdapter.videoView) {
                shadowOf(page).getOnCompletionListener().onCompletion(null);
                assertEquals(ShadowVideoView.STOP, shadowOf(page).getCurrentVideoState());
            }
        }
        // The last-built page's view was never completed, so it must still not be stopped.
        assertNotEquals(ShadowVideoView.STOP, shadowOf(activity.pagerAdapter.videoView).getCurrentVideoState());

        // Delete acts on the page on screen, the first one, which holds the older video.
        activity.findViewById(R.id.iv_delete).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion's follow-up work runs on the looper before the checks.
        idle();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(1, rows().size());
        assertEquals(String.valueOf(newerId), rows().get(0)[0]);
        // The older reminder's alarm is cancelled, the newer one's stays, and its row keeps the
        // boot receiver enabled.
        assertEquals(null, alarm(olderId));
        assertNotNull(alarm(newerId));
        assertTrue("the newer reminder is restored after a reboot", bootEnabled());
        // The deleted page is also removed from the pager.
        assertEquals(1, activity.pagerAdapter.getCount());
    }

    @Test
    public void otherShareScreenSharesAndDeletes() throws Exception {
        // A video in a folder whose name holds '.' and '_' still finds its reminder.
        File file = new File(storage.getRoot(), "DCIM/My.Videos_1/vid_1700000006000.mp4");
        file.getParentFile().mkdirs();
        // renameTo returns false on failure instead of throwing, so its result is asserted.
        assertTrue(video(1700000006000L).renameTo(file));
        share(file, 1700000006000L);
        int id = Integer.parseInt(rows().get(0)[0]);

        ShareCreationVideoActivity activity = Robolectric.buildActivity(ShareCreationVideoActivity.class,
                new Intent(app, ShareCreationVideoActivity.class).putExtra("videoPath", file.getPath())).setup().get();
        // 3000 ms is 3 s, shown as "00:03".
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player(file.getPath(), 3000));
        assertEquals("00:03", activity.durationText.getText().toString());
        // No ad came, so the ad box is gone; the seek bar stays at the bottom, the video above it.
        idle();
        View seek = activity.findViewById(R.id.ll_seek);
        assertEquals(View.GONE, activity.frmlay.getVisibility());
        // The seek bar's bottom edge meets its parent's bottom edge, and the video area ends where
        // the seek bar begins.
        assertEquals(((View) seek.getParent()).getHeight(), seek.getBottom());
        assertEquals(seek.getTop(), activity.findViewById(R.id.VideoViewRelative).getBottom());

        // Share wraps a SEND intent in a chooser, as on the first screen.
        activity.findViewById(R.id.iv_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("photo.video.memory.maker.editor.mixer.fileprovider", uri.getAuthority());

        activity.findViewById(R.id.iv_delete).performClick();
        // This dialog is androidx's AlertDialog, which does not extend the platform AlertDialog,
        // so it is taken through the general dialog shadow.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        // Deleting the last video removes its row and alarm, and with no reminders left the boot
        // receiver is disabled.
        assertTrue(rows().isEmpty());
        assertEquals(null, alarm(id));
        assertFalse(bootEnabled());
        // After the delete, the screen opens the creations list and finishes.
        assertEquals(VideoCreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
