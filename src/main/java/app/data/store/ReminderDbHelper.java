package app.data.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReminderDbHelper extends SQLiteOpenHelper
{
    public ReminderDbHelper(Context context)
    {
        // Passing a full path instead of a bare name makes SQLiteOpenHelper open the file at that
        // location.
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
        // Guards against a downgrade call reaching the drop below.
        if (oldVersion >= newVersion) {
            return;
        }
        // Any real upgrade deletes all reminders before recreating the same schema.
        db.execSQL("DROP TABLE IF EXISTS ReminderTable");
        db.execSQL("CREATE TABLE ReminderTable(id INTEGER PRIMARY KEY,title TEXT,creationdate TEXT,videouri TEXT,date TEXT,time INTEGER,repeat BOOLEAN,repeat_no " +
                "INTEGER,repeat_type TEXT,active BOOLEAN)");
    }
}
