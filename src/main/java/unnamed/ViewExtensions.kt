/*
 * View and context helpers. They give a click listener that drops repeated taps, show and hide the
 * soft keyboard, show short toasts, and check whether the keyboard is open by comparing the
 * window's visible frame with the root view's height.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes

/** Click listener that ignores taps coming within 500 ms of the last one; animate scales the view on tap. */
fun View.setOnSafeClickListener(animate: Boolean = true, action: (View) -> Unit) {
    // Captured by this listener only, so each call gets its own guard; starting at 0 lets the
    // first tap through.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000 and 1300 ms: the second is dropped. A tap at 1600 passes, because only
        // accepted taps move lastClick.
        if (now - lastClick < 500L) return@setOnClickListener
        lastClick = now
        // The animation starts and the action runs straight away, without waiting for it.
        if (animate) view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start() }.start()
        action(view)
    }
}

fun View.showKeyboard() {
    // The view takes focus first, since the keyboard attaches to the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToastRes(@StringRes message: Int) {
    showToast(getString(message))
}

object ActivityLifecycleChecker {
    /** True when the soft keyboard covers a good part (over 15 %) of the activity's window. */
    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean {
        val root = activity.window.decorView
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // Height 2000 and visible bottom 1600: 400 > 300, so true.
        return root.height - visible.bottom > root.height * 0.15
    }
}
