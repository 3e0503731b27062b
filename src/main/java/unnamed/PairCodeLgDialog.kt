package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState

/**
 * LG webOS pairing: the LG repository connects with PIN pairing, the TV shows a PIN, which is typed
 * here; a connected TV becomes the selected device, a refused PIN shows the error state. Cancel
 * gives up the pairing.
 */
class PairCodeLgDialog @Inject constructor(private val configApp: CastSessionViewModel) {

    private var dialog: Dialog? = null
    private lateinit var binding: PairCodeBinding

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun show(activity: AppCompatActivity, device: ConnectableDevice) {
        if (dialog?.isShowing == true) return
        val repository = configApp.getRepository(DeviceTypes.typeOf(device)) ?: return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setContentView(R.layout.dialog_pair_code_fire_tv)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding = PairCodeBinding.bind(dialog!!.findViewById(R.id.layout_pair_code))
        binding.tvTitle.setText(R.string.lg_pair_title)
        binding.viewPinCode.visibility = View.VISIBLE
        binding.viewError.visibility = View.GONE
        binding.cancel.setOnSafeClickListener(animate = false) {
            repository.disconnect(device)
            dismiss()
        }
        binding.ok.setOnSafeClickListener(animate = false) {
            val code = binding.pinCode.text.toString().trim()
            if (code.isEmpty()) {
                activity.showToastRes(R.string.invalid_pair_code)
            } else {
                binding.pinCode.hideKeyboard()
                repository.sendPairingCode(device, code)
            }
        }
        // The repository keeps this callback while the LG stays connected: once the dialog is closed,
        // later states (each reconnection's ready) are not a new choice of TV.
        repository.connect(device) { state ->
            if (dialog?.isShowing != true) return@connect
            when (state) {
                ConnectState.PAIR_CODE -> {
                    binding.pinCode.requestFocus()
                    binding.pinCode.showKeyboard()
                }

                ConnectState.CONNECTED -> {
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(true to device)
                    dismiss()
                }

                ConnectState.ERROR -> {
                    activity.showToastRes(R.string.connect_failed)
                    showErrorState()
                }

                else -> {}
            }
        }
        dialog?.show()
    }

    /** The error animation plays, then the dialog closes. */
    private fun showErrorState() {
        binding.viewPinCode.visibility = View.INVISIBLE
        binding.viewError.visibility = View.VISIBLE
        binding.animationView.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                dismiss()
            }
        })
        binding.animationView.playAnimation()
    }
}
