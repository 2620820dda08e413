/*
 * Opens notificationDB.db at schema version 1 and creates tbl_notification, with autoincremented
 * ids and a text video_uri column.
 */
package app.data.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NotificationDbHelper extends SQLiteOpenHelper {

    public NotificationDbHelper(Context context) {
        super(context, "notificationDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("create table tbl_notification( id integer primary key AUTOINCREMENT, video_uri text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {

        // An upgrade drops the table and recreates it empty, so every stored row is lost whenever
        // the version number rises.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "tbl_notification");
        sQLiteDatabase.execSQL("create table tbl_notification( id integer primary key AUTOINCREMENT, video_uri text)");
    }
}
