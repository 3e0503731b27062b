package unnamed

import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat

/** Click handling for the app's views: taps closer than delay ms to the last one are dropped. */
object ViewClicks {

    @JvmStatic
    @JvmOverloads
    fun setOnClick(view: View, delay: Long = 500L, withAnim: Boolean = true, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick < delay) return@setOnClickListener
            lastClick = now
            if (withAnim) v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L)
                .withEndAction { v.animate().scaleX(1f).scaleY(1f).setDuration(80L).start() }.start()
            action(v)
        }
    }

    /** Tints an image view's drawable. */
    @JvmStatic
    fun tint(view: ImageView, color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }

    /** Tints a view's background. */
    @JvmStatic
    fun backgroundTint(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}
