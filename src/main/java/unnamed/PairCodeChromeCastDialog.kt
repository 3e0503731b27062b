/*
 * Shows a pairing dialog for a cast device that cannot be cancelled. show builds the window and
 * binding, starts the connection through the repository picked by device type, wires the buttons
 * and focuses the PIN field. Results come back through the connect callback: CONNECTED publishes
 * to the view model's subjects and closes the dialog, and ERROR plays an error animation that
 * closes it when it ends. The instance is registered on the default EventBus while connecting and
 * unregistered on dismissal, so a MessageEvent posted in that time also starts the error
 * animation.
 */
package unnamed

import android.animation.Animator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.connectsdk.device.ConnectableDevice
import com.github.kunal52.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import javax.inject.Inject

class PairCodeChromeCastDialog @Inject constructor(private val configApp: CastSessionViewModel) {

    /**
     * Assigned only in show, so every method that touches the views must run after show.
     */
    private lateinit var binding: PairCodeBinding
    private var dialog: Dialog? = null
    private var activity: AppCompatActivity? = null
    var device: ConnectableDevice? = null

    fun dismissDialog() {
        // Does nothing when no dialog exists or it is already closed, so the cancel, prefix,
        // success and animation-end paths can all call it.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun setupButtons(binding: PairCodeBinding) {
        ViewClicks.setOnClick(binding.cancel) {
            configApp.getRepository(DeviceTypes.typeOf(device))?.disconnect(device!!)
            dismissDialog()
        }

        ViewClicks.setOnClick(binding.ok) {
            val pinCode = binding.pinCode.text.toString().trim()
            // Only a trimmed length of exactly six passes, so " 12345 " trims to five characters,
            // which clears the field and shows a toast.
            if (pinCode.length != 6 || device == null) {
                binding.pinCode.setText(null)
                binding.root.context.showToastRes(R.string.pin_code_invalid)
                return@setOnClick
            }

            // An "o" or "O" among the first two characters cancels the pairing
            val prefix = pinCode.substring(0, 2)
            if (prefix.contains("o") || prefix.contains("O")) {
                configApp.getRepository(DeviceTypes.typeOf(device))?.disconnect(device!!)
                dismissDialog()
                return@setOnClick
            }

            // The keyboard is hidden and 250 ms allowed to pass only while the activity is alive,
            // but the code is sent in either case.
            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                if (!activity!!.isFinishing && !activity!!.isDestroyed) {
                    binding.pinCode.hideKeyboard()
                    delay(250L)
                }

                configApp.getRepository(DeviceTypes.typeOf(device))?.sendPairingCode(device!!, pinCode)
            }
        }
    }

    private fun showErrorAnimation() {
        binding.viewPinCode.visibility = View.INVISIBLE
        binding.viewError.isVisible = true

        binding.animationView.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    dismissDialog()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}

            })
            playAnimation()
        }
    }

    fun connectDevice(device: ConnectableDevice) {
        activity?.runOnUiThread {
            // Registration runs on the UI thread, the same thread the dismiss listener uses to
            // unregister.
            EventBus.getDefault().register(this)
        }

        // States other than CONNECTED and ERROR leave the dialog unchanged.
        configApp.getRepository(DeviceTypes.typeOf(device))?.connect(device) { state ->
            when (state) {
                ConnectState.CONNECTED -> {
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(true to device)
                    dismissDialog()
                }

                ConnectState.ERROR -> {
                    binding.root.context
                        .showToast(binding.root.context.getString(R.string.connect_failed))
                    showErrorAnimation()
                }

                else -> {}
            }
        }
    }

    fun show(activity: AppCompatActivity, device: ConnectableDevice) {
        this.activity = activity
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // Because the dialog cannot be cancelled, it closes only through dismissDialog.
            setCancelable(false)
            setContentView(R.layout.dialog_pair_code_chrome_cast)
            setOnDismissListener {
                activity?.runOnUiThread {
                    EventBus.getDefault().unregister(this@PairCodeChromeCastDialog)
                }
            }
        }

        this.device = device
        binding = PairCodeBinding.bind(dialog!!.findViewById(R.id.pair_code_root))

        binding.viewPinCode.isVisible = true
        binding.viewError.isVisible = false

        connectDevice(device)
        setupButtons(binding)

        // The 100 ms delay lets the dialog show before the PIN field takes focus and the keyboard
        // opens.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            binding.pinCode.requestFocus()
            binding.pinCode.showKeyboard()

        }
        dialog?.show()
        if (dialog!!.isShowing) return
        dialog?.show()
    }

    /**
     * Events are delivered on the main thread, which the view changes in showErrorAnimation need,
     * and the event's content is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        showErrorAnimation()
    }
}
