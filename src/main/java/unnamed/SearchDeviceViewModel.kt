package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the device search: readyState tells whether the phone is on a network the TVs can be
 * found on (discovery itself runs in App).
 */
class SearchDeviceViewModel : ViewModel() {

    private val ready = MutableLiveData<Boolean>()

    /** True while the phone has a connected network; false shows "not connected". */
    val readyState: LiveData<Boolean> = ready

    /** Checks the network again; readyState follows. */
    fun startDiscovery(activity: Activity) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        ready.value = manager.activeNetworkInfo?.isConnected == true
    }
}
