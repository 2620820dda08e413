package photo.video.memory.maker.editor.mixer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.data.store.Reminder;
import app.data.store.ReminderDbHelper;
import photo.video.memory.maker.editor.mixer.ui.activity.AlarmReceiver;

/**
 * Reminder alarms count elapsed time, which a reboot resets: after the boot this arms again the
 * alarm of every active reminder. AlarmReceiver enables it while reminders are scheduled.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        ReminderDbHelper dbHelper = new ReminderDbHelper(context);
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        for (Reminder reminder : dbHelper.getActiveReminders()) {
            // date is day/month/year with the month counted from 1; time is hour:minute.
            String[] date = reminder.date.split("/");
            String[] time = reminder.time.split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(date[2]));
            calendar.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            calendar.set(Calendar.SECOND, 0);
            if ("true".equals(reminder.repeat)) {
                alarmReceiver.scheduleRepeatingAlarm(context, calendar, reminder.id,
                        repeatInterval(reminder.repeatNo, reminder.repeatType), reminder.creationDate, reminder.videoUri);
            } else {
                alarmReceiver.scheduleAlarm(context, calendar, reminder.id, reminder.creationDate, reminder.videoUri);
            }
        }
        dbHelper.close();
    }

    /** The same interval as the share screen sets: repeatNo minutes, hours, days, weeks or 30-day months. */
    static long repeatInterval(String repeatNo, String repeatType) {
        long minute = 60 * 1000L;
        long unit = "Minute".equals(repeatType) ? minute
                : "Hour".equals(repeatType) ? 60 * minute
                : "Day".equals(repeatType) ? 24 * 60 * minute
                : "Week".equals(repeatType) ? 7 * 24 * 60 * minute
                : "Month".equals(repeatType) ? 30 * 24 * 60 * minute : 0;
        return unit == 0 ? 0 : Integer.parseInt(repeatNo) * unit;
    }
}
