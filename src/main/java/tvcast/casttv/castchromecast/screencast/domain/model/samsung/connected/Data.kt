/*
 * Gson model of the response payload holding an id and the connected clients.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.samsung.connected

import com.google.gson.annotations.SerializedName

/**
 * clients defaults to an empty list, so a missing key gives no clients rather than null.
 */
data class Data(
    @SerializedName("clients" ) var clients : ArrayList<Clients> = arrayListOf(),
    @SerializedName("id"      ) var id      : String?            = null
)
