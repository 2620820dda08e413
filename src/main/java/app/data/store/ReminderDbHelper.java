/*
 * Manages the reminder SQLite database at the path from AppConstants and reads its rows back as
 * Reminder objects. Both public lookups go through query, which reads all ten columns with one
 * bound argument, orders the rows by id and turns each row into a Reminder.
 */
package app.data.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ReminderDbHelper extends SQLiteOpenHelper
{
    public ReminderDbHelper(Context context)
    {
        super(context, AppConstants.getReminderDatabasePath(context), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE ReminderTable(id INTEGER PRIMARY KEY,title TEXT,creationdate TEXT,videouri TEXT,date TEXT,time INTEGER,repeat BOOLEAN,repeat_no " +
                "INTEGER,repeat_type TEXT,active BOOLEAN)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Returns without changes unless the version rises; a real upgrade drops and recreates
        // ReminderTable, losing all stored reminders.
        if (oldVersion >= newVersion) {
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS ReminderTable");
        db.execSQL("CREATE TABLE ReminderTable(id INTEGER PRIMARY KEY,title TEXT,creationdate TEXT,videouri TEXT,date TEXT,time INTEGER,repeat BOOLEAN,repeat_no " +
                "INTEGER,repeat_type TEXT,active BOOLEAN)");
    }

    /**
     * The reminder of the video made at creationDate (its file is vid_<creationDate>.mp4); a default
     * Reminder, id 0, when there is none.
     */
    public Reminder getReminder(String creationDate)
    {
        ArrayList<Reminder> reminders = query("creationdate = ?", creationDate);
        // If several rows share a creation date, the one with the lowest id wins, because query
        // orders by id.
        return reminders.isEmpty() ? new Reminder() : reminders.get(0);
    }

    /** The reminders whose alarm is on. */
    public ArrayList<Reminder> getActiveReminders()
    {
        // Only rows whose active value equals the text "true" match; a row that stored the flag as
        // 1 is not returned.
        return query("active = ?", "true");
    }

    private ArrayList<Reminder> query(String selection, String value)
    {
        Cursor cursor = getReadableDatabase().query("ReminderTable", new String[]{"id", "title", "creationdate",
                "videouri", "date", "time", "repeat", "repeat_no", "repeat_type", "active"}, selection,
                new String[]{value}, null, null, "id");
        ArrayList<Reminder> reminders = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Indexes 0 to 9 follow the order of the projection array; every column but id is read
            // as a string, so time, repeat_no and both flags arrive as text.
            reminders.add(new Reminder(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8), cursor.getString(9)));
        }
        // Only the cursor is closed; the database stays open, owned by the helper.
        cursor.close();
        return reminders;
    }
}
