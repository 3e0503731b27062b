/*
 * OpenChannelCoroutine runs this fallback on the main thread when launchApp throws; it only calls
 * repo.keyboardHelper.show.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice

class OpenChannelFallbackCoroutine(
    private val repo: RemoteFireTvRepositoryImpl,
    private val activity: AppCompatActivity,
    private val device: ConnectableDevice
) {
    suspend fun run() {
        repo.keyboardHelper.show(activity, device)
    }
}
