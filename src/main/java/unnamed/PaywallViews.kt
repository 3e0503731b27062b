@file:JvmName("PaywallViews")

package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls [listener] with the status bar height and the bottom system inset each time they change. */
fun View.setInsetsListener(listener: (statusBarHeight: Int, bottomInset: Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        listener(bars.top, bars.bottom)
        insets
    }
}

/** Runs [block] on the view's next frame, so the property changes it makes are drawn together. */
fun View.runAnimated(block: () -> Unit) {
    post(block)
}
