/*
 * Gson model of one connected client, read from the clients list of the Samsung connection
 * response data.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.samsung.connected

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; attributes starts as an empty Attributes, so it is only null when the
 * JSON sends null.
 */
data class Clients(
    @SerializedName("attributes"  ) var attributes  : Attributes? = Attributes(),
    @SerializedName("connectTime" ) var connectTime : Long?       = null,
    @SerializedName("deviceName"  ) var deviceName  : String?     = null,
    @SerializedName("id"          ) var id          : String?     = null,
    @SerializedName("isHost"      ) var isHost      : Boolean?    = null
)
