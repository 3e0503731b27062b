package unnamed

import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.PinVerifyBody

class PairingCoroutine(
    val device: ConnectableDevice,
    private val repo: RemoteFireTvRepositoryImpl,
    private val pin: String
) {
    suspend operator fun invoke() {
        // Base URL uses HTTPS on fixed port 8080, taken from the device's current IP.
        val ip = "https://" + device.ipAddress + ":" + 8080

        try {
            // The API client is built once and reused by later calls on the same repository.
            if (repo.remoteApi == null) {
                repo.remoteApi = RetrofitClient.getClient(ip)
                    .create(FireTvRemoteApi::class.java)
            }

            val response = repo.remoteApi!!.let {
                ApiCalls.await(it.verifyPin(body = PinVerifyBody(pin)))
            }
            // A missing description counts as empty, so it reports PIN_ERROR, not ERROR.
            val secretString = response.description.orEmpty()
            if (secretString.isNotEmpty()) {
                // Secret and IP are saved before CONNECTED is sent, so listeners find them stored.
                repo.preferences.secret().set(secretString)
                repo.preferences.ipAddress().set(device.ipAddress)
                withContext(Dispatchers.Main) {
                    repo.onConnectStateChanged.invoke(ConnectState.CONNECTED)
                }
            } else {
                withContext(Dispatchers.Main) { repo.onConnectStateChanged.invoke(ConnectState.PIN_ERROR) }
            }

        } catch (e: Exception) {
            // Any failure of the request or the save reports ERROR on the main thread.
            Logger.d("Exception: ${e.message}")
            withContext(Dispatchers.Main) { repo.onConnectStateChanged.invoke(ConnectState.ERROR) }
        }

    }

}
