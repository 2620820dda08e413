package photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sticker category from the sticker server: its name and the address of its sticker pack (.zip).
 */
public class StickerItem implements Serializable {

    /**
     * Gson matches the JSON keys by these strings; renaming the fields keeps parsing intact.
     */
    @SerializedName("category")
    public String category;

    @SerializedName("stickers")
    public String stickers;

    public String getCategory() {
        return category;
    }

    public String getStickers() {
        return stickers;
    }
}
