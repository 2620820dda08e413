package app.ui.transfer;

/**
 * One transition choice: thumbnail resource, label text and the effect it applies.
 */
public class TransferItem {
    public int imageResId;
    public String label;
    public c.e.a.b_2 animation;

    public TransferItem(int imageResId, String text, c.e.a.b_2 animation) {
        this.imageResId = imageResId;
        this.label = text;
        this.animation = animation;
    }
}
