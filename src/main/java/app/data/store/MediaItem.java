/*
 * Holds one media entry's name, path and type as public strings, each starting as an empty string;
 * the setters assign values as given, including null.
 */
package app.data.store;

import java.util.ArrayList;

public class MediaItem {

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
    public String name = "";
    public String path = "";
    public String type = "";

    public static void loadItems(ArrayList<MediaItem> arrayList) {
    }

    public static void saveItems(ArrayList<MediaItem> arrayList) {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
