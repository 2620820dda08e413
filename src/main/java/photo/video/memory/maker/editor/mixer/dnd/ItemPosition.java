package photo.video.memory.maker.editor.mixer.dnd;

/**
 * Tag of a grid cell: the position of the item it shows.
 */
public class ItemPosition {
    /**
     * Read at both ends of a drag, so it must match the item the cell shows.
     */
    public int position;

    public ItemPosition(int position) {
        this.position = position;
    }
}
