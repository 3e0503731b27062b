/*
 * Gson model of one Fire TV app entry, fields bound to same-named JSON keys.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.fire_tv

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave their field null.
 */
@Keep
data class FireTvChannel(
    @SerializedName("appId") var appId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("iconArtSmallUri") var iconArtSmallUri: String? = null,
    @SerializedName("isInstalled") var isInstalled: Boolean? = null
)
