package app.data.store;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import photo.video.memory.maker.editor.mixer.R;

public class AppConstants {
    public static String videoUriKey = "videoURI";
    public static String videoCreationDateKey = "videoCreationDate";

    public static String selectedImageListKey = "selectedImageList";

    public static String reminderIdKey = "Reminder_ID";

    public static String shareText = "Create By Sample Studio:https://play.google.com/store/apps/details?id=photo.video.memory.maker.editor.mixer";

    /**
     * Builds the reminder database path on external storage, so the helper opens a file outside
     * the app's private database directory.
     */
    public static String getReminderDatabasePath(Context context) {
        return new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append(context.getString(R.string.databse_folder)).append(File.separator).append("ReminderDatabase").toString();
    }
}
