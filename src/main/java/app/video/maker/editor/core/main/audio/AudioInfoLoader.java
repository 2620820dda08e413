/*
 * Gathers the title, artist, album, year and genre for one audio file path by querying MediaStore
 * through the activity's managed cursors. The constructor sets defaults and a title from the file
 * name, then calls loadMetadata. It swallows any exception, so whatever was set before a failure
 * remains. loadMetadata maps genre ids to names, picks a genre whose member list contains the
 * path, then reads the media row whose _data equals the path.
 */
package app.video.maker.editor.core.main.audio;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Iterator;

public class AudioInfoLoader {
    public String album;
    public String artist;
    public Activity context;
    public String genre;
    public String filePath;
    public String title;
    public int year;
    public Uri baseUri;

    public AudioInfoLoader(Activity activity, String filePath) {
        this.baseUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        this.context = null;
        this.filePath = "";
        this.title = "";
        this.artist = "";
        this.album = "";
        this.genre = "";
        // -1 marks an unknown year; it is also restored when the path has no media row.
        this.year = -1;
        this.context = activity;
        this.filePath = filePath;
        this.title = getTitleFromPath(filePath);
        try {
            loadMetadata();
        } catch (Exception unused) {
        }
    }

    /**
     * Returns the named column's text from the cursor's current row, treating an empty string like
     * null; throws if the column does not exist.
     */
    public final String getStringColumn(Cursor cursor, String str) {
        String string = cursor.getString(cursor.getColumnIndexOrThrow(str));
        if (string == null || string.length() <= 0) {
            return null;
        }
        return string;
    }

    public final void loadMetadata() {
        HashMap hashMap = new HashMap();
        Cursor managedQuery = this.context.managedQuery(this.baseUri, new String[]{"_id", "name"}, null, null, null);
        managedQuery.moveToFirst();
        while (!managedQuery.isAfterLast()) {
            hashMap.put(managedQuery.getString(0), managedQuery.getString(1));
            managedQuery.moveToNext();
        }
        this.genre = "";
        // The genre is the first one whose members include this file
        Iterator it = hashMap.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str = (String) it.next();
            // Each probe queries the genre's members URI for a row whose _data equals the path; a
            // nonzero count means the file belongs to that genre.
            if (this.context.managedQuery(Uri.parse(this.baseUri.toString() + "/" + str + "/members"), new String[]{"_data"}, "_data = ?", new String[]{this.filePath}, null).getCount() != 0) {
                this.genre = (String) hashMap.get(str);
                break;
            }
        }
        Cursor managedQuery2 = this.context.managedQuery(MediaStore.Audio.Media.getContentUriForPath(this.filePath), new String[]{"_id", "title", "artist", "album", "year", "_data"}, "_data = ?", new String[]{this.filePath}, null);
        // No media row for this path: fall back to the file-name title with empty artist and
        // album, leaving the genre found above.
        if (managedQuery2.getCount() == 0) {
            this.title = getTitleFromPath(this.filePath);
            this.artist = "";
            this.album = "";
            this.year = -1;
            return;
        }
        managedQuery2.moveToFirst();
        // An empty title becomes null here and is then replaced by the file-name title; empty
        // artist and album stay null rather than "".
        this.title = getStringColumn(managedQuery2, "title");
        String str2 = this.title;
        if (str2 == null || str2.length() == 0) {
            this.title = getTitleFromPath(this.filePath);
        }
        this.artist = getStringColumn(managedQuery2, "artist");
        this.album = getStringColumn(managedQuery2, "album");
        Integer valueOf = Integer.valueOf(managedQuery2.getInt(managedQuery2.getColumnIndexOrThrow("year")));
        this.year = valueOf != null ? valueOf.intValue() : -1;
    }

    /**
     * Takes the text between the last slash and the last dot: "/sdcard/Music/song.mp3" gives
     * "song". With no dot after the last slash the whole name is the title.
     */
    public final String getTitleFromPath(String str) {
        int slash = str.lastIndexOf(47);
        int dot = str.lastIndexOf(46);
        // With no slash, lastIndexOf gives -1 and the substring starts at 0, e.g. "clip.wav" gives
        // slash -1, dot 4, so "clip".
        return str.substring(slash + 1, dot > slash ? dot : str.length());
    }
}
