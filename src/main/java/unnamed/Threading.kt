package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Runs the block on the IO dispatcher, off the main thread; it outlives the screen that started it. */
fun runOnIo(block: () -> Unit) {
    ioScope.launch { block() }
}

object Threading {

    private val main = Handler(Looper.getMainLooper())

    /** Runs the block on the main thread: now when already there, else posted to it. */
    @JvmStatic
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
