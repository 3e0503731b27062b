package unnamed

import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.await
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvResponse
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.PinDisplayBody

/**
 * Connects to a Fire TV device: sets up the remote API, prepares the
 * device and then asks it to display its PIN.
 */
class ConnectCoroutine(
    private val device: ConnectableDevice,
    private val repo: RemoteFireTvRepositoryImpl,
    private val callback: (ConnectState) -> Unit
) {
    suspend fun run() {
        val baseUrl = "https://${device.ipAddress}:8080"

        // A failure is logged and reported to the callback as ERROR.
        try {
            // The listener is stored first so that later steps, and PairingErrorCoroutine, can
            // report state through it.
            repo.connectCallback = callback
            repo.remoteApi = RetrofitFactory.newInstance(baseUrl).create(RemoteApi::class.java)
            repo.launchTurnstile(device)
            // Waits 500 ms after preparing the device before asking it to show the PIN.
            delay(500L)
            val response: FireTvResponse? = repo.remoteApi?.displayPin(body = PinDisplayBody())?.await()
        } catch (e: Exception) {
            Timber.d("Exception: ${e.message}")
            e.printStackTrace()
            withContext(Dispatchers.Main) { PairingErrorCoroutine(repo).run() }
        }
    }
}
