/*
 * Runs a pairing dialog for a device: it starts a connection and lets the user type a numeric
 * pairing code, which goes to the repository picked by the device's type. show() stores the
 * activity and device, binds the views, starts connectDevice and wires the buttons. Connect
 * callbacks then close the dialog on success, or swap in an error view whose animation dismisses
 * it when it ends. show() must run before the other methods, because binding is lateinit and
 * activity and device are set only there.
 */
package unnamed

import android.animation.Animator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState

class PairCodeFireTvDialog(private val configApp: CastSessionViewModel) {

    private lateinit var binding: PairCodeBinding
    private var dialog: Dialog? = null
    private var activity: AppCompatActivity? = null
    /**
     * Set by show() and read by the OK handler when it sends the code.
     */
    var device: ConnectableDevice? = null


    fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun setupClickListeners(viewBinding: PairCodeBinding) {
        viewBinding.cancel.setOnSafeClickListener(animate = false) {
            dismiss()
        }

        viewBinding.ok.setOnSafeClickListener(animate = false) {
            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                val inputCode = viewBinding.pinCode.text.toString().trim()
                // Input that is empty after trimming, or a missing device, clears the field and
                // shows a toast. Otherwise the code goes to the repository, and nothing is sent if
                // getRepository returns null.
                if (inputCode.length > 0 && device != null) {
                    // Close the keyboard first if it is open
                    if (ActivityLifecycleChecker.isKeyboardOpen(activity!!)) {
                        viewBinding.pinCode.hideKeyboard()
                        // Waits 250 ms after hiding the keyboard before the code is sent.
                        delay(250)
                    }
                    configApp.getRepository(DeviceTypes.typeOf(device))?.sendPairingCode(device!!, inputCode)
                } else {
                    viewBinding.pinCode.setText(null)
                    activity?.let { it.showToastRes(R.string.invalid_pair_code) }
                }
            }
        }
    }

    /**
     * Hides the pin view and plays the error animation, then dismisses when it ends. Each call
     * adds one more listener to the same animation view.
     */
    private fun showErrorState() {
        binding.viewPinCode.visibility = View.INVISIBLE
        binding.viewError.visibility = View.VISIBLE
        val animation = binding.animationView
        animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        )
        animation.playAnimation()
    }

    /**
     * Only CONNECTED and ERROR are handled, and other states are ignored. On CONNECTED it emits
     * Unit on eventSubject and the pair (true, device) on connectionResultStream before
     * dismissing.
     */
    fun connectDevice(connectableDevice: ConnectableDevice) {
        configApp.getRepository(DeviceTypes.typeOf(connectableDevice))?.connect(connectableDevice) {
            when (it) {
                ConnectState.CONNECTED -> {
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(true to connectableDevice)
                    dismiss()
                }

                ConnectState.ERROR -> {
                    binding.tvTitle.context.showToast(
                        binding.tvTitle.context.getString(R.string.connect_failed)
                    )
                    showErrorState()
                }

                else -> {

                }
            }
        }
    }

    fun show(activity: AppCompatActivity, device: ConnectableDevice) {
        // While a dialog is showing, a second call returns at once and keeps the first activity
        // and device.
        if (dialog?.isShowing == true) return
        this.activity = activity
        dialog = Dialog(activity).apply {
            requestWindowFeature(1)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            setCancelable(false)
            setContentView(R.layout.dialog_pair_code_fire_tv)
            this@PairCodeFireTvDialog.device = device
            // Binding is assigned before connectDevice, because its ERROR branch reads binding.
            binding = PairCodeBinding.bind(findViewById(R.id.layout_pair_code))
            binding.viewPinCode.visibility = View.VISIBLE
            binding.viewError.visibility = View.GONE
            connectDevice(device)
            setupClickListeners(binding)
            // Focus the numeric pin field and open the keyboard shortly after showing
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Waits 100 ms after building the dialog, then sets numeric input, focuses the
                // field and opens the keyboard.
                delay(100L)
                binding.pinCode.inputType = InputType.TYPE_CLASS_NUMBER
                binding.pinCode.requestFocus()
                binding.pinCode.showKeyboard()
            }
        }
        dialog?.show()
        if (dialog!!.isShowing) return
        dialog?.show()
    }
}
