/*
 * Calls repo.keyboardHelper.show with the given activity and device; run does nothing else.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice

class ChannelListCoroutine(
    private val repo: RemoteFireTvRepositoryImpl,
    private val activity: AppCompatActivity,
    private val device: ConnectableDevice
) {
    suspend fun run() {
        repo.keyboardHelper.show(activity, device)
    }
}
