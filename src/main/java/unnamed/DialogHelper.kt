package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows the app's dialog fragments. */
object DialogHelper {

    /** Shows the dialog over the activity unless it is already showing or the activity is going away. */
    @JvmStatic
    fun show(dialog: DialogFragment, activity: FragmentActivity) {
        if (dialog.isAdded || activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}
