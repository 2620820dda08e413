package app.ui.transfer;

import lib.transition.effect.TransferType;

/**
 * One transition choice: thumbnail resource, label text and the effect it applies.
 */
public class TransferItem {
    public int imageResId;
    public String label;
    public TransferType animation;

    public TransferItem(int imageResId, String text, TransferType animation) {
        this.imageResId = imageResId;
        this.label = text;
        this.animation = animation;
    }
}
