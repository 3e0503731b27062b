/*
 * Shows a PIN dialog for a Vizio TV and reports the result of connecting. show asks the Vizio
 * repository to connect, wires cancel to disconnect and ok to send the typed code, and closes the
 * dialog once the repository reports connected or an error.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice
import javax.inject.Inject
import javax.inject.Singleton
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType

/**
 * Vizio pairing: starting the connection makes the TV show a PIN, which is typed here and sent to
 * the Vizio repository. A connected TV becomes the selected device.
 */
@Singleton
class PairCodeVizioDialog @Inject constructor(private val configApp: CastSessionViewModel) {

    /**
     * The class is a singleton, so this one field tracks the dialog across screens; a second show
     * while it is visible returns early.
     */
    private var dialog: Dialog? = null

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun show(activity: AppCompatActivity, device: ConnectableDevice) {
        if (dialog?.isShowing == true) return
        // Without a Vizio repository, nothing is shown.
        val repository = configApp.getRepository(DeviceType.VIZIO) ?: return
        dialog = Dialog(activity).apply {
            setCancelable(false)
            setContentView(R.layout.dialog_pair_code_fire_tv)
            val binding = PairCodeBinding.bind(findViewById(R.id.layout_pair_code))
            binding.viewError.visibility = android.view.View.GONE
            binding.cancel.setOnSafeClickListener(animate = false) {
                repository.disconnect(device)
                dismiss()
            }
            binding.ok.setOnSafeClickListener(animate = false) {
                val code = binding.pinCode.text.toString().trim()
                if (code.isEmpty()) activity.showToastRes(R.string.invalid_pair_code)
                else repository.sendPairingCode(device, code)
            }
        }
        // On CONNECTED the session is signalled twice, with a Unit event and then the pair of true
        // with the device, before the dialog closes. On ERROR a toast precedes the close; other
        // states change nothing.
        repository.connect(device) {
            when (it) {
                ConnectState.CONNECTED -> {
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(true to device)
                    dismiss()
                }
                ConnectState.ERROR -> {
                    activity.showToastRes(R.string.connect_failed)
                    dismiss()
                }
                else -> {}
            }
        }
        dialog?.show()
    }
}
