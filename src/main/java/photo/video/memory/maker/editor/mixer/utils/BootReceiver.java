package photo.video.memory.maker.editor.mixer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.data.store.Reminder;
import app.data.store.ReminderDbHelper;
import photo.video.memory.maker.editor.mixer.ui.activity.AlarmReceiver;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

/**
 * Reminder alarms count elapsed time, which a reboot resets: after the boot this arms again the
 * alarm of every active reminder. AlarmReceiver enables it while reminders are scheduled.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts are ignored, so alarms are armed again only after a finished boot.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        ReminderDbHelper dbHelper = new ReminderDbHelper(context);
        // One receiver instance arms the alarms of all reminders.
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        for (Reminder reminder : dbHelper.getActiveReminders()) {
            // date is day/month/year with the month counted from 1; time is hour:minute.
            String[] date = reminder.date.split("/");
            String[] time = reminder.time.split(":");
            // Starting from now means fields not set here, such as milliseconds, keep their
            // current values.
            Calendar calendar = Calendar.getInstance();
            // A date or time part that is not a number throws NumberFormatException, and reminders
            // after it in the loop are not armed.
            calendar.set(Calendar.YEAR, Integer.parseInt(date[2]));
            // Calendar counts months from 0, so a stored "5" becomes 4, May.
            calendar.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            calendar.set(Calendar.SECOND, 0);
            alarmReceiver.scheduleRepeatingAlarm(context, calendar, reminder.id,
                    ShareVideoActivity.repeatIntervalOf(reminder.repeatNo, reminder.repeatType), reminder.creationDate, reminder.videoUri);
        }
        // The helper is closed only after every active reminder has been armed.
        dbHelper.close();
    }
}
