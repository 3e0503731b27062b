package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import timber.log.Timber

/** Small guards the app wraps its work in. */
object ToastUtils {

    /** Runs the block; a failure is logged and goes no further. */
    @JvmStatic
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** True while the device has a network that reaches the internet. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Posts the block to the main thread's queue; it runs after the caller's current work. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
