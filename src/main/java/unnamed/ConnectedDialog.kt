package unnamed

import android.app.Activity
import android.app.Dialog
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R

/** Shown on the main screen while the chosen TV is being connected: "Connected to <name>". */
class ConnectedDialog @Inject constructor(private val configApp: CastSessionViewModel) {

    private var dialog: Dialog? = null

    /** Names the TV of the last connection result. */
    fun show(activity: Activity) {
        if (dialog?.isShowing == true) return
        val device = configApp.connectionResultStream.value?.second ?: configApp.connectedDevice
        val name = device?.friendlyName.orEmpty()
        dialog = activity.remoteMessageDialog(activity.getString(R.string.connected_to_tv, name), null) {}
        dialog?.show()
    }

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }
}
