package unnamed

import android.app.Activity
import android.app.Dialog
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App

/**
 * Offered when the connected TV is tapped again: Disconnect ends the connection (App) and then runs
 * the action the screen set.
 */
class DisconnectDialog @Inject constructor(private val configApp: CastSessionViewModel) {

    private var dialog: Dialog? = null
    private var onDisconnect: () -> Unit = {}

    fun setOnDisconnectAction(action: () -> Unit) {
        onDisconnect = action
    }

    fun show(activity: Activity) {
        if (dialog?.isShowing == true) return
        val name = configApp.connectedDevice?.friendlyName.orEmpty()
        dialog = activity.remoteMessageDialog(
            activity.getString(R.string.disconnect_question, name),
            activity.getString(R.string.disconnect)
        ) {
            App.app.disconnectOldDevice()
            onDisconnect()
        }
        dialog?.show()
    }

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }
}
