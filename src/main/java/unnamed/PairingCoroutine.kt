/*
 * Verifies a pairing PIN against the device's remote API over HTTPS on port 8080. It creates that
 * API on the repository on first use and caches it there. A non-empty description in the response
 * is stored as the session token, together with the device's address and name, and CONNECTED is
 * reported. A missing or empty description reports PIN_ERROR, and any exception reports ERROR.
 * Each callback runs on the main dispatcher.
 */
package unnamed

import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.PinVerifyBody

class PairingCoroutine(
    val device: ConnectableDevice,
    private val repo: RemoteFireTvRepositoryImpl,
    private val pin: String
) {
    suspend operator fun invoke() {
        val ip = "https://" + device.ipAddress + ":" + 8080

        try {
            // The API is built only while repo.remoteApi is null, so an existing instance keeps
            // the base address it was first built with.
            if (repo.remoteApi == null) {
                repo.remoteApi = RetrofitFactory.newInstance(ip)
                    .create(RemoteApi::class.java)
            }

            val response = repo.remoteApi!!.let {
                it.verifyPin(body = PinVerifyBody(pin)).await()
            }
            val secretString = response.description.orEmpty()
            if (secretString.isNotEmpty()) {
                // Token and device details are saved before CONNECTED is reported.
                repo.prefs.sessionToken().set(secretString)
                repo.prefs.lastIpAddress().set(device.ipAddress)
                repo.prefs.lastDeviceName().set(device.friendlyName)
                withContext(Dispatchers.Main) {
                    repo.connectCallback.invoke(ConnectState.CONNECTED)
                }
            } else {
                withContext(Dispatchers.Main) { repo.connectCallback.invoke(ConnectState.PIN_ERROR) }
            }

        } catch (e: Exception) {
            Timber.d("Exception: ${e.message}")
            withContext(Dispatchers.Main) { repo.connectCallback.invoke(ConnectState.ERROR) }
        }

    }

}
