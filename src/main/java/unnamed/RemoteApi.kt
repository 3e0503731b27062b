package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvResponse
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.KeyboardBody
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.PinDisplayBody
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.PinVerifyBody

/**
 * The Fire TV remote API (https://IP:8080/v1/FireTV...; every call carries the app's API key, and
 * after pairing the token the TV gave as X-Client-Token) and the DIAL app that serves it
 * (http://IP:8009).
 */
interface RemoteApi {
    @Headers(API_KEY)
    @POST("v1/FireTV")
    fun sendKey(@Header("X-Client-Token") sessionToken: String, @Query("action") key: String): Call<ResponseBody>

    @Headers(API_KEY)
    @POST("v1/FireTV/text")
    fun sendKeyboard(@Header("X-Client-Token") sessionToken: String, @Body body: KeyboardBody): Call<ResponseBody>

    @Headers(API_KEY)
    @POST("v1/FireTV/app/{id}")
    fun launchApp(@Header("X-Client-Token") sessionToken: String, @Path("id") id: String): Call<ResponseBody>

    @Headers(API_KEY)
    @GET("v1/FireTV/apps")
    fun getChannels(@Header("X-Client-Token") sessionToken: String): Call<List<FireTvChannel>>

    /** Starts the remote service on the TV through DIAL (base http://IP:8009). */
    @POST("apps/FireTVRemote")
    suspend fun launchTurnstile(): Response<ResponseBody>

    @Headers(API_KEY)
    @POST("v1/FireTV/pin/display")
    fun displayPin(@Body body: PinDisplayBody): Call<FireTvResponse>

    /** Answers {"description": token}; the token is empty when the PIN is wrong. */
    @Headers(API_KEY)
    @POST("v1/FireTV/pin/verify")
    fun verifyPin(@Body body: PinVerifyBody): Call<FireTvResponse>

    companion object {
        const val API_KEY = "X-Api-Key: 0987654321"
    }
}
