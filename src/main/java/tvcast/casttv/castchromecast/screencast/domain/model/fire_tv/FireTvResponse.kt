/*
 * Gson model of a Fire TV reply carrying only an optional description.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.fire_tv

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FireTvResponse(
    @SerializedName("description")
    var description: String? = null
)
