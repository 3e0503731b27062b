package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import tvcast.casttv.castchromecast.screencast.R

/**
 * The small dialog the remote screens share (dialog_remote_message): a message and, when
 * confirmText is given, Cancel and a confirm button.
 */
internal fun Activity.remoteMessageDialog(message: String, confirmText: String?, onConfirm: () -> Unit): Dialog =
    Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_remote_message)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tvMessage).text = message
        if (confirmText == null) {
            findViewById<View>(R.id.layoutButtons).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.btnConfirm).text = confirmText
            findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
            findViewById<View>(R.id.btnConfirm).setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
    }

/** The remote needs Wi-Fi: offers the Wi-Fi settings; onDismiss runs when the dialog closes. */
fun Activity.showDialogTurnOnWifi(onDismiss: () -> Unit) {
    remoteMessageDialog(getString(R.string.wifi_off), getString(R.string.wifi_settings)) {
        startActivity(android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
    }.apply { setOnDismissListener { onDismiss() } }.show()
}

/**
 * Runs a remote button's action when there is Wi-Fi and a connected TV; otherwise shows the Wi-Fi
 * dialog or opens device search.
 */
fun Activity.runWithConnectedTv(configApp: CastSessionViewModel, action: () -> Unit) {
    when {
        !configApp.isNetworkReady() -> showDialogTurnOnWifi {}
        configApp.connectedDevice == null -> DialogUtils.startSearchDeviceActivity(this, false, 2002) {}
        else -> action()
    }
}
