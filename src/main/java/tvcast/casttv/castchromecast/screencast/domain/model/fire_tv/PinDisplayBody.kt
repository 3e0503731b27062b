/*
 * JSON body with one friendlyName field, sent as TV Remote unless another name is given.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.fire_tv

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PinDisplayBody(
    @SerializedName("friendlyName") val friendlyName: String = "TV Remote"
)
