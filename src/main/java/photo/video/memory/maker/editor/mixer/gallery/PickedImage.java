package photo.video.memory.maker.editor.mixer.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An image chosen in the picker or taken with the camera. The picker returns a parcelable list;
 * home hands the list on to the editor as a serializable extra.
 */
public class PickedImage implements Parcelable, Serializable {

    /**
     * id and name are only carried through parcels and serialization; only path has a getter.
     */
    private final long id;
    private final String name;
    private final String path;

    public PickedImage(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Reads in the order writeToParcel writes: id, name, path. A change to one needs the same
     * change to the other.
     */
    protected PickedImage(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickedImage> CREATOR = new Creator<PickedImage>() {
        @Override
        public PickedImage createFromParcel(Parcel in) {
            return new PickedImage(in);
        }

        @Override
        public PickedImage[] newArray(int size) {
            return new PickedImage[size];
        }
    };
}
