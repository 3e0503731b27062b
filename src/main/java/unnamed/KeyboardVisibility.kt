package unnamed

import android.app.Activity
import android.view.ViewTreeObserver

/** Tells a screen when the soft keyboard opens or closes. */
object KeyboardVisibility {

    /** Calls the listener with the new state each time it changes, while the screen's view exists. */
    fun setListener(activity: Activity, listener: (Boolean) -> Unit) {
        val root = activity.window.decorView
        var open = ActivityLifecycleChecker.isKeyboardOpen(activity)
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val now = ActivityLifecycleChecker.isKeyboardOpen(activity)
            if (now != open) {
                open = now
                listener(now)
            }
        })
    }
}
