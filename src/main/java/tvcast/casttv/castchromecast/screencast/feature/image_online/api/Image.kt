/*
 * Gson model for one image result, holding an optional title and image URL.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Image(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
