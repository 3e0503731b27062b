package unnamed

import com.connectsdk.device.ConnectableDevice
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType

/**
 * Tells the kind of a discovered TV from the services it answered discovery with (their Connect SDK
 * ids) and its maker. Each "is…Device" names a brand the app has its own repository for; the
 * matching "…Supported" is true when the TV offers the service that repository talks to, so a TV
 * seen only through another protocol is left out of the list.
 */
object DeviceTypes {
    private const val WEBOS = "webOS TV"
    private const val NETCAST = "Netcast TV"
    private const val ROKU = "Roku"
    private const val DIAL = "DIAL"
    private const val DLNA = "DLNA"
    private const val FIRE_TV = "FireTV"
    private const val CHROMECAST = "Chromecast"

    private fun ConnectableDevice.has(service: String) = getServiceByName(service) != null

    private fun ConnectableDevice.madeBy(maker: String) =
        (manufacturer ?: "").contains(maker, ignoreCase = true) || (modelName ?: "").contains(maker, ignoreCase = true)

    @JvmStatic
    fun typeOf(device: ConnectableDevice?): DeviceType = when {
        device == null -> DeviceType.OTHER
        device.has(WEBOS) || device.has(NETCAST) || device.madeBy("LG") -> DeviceType.LG
        device.has(ROKU) || device.madeBy("Roku") -> DeviceType.ROKU
        device.has(FIRE_TV) || device.madeBy("Amazon") -> DeviceType.FIRE_TV
        device.has(CHROMECAST) || device.madeBy("Google") -> DeviceType.CHROMECAST
        device.madeBy("Vizio") -> DeviceType.VIZIO
        device.madeBy("Samsung") -> DeviceType.SAMSUNG
        else -> DeviceType.OTHER
    }

    // RemoteFragment picks its panel with these six checks (first match wins); each is true for the
    // kind of TV whose panel its mode number shows: 0 Roku, 1 Samsung, 2 Android TV, 3 Fire TV,
    // 4 Vizio, 5 LG.

    /** A Roku (its panel is PowerPanel). */
    @JvmStatic
    fun isTvDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.ROKU

    /** A Samsung TV (RemoteSamsungFragment). */
    @JvmStatic
    fun isDlnaDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.SAMSUNG

    /** An Android TV (RemoteChromecastFragment, also shown when no TV is connected). */
    @JvmStatic
    fun isNoneDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.CHROMECAST

    /** A Fire TV (RemoteFireTvFragment). */
    @JvmStatic
    fun isChromecastDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.FIRE_TV

    /** A Vizio TV (RemoteVizioFragment). */
    @JvmStatic
    fun isFireTvDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.VIZIO

    /** An LG TV (RemoteLgFragment). */
    @JvmStatic
    fun isRokuDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.LG

    /** LG TVs; an LG TV seen through webOS or Netcast is kept over its other entries. */
    @JvmStatic
    fun isPinnedDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.LG

    @JvmStatic
    fun isPinnedDeviceSupported(device: ConnectableDevice) = device.has(WEBOS) || device.has(NETCAST)

    /** Roku TVs, driven over ECP. */
    @JvmStatic
    fun isPinnedAltDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.ROKU

    @JvmStatic
    fun isPinnedAltDeviceSupported(device: ConnectableDevice) = device.has(ROKU)

    /** Fire TV sticks, found through DIAL. */
    @JvmStatic
    fun isRestrictedDevice(device: ConnectableDevice?) = typeOf(device) == DeviceType.FIRE_TV

    @JvmStatic
    fun isRestrictedDeviceSupported(device: ConnectableDevice) = device.has(FIRE_TV) || device.has(DIAL)

    /** Android TV / Chromecast, found through DIAL or Cast. */
    @JvmStatic
    fun isLimitedDevice(device: ConnectableDevice?) = typeOf(device) == DeviceType.CHROMECAST

    @JvmStatic
    fun isLimitedDeviceSupported(device: ConnectableDevice) = device.has(CHROMECAST) || device.has(DIAL)

    /** Vizio TVs, found as UPnP renderers. */
    @JvmStatic
    fun isGuardedDevice(device: ConnectableDevice) = typeOf(device) == DeviceType.VIZIO

    @JvmStatic
    fun isGuardedDeviceSupported(device: ConnectableDevice) = device.has(DLNA) || device.has(DIAL)

    /** Roku TVs. */
    @JvmStatic
    fun isRoku(device: ConnectableDevice?) = typeOf(device) == DeviceType.ROKU

    /** Android TV / Chromecast. */
    @JvmStatic
    fun isAndroidTv(device: ConnectableDevice?) = typeOf(device) == DeviceType.CHROMECAST

    /** Fire TV sticks. */
    @JvmStatic
    fun isFireTv(device: ConnectableDevice?) = typeOf(device) == DeviceType.FIRE_TV

    /** LG TVs seen through webOS, which take typed text. */
    @JvmStatic
    fun isWebOs(device: ConnectableDevice?) = device != null && device.has(WEBOS)

    /** LG TVs (webOS or Netcast). */
    @JvmStatic
    fun isLg(device: ConnectableDevice?) = typeOf(device) == DeviceType.LG

    /** Samsung TVs. */
    @JvmStatic
    fun isSamsung(device: ConnectableDevice?) = typeOf(device) == DeviceType.SAMSUNG

    /** Vizio TVs. */
    @JvmStatic
    fun isVizio(device: ConnectableDevice?) = typeOf(device) == DeviceType.VIZIO
    /**
     * TVs that take the phone's screen over Wi-Fi Direct (Miracast: Samsung and other DLNA TVs); the
     * Cast tab shows its screen mirroring banner for them.
     */
    @JvmStatic
    fun isWifiDirect(device: ConnectableDevice?) = device != null && typeOf(device).let { it == DeviceType.SAMSUNG || it == DeviceType.OTHER }
    /**
     * True for a connected TV that has no remote to take voice or text (a plain DLNA/DIAL device of
     * no known brand); the main screen then hides its micro button. No device: false.
     */
    @JvmStatic
    fun isMicroUnsupported(device: ConnectableDevice?): Boolean = device != null && typeOf(device) == DeviceType.OTHER

    /** The colour the main screen's active tab takes for the connected TV's brand (the app's own with none). */
    @JvmStatic
    fun themeColorRes(device: ConnectableDevice?): Int = when (if (device == null) DeviceType.OTHER else typeOf(device)) {
        DeviceType.LG -> R.color.theme_lg
        DeviceType.ROKU -> R.color.theme_roku
        DeviceType.FIRE_TV -> R.color.theme_fire_tv
        DeviceType.CHROMECAST -> R.color.theme_chromecast
        DeviceType.VIZIO -> R.color.theme_vizio
        DeviceType.SAMSUNG -> R.color.theme_samsung
        else -> R.color.primary
    }
}
