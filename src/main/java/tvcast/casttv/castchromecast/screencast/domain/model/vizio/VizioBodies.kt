package tvcast.casttv.castchromecast.screencast.domain.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// Request and answer bodies of the Vizio SmartCast API (HTTPS :7345).

/** PUT /pairing/start: who asks to pair. */
@Keep
data class DeviceBody(
    @SerializedName("DEVICE_ID") val deviceId: String?,
    @SerializedName("DEVICE_NAME") val deviceName: String?
)

/** PUT /pairing/pair (and /pairing/cancel with an empty PIN). */
@Keep
data class SubmitPairBody(
    @SerializedName("DEVICE_ID") val deviceId: String,
    @SerializedName("RESPONSE_VALUE") val responseValue: String,
    @SerializedName("CHALLENGE_TYPE") val challengeType: Int,
    @SerializedName("PAIRING_REQ_TOKEN") val pairingReqToken: Int
)

/** PUT /key_command/: the keys to press. */
@Keep
data class KeyControlBody(@SerializedName("KEYLIST") val keyList: List<KeyList>)

@Keep
data class KeyList(
    @SerializedName("CODESET") val codeSet: Int,
    @SerializedName("CODE") val code: Int,
    @SerializedName("ACTION") val action: String
)

/** PUT /app/launch. */
@Keep
data class AppBody(@SerializedName("VALUE") val value: Value)

@Keep
data class Value(
    @SerializedName("MESSAGE") val message: String,
    @SerializedName("NAME_SPACE") val nameSpace: Int,
    @SerializedName("APP_ID") val appId: String
)

/** Every answer: STATUS.RESULT is "SUCCESS", "BLOCKED", "INVALID_PARAMETER", ... */
@Keep
data class VizioStatus(@SerializedName("RESULT") val result: String = "")

/** Answer of /pairing/start: the request token and challenge type /pairing/pair sends back. */
@Keep
data class PairingStartItem(
    @SerializedName("PAIRING_REQ_TOKEN") val pairingReqToken: String = "",
    @SerializedName("CHALLENGE_TYPE") val challengeType: String = ""
)

@Keep
data class PairingStartResponse(
    @SerializedName("STATUS") val status: VizioStatus = VizioStatus(),
    @SerializedName("ITEM") val item: PairingStartItem? = null
)

/** Answer of /pairing/pair: the auth token every later command sends in the AUTH header. */
@Keep
data class PairingItem(@SerializedName("AUTH_TOKEN") val authToken: String = "")

@Keep
data class PairingResponse(
    @SerializedName("STATUS") val status: VizioStatus = VizioStatus(),
    @SerializedName("ITEM") val item: PairingItem = PairingItem()
)

@Keep
data class VizioResponse(@SerializedName("STATUS") val status: VizioStatus = VizioStatus())
