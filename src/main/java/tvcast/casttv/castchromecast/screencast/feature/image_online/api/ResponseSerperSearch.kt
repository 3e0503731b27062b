/*
 * Gson model for a search response whose optional images list holds Image entries.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSerperSearch(
    @SerializedName("images")
    val images: List<Image>? = null,
)
