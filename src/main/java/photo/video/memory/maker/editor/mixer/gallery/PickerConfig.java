/*
 * Holds the picker's options and carries them between activities as a Parcelable. A new instance
 * has every flag false, limit and requestCode 0, strings null and quality 100. writeToParcel and
 * the Parcel constructor move the eleven fields in one fixed order, and CREATOR is how Android
 * rebuilds the object on the receiving side.
 */
package photo.video.memory.maker.editor.mixer.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the image picker shows and how it returns, passed to it as the "ImagePickerConfig" extra.
 */
public class PickerConfig implements Parcelable {

    private boolean folderMode;
    private boolean includeVideo;
    private String folderTitle;
    private boolean multiSelect;
    /**
     * No range is enforced here.
     */
    private int limit;
    public String toolbarColor;
    private boolean showCamera;
    /** JPEG quality of a camera photo, 0 to 100. */
    public int quality = 100;
    private boolean returnAfterCapture;
    private boolean cameraOnly;
    /**
     * There is no setter, so this is 0 unless a parcel carried another value.
     */
    private int requestCode;

    public PickerConfig() {
    }

    /**
     * Must read exactly the order and types that writeToParcel writes; a field added or moved on
     * only one side shifts every later value.
     */
    protected PickerConfig(Parcel in) {
        // Booleans travel as a single byte, and any nonzero byte reads back as true.
        folderMode = in.readByte() != 0;
        includeVideo = in.readByte() != 0;
        folderTitle = in.readString();
        multiSelect = in.readByte() != 0;
        limit = in.readInt();
        toolbarColor = in.readString();
        showCamera = in.readByte() != 0;
        quality = in.readInt();
        returnAfterCapture = in.readByte() != 0;
        cameraOnly = in.readByte() != 0;
        requestCode = in.readInt();
    }

    public boolean isFolderMode() {
        return folderMode;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setIncludeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setReturnAfterCapture(boolean returnAfterCapture) {
        this.returnAfterCapture = returnAfterCapture;
    }

    public boolean isCameraOnly() {
        return cameraOnly;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 or 0, matching the != 0 test on the reading side.
        dest.writeByte((byte) (folderMode ? 1 : 0));
        dest.writeByte((byte) (includeVideo ? 1 : 0));
        dest.writeString(folderTitle);
        dest.writeByte((byte) (multiSelect ? 1 : 0));
        dest.writeInt(limit);
        dest.writeString(toolbarColor);
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeInt(quality);
        dest.writeByte((byte) (returnAfterCapture ? 1 : 0));
        dest.writeByte((byte) (cameraOnly ? 1 : 0));
        dest.writeInt(requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to unparcel the class.
     */
    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel in) {
            return new PickerConfig(in);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
