/*
 * Invoking it shows the repository's keyboard helper for the device in the activity, without
 * suspending.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice

class SendKeyboardCoroutine(
    private val repo: RemoteFireTvRepositoryImpl,
    private val activity: AppCompatActivity,
    private val device: ConnectableDevice
) {
    operator fun invoke() {
        repo.keyboardHelper.show(activity, device)
    }
}
