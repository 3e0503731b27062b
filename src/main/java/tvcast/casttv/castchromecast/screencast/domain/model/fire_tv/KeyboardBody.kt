/*
 * JSON request body carrying keyboard text under the key text.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.fire_tv

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class KeyboardBody(
    @SerializedName("text") val text: String
)
