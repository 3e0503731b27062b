/*
 * JSON request body carrying a PIN string under the key pin.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.fire_tv

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PinVerifyBody(
    @SerializedName("pin") val pin: String
)
