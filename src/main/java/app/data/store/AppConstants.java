package app.data.store;

import android.content.Context;

public class AppConstants {
    public static String videoUriKey = "videoURI";
    public static String videoCreationDateKey = "videoCreationDate";

    public static String selectedImageListKey = "selectedImageList";

    public static String reminderIdKey = "Reminder_ID";

    public static String shareText = "Create By Sample Studio:https://play.google.com/store/apps/details?id=photo.video.memory.maker.editor.mixer";

    /**
     * The reminder database path, in the app's private database directory, where no other app
     * can read or change it.
     */
    public static String getReminderDatabasePath(Context context) {
        return context.getDatabasePath("ReminderDatabase").getPath();
    }
}
