/*
 * One gallery entry: a path string plus a selection flag that starts as false.
 */
package app.ui.listener;

public class GalleryItem {
    public String path;
    public boolean selected = false;
}
