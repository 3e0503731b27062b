package unnamed

import android.app.Activity
import android.app.Dialog
import tvcast.casttv.castchromecast.screencast.R

/**
 * The connected TV's name on the main screen, tapped: offers to disconnect. Confirming runs the
 * show listener, then every listener added with addListener.
 */
class CastNamePresenter {

    private var dialog: Dialog? = null
    private val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun show(activity: Activity, name: String, showListener: () -> Unit) {
        if (dialog?.isShowing == true) return
        dialog = activity.remoteMessageDialog(
            activity.getString(R.string.disconnect_question, name),
            activity.getString(R.string.disconnect)
        ) {
            showListener()
            listeners.forEach { it() }
        }
        dialog?.show()
    }
}
