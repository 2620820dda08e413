/*
 * Gson-mapped sticker response with the same shape as the class of the same name in the nested
 * package, reusing its StickerItem type; JSON "success" and "sticker" fill the two public fields,
 * which the getters and setters expose under StickerCategory names.
 */
package photo.video.memory.maker.editor.mixer.bean.StickerCategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory.StickerItem;

public class StickerCategoryPOJO implements Serializable {

    @SerializedName("success")
    public String success;

    /**
     * Holds each element of the "sticker" JSON array; setStickerCategory replaces the whole list
     * reference rather than copying it.
     */
    @SerializedName("sticker")
    public List<StickerItem> sticker;

    /**
     * Get StickerCategory List
     *
     * @return Sticker Category
     */
    public List<StickerItem> getStickerCategory() {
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
     * @param stickerCategory
     */
    public void setStickerCategory(List<StickerItem> stickerCategory) {
        this.sticker = stickerCategory;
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
        // For success "1" and a null list, returns StickerCategoryPOJO{success = '1'sticker =
        // 'null'}.
        StringBuilder sb = new StringBuilder();
        sb.append("StickerCategoryPOJO{");
        sb.append("success = '" + success + '\'');
        sb.append("sticker = '" + sticker + '\'');
        sb.append("}");
        return sb.toString();
    }
}
