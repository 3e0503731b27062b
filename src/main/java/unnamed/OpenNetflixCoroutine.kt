/*
 * The only action is forwarding the activity and device to repo.keyboardHelper.show when run is
 * called.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice

class OpenNetflixCoroutine(
    private val repo: RemoteFireTvRepositoryImpl,
    private val activity: AppCompatActivity,
    private val device: ConnectableDevice
) {
    suspend fun run() {
        repo.keyboardHelper.show(activity, device)
    }
}
