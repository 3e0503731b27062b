package unnamed

import android.os.Handler
import android.os.Looper

object Threading {

    private val main = Handler(Looper.getMainLooper())

    /** Runs the block on the main thread: now when already there, else posted to it. */
    @JvmStatic
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
