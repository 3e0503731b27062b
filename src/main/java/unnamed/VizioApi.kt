/*
 * Retrofit endpoints of the TV, all PUT. The pairing calls carry no header, while launchApp and
 * sendKeys take the AUTH token that pairing yields. Each method returns an unexecuted Call that
 * the caller runs.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.AppBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.DeviceBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.KeyControlBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.PairingResponse
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.PairingStartResponse
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.SubmitPairBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.VizioResponse

/** The Vizio SmartCast API on https://IP:7345/. */
interface VizioApi {
    /** Asks the TV to show a PIN. */
    @PUT("pairing/start")
    fun connect(@Body body: DeviceBody): Call<PairingStartResponse>

    /**
     * Shares its body type with cancelPair.
     */
    @PUT("pairing/pair")
    fun pair(@Body body: SubmitPairBody): Call<PairingResponse>

    @PUT("pairing/cancel")
    fun cancelPair(@Body body: SubmitPairBody): Call<VizioResponse>

    @PUT("app/launch")
    fun launchApp(@Header("AUTH") authToken: String, @Body body: AppBody): Call<VizioResponse>

    /**
     * The trailing slash is part of the path.
     */
    @PUT("key_command/")
    fun sendKeys(@Header("AUTH") authToken: String, @Body body: KeyControlBody): Call<VizioResponse>
}
