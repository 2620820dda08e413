/*
 * Schedules reminder alarms with AlarmManager and, when one fires, posts a notification that opens
 * VideoCreationActivity. scheduleAlarm and scheduleRepeatingAlarm build a broadcast aimed back at
 * this receiver. It carries the reminder id as a string plus a creation date and a video URI, uses
 * the id as its request code, and enables BootReceiver. onReceive parses the id back to an int and
 * passes it with the URI to showNotification. That method reuses the id as both notification id
 * and PendingIntent request code. cancelAlarm rebuilds a matching broadcast to cancel it and
 * disables BootReceiver once ReminderDbHelper reports no active reminders.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;

import app.data.store.AppConstants;
import app.data.store.ReminderDbHelper;
import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.utils.BootReceiver;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * alarmManager and pendingIntent are overwritten by every schedule or cancel call;
     * mNotificationManager is fetched lazily on the first notification.
     */
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;
    public NotificationManager mNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The id arrives as a string because the schedule methods store it with Integer.toString;
        // a missing or non-numeric extra makes parseInt throw here.
        int reminderId = Integer.parseInt(intent.getStringExtra(AppConstants.reminderIdKey));
        intent.getStringExtra(AppConstants.videoCreationDateKey);
        String str_uri = intent.getStringExtra(AppConstants.videoUriKey);
        showNotification("Memory Reminder", context, reminderId, str_uri);
    }

    public void showNotification(String message, Context context, int reminderID, String videoPathUri) {

        // The channel id and its visible name are both the app name string, so changing that
        // string makes a new channel on Android O and later.
        String CHANNEL_ID = context.getString(R.string.app_name);
        CharSequence name = context.getString(R.string.app_name);

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder mBuilder;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once, and Android keeps an existing channel's importance
            // and vibration, so edits to these settings don't reach devices that already have the
            // channel.
            if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.enableVibration(true);
                // Android reads the pattern as alternating off/on durations in milliseconds, so it
                // starts with a 100 ms pause and then vibrates for 200 ms.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotificationManager.createNotificationChannel(mChannel);
            }

            // Create a notification and set the notification channel.
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

            // CLEAR_TOP with SINGLE_TOP reuses a VideoCreationActivity already on top of the task,
            // delivering the new extras to it instead of stacking another copy.
            Intent notifyIntent = new Intent(context, VideoCreationActivity.class);
            notifyIntent.putExtra(AppConstants.reminderIdKey, reminderID);
            notifyIntent.putExtra(AppConstants.videoUriKey, videoPathUri);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Using the reminder id as the request code gives each reminder its own PendingIntent;
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, reminderID, notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setContentTitle(message);
            mBuilder.setSmallIcon(R.drawable.icon128); // notification icon
            mBuilder.setContentText(context.getString(R.string.notificaion));
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setTicker(message);
            mBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Pre-O branch: it builds the same notification, and setPriority stands in for the
            // channel importance that older versions lack.
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

            Intent notifyIntent = new Intent(context, VideoCreationActivity.class);
            notifyIntent.putExtra(AppConstants.reminderIdKey, reminderID);
            notifyIntent.putExtra(AppConstants.videoUriKey, videoPathUri);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, reminderID, notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setContentTitle(message);
            mBuilder.setSmallIcon(R.drawable.icon128); // notification icon
            mBuilder.setContentText(context.getString(R.string.notificaion));
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setTicker(message);
            mBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        }

        Notification notification = mBuilder.build();
        // Notifying with the reminder id replaces an earlier notification for the same reminder
        // instead of adding another.
        mNotificationManager.notify(reminderID, notification);
    }

    public void cancelAlarm(Context context, int notificationID) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // PendingIntent matching compares request code and intent target but not extras, so this
        // bare intent with the same id finds the alarm that a schedule method set.
        Intent intent = new Intent(context, AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, notificationID, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        // Disable the boot receiver once no active reminder is left to restore after a reboot
        ReminderDbHelper dbHelper = new ReminderDbHelper(context);
        // The helper is closed before deciding; a non-empty active list keeps BootReceiver
        // enabled.
        boolean remindersLeft = !dbHelper.getActiveReminders().isEmpty();
        dbHelper.close();
        if (remindersLeft) {
            return;
        }
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }

    /**
     * Repeating variant: the wall-clock target becomes an elapsed-realtime trigger by adding
     * (target minus now) to SystemClock.elapsedRealtime(). With a target of 10:30 and a current
     * time of 10:00, diff_time is 1,800,000 ms, so the first alarm fires in 30 minutes and then
     * every interval ms. A target already past gives a trigger time in the past, which
     * AlarmManager fires at once.
     */
    public void scheduleRepeatingAlarm(Context context, Calendar cal_set, int notificationID, long interval, String video_date, String video_uri_path) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(AppConstants.reminderIdKey, Integer.toString(notificationID));
        intent.putExtra(AppConstants.videoCreationDateKey, video_date);
        intent.putExtra(AppConstants.videoUriKey, video_uri_path);
        // FLAG_CANCEL_CURRENT drops any existing PendingIntent with this id, so the new extras
        // take effect.
        pendingIntent = PendingIntent.getBroadcast(context, notificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar cal_now = Calendar.getInstance();
        long diff_time = cal_set.getTimeInMillis() - cal_now.getTimeInMillis();

        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + diff_time, interval, pendingIntent);

        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Every scheduling call enables BootReceiver, and cancelAlarm disables it again.
        // DONT_KILL_APP keeps the running process alive during the change.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * One-shot variant: it uses the same wall-clock to elapsed-realtime conversion and sets a
     * single alarm instead of a repeating one.
     */
    public void scheduleAlarm(Context context, Calendar cal_set, int notificationID, String video_date, String video_uri_path) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(AppConstants.reminderIdKey, Integer.toString(notificationID));
        intent.putExtra(AppConstants.videoCreationDateKey, video_date);
        intent.putExtra(AppConstants.videoUriKey, video_uri_path);
        pendingIntent = PendingIntent.getBroadcast(context, notificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar cal_now = Calendar.getInstance();
        long diff_time = cal_set.getTimeInMillis() - cal_now.getTimeInMillis();
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
                + diff_time, pendingIntent);
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
