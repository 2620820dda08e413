/*
 * Holds one transition choice: the drawable resource id and label shown in its list row, plus the
 * PhotoMovieFactory movie type passed on when it is picked.
 */
package app.ui.transfer;

import com.hw.photomovie.PhotoMovieFactory;

public class TransferItem {
    public int imageResId;
    public String label;
    public PhotoMovieFactory.PhotoMovieType animation;

    public TransferItem(int imageResId, String text, PhotoMovieFactory.PhotoMovieType animation) {
        this.imageResId = imageResId;
        this.label = text;
        this.animation = animation;
    }
}
