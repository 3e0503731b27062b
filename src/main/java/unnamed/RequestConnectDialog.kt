package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.connectsdk.device.ConnectableDevice
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import tvcast.casttv.castchromecast.screencast.R

/**
 * LG Netcast pairing (ROAP on http://IP:8080/roap/api/auth): asking for a key makes the TV show
 * it (AuthKeyReq); the key typed here is sent back (AuthReq), and a TV that accepts it becomes the
 * selected device. A refused key or a TV that does not answer closes the dialog with a toast.
 */
class RequestConnectDialog @Inject constructor(private val configApp: CastSessionViewModel) {

    private var dialog: Dialog? = null

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun show(activity: AppCompatActivity, device: ConnectableDevice) {
        if (dialog?.isShowing == true) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setContentView(R.layout.dialog_pair_code_fire_tv)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val binding = PairCodeBinding.bind(dialog!!.findViewById(R.id.layout_pair_code))
        binding.tvTitle.setText(R.string.netcast_request)
        binding.viewError.visibility = View.GONE
        binding.cancel.setOnSafeClickListener(animate = false) { dismiss() }
        binding.ok.setOnSafeClickListener(animate = false) {
            val key = binding.pinCode.text.toString().trim()
            if (key.isEmpty()) {
                activity.showToastRes(R.string.invalid_pair_code)
                return@setOnSafeClickListener
            }
            activity.lifecycleScope.launch {
                if (roap(device, "<type>AuthReq</type><value>$key</value>")) {
                    device.sendPairingKey(key) // the Netcast service opens its session with it
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(true to device)
                    dismiss()
                } else {
                    activity.showToastRes(R.string.connect_failed)
                    dismiss()
                }
            }
        }
        dialog?.show()
        activity.lifecycleScope.launch {
            if (!roap(device, "<type>AuthKeyReq</type>")) {
                activity.showToastRes(R.string.connect_failed)
                dismiss()
            }
        }
    }

    /** Posts one ROAP auth request; true when the TV answers 200. */
    private suspend fun roap(device: ConnectableDevice, auth: String): Boolean = withContext(Dispatchers.IO) {
        val body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><auth>$auth</auth>"
            .toRequestBody("application/atom+xml".toMediaType())
        val request = Request.Builder().url("http://${device.ipAddress}:8080/roap/api/auth").post(body).build()
        runCatching { RetrofitFactory.client.newCall(request).execute().use { it.code == 200 } }.getOrDefault(false)
    }
}
