/*
 * Gson model of a sticker response: JSON key "success" fills a string and "sticker" a list of
 * StickerItem, both reachable as public fields or through the getters and setters.
 */
package photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StickerCategoryPOJO implements Serializable {

    /**
     * Names must match the JSON keys exactly; an absent key leaves the field null.
     */
    @SerializedName("success")
    public String success;

    @SerializedName("sticker")
    public List<StickerItem> sticker;

    /**
     * Get StickerCategory List
     *
     * @return Sticker Category
     */
    public List<StickerItem> getSticker() {
        return sticker;
    }

    /**
     * Get Success
     *
     * @return Success
     */
    public String getSuccess() {
        return success;
    }


    /**
     * Set StickerCategory
     *
     * @param sticker
     */
    public void setSticker(List<StickerItem> sticker) {
        this.sticker = sticker;
    }

    /**
     * Set Success
     *
     * @param success
     */
    public void setSuccess(String success) {
        this.success = success;
    }


    @Override
    public String toString() {
        // Yields e.g. StickerCategoryPOJO{success = '1',sticker = 'null'} when the list is null.
        StringBuilder sb = new StringBuilder();
        sb.append("StickerCategoryPOJO{");
        sb.append("success = '" + success + '\'');
        sb.append(",sticker = '" + sticker + '\'');
        sb.append("}");
        return sb.toString();
    }
}
