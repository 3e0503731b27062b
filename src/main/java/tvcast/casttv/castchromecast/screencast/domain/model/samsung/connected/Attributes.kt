/*
 * Gson model of a connected client's name and token; each field stays null when the JSON omits it.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.samsung.connected

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("name"  ) var name  : String? = null,
    @SerializedName("token" ) var token : String? = null
)
