package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Answer of the image search (Custom Search JSON shape); items is null when nothing was found. */
@Keep
data class SearchResponse(
    @SerializedName("items")
    val items: List<ImageItem>? = null,
)

/** One image result: link is the image's own URL. */
@Keep
data class ImageItem(
    @SerializedName("link")
    val link: String? = null,
)
