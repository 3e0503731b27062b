/*
 * Invoking it asks the repository's keyboard helper to show for the device in the given activity.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice

class RemoteConnectCoroutine(
    private val repo: RemoteFireTvRepositoryImpl,
    private val activity: AppCompatActivity,
    private val device: ConnectableDevice
) {
    operator fun invoke() {
        repo.keyboardHelper.show(activity, device)
    }
}
