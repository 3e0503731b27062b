package tvcast.casttv.castchromecast.screencast.domain.model.samsung.connected

import com.google.gson.annotations.SerializedName

// model cho response Device Samsung đã kết nối
data class ResponseSamsungConnected(
    @SerializedName("data"  ) var data  : Data?   = Data(),
    @SerializedName("event" ) var event : String? = null
)
