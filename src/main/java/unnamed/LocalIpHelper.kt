package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import java.util.Locale

/** The phone's own address on the Wi-Fi network, which the TV fetches cast files from. */
object LocalIpHelper {

    /** The Wi-Fi IPv4 address as text; 127.0.0.1 when the phone has none. */
    @JvmStatic
    fun address(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        @Suppress("DEPRECATION")
        val ip = wifi?.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return "127.0.0.1"
        return String.format(Locale.US, "%d.%d.%d.%d", ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff)
    }
}
