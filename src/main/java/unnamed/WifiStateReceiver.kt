/*
 * A broadcast receiver that turns the Wi-Fi state extra into a boolean callback; registering it is
 * left to the caller.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

/** Reports Wi-Fi going on (true) or off (false). */
class WifiStateReceiver(private val callback: (Boolean) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as UNKNOWN; the enabling, disabling and unknown states call
        // nothing.
        when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
            WifiManager.WIFI_STATE_ENABLED -> callback(true)
            WifiManager.WIFI_STATE_DISABLED -> callback(false)
        }
    }
}
