package unnamed

import com.connectsdk.device.ConnectableDevice
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType

// What a tapped TV needs before it is selected (SearchDeviceActivity's device tap).

/**
 * The TV is selected without pairing: a Roku, a Samsung (its remote socket asks the TV itself), a
 * DLNA/other renderer, or a Vizio or Android TV this phone has already paired with.
 */
fun ConnectableDevice.isAppleTV(): Boolean = when (DeviceTypes.typeOf(this)) {
    DeviceType.ROKU, DeviceType.SAMSUNG, DeviceType.OTHER -> true
    DeviceType.VIZIO -> !requiresVizioPairing()
    DeviceType.CHROMECAST -> !requiresChromecastPairing()
    else -> false
}

/** An LG TV that speaks only Netcast (older LG), paired by RequestConnectDialog. */
fun ConnectableDevice.isNetcast(): Boolean = getServiceByName("Netcast TV") != null && getServiceByName("webOS TV") == null

/** A television (LG) rather than a stick or a renderer. */
fun ConnectableDevice.isTV(): Boolean = DeviceTypes.typeOf(this) == DeviceType.LG

/** An Android TV, paired with the code it shows (PairCodeChromeCastDialog). */
fun ConnectableDevice.isConnectSdkDevice(): Boolean = DeviceTypes.typeOf(this) == DeviceType.CHROMECAST

/** This phone has not paired with the Android TV at this address yet. */
fun ConnectableDevice.requiresChromecastPairing(): Boolean = ipAddress !in App.app.prefs.pairedAndroidTvs().get()

/** A Fire TV, paired with the PIN it shows (PairCodeFireTvDialog). */
fun ConnectableDevice.isSamsungDIALDevice(): Boolean = DeviceTypes.typeOf(this) == DeviceType.FIRE_TV

fun ConnectableDevice.isVizioTV(): Boolean = DeviceTypes.typeOf(this) == DeviceType.VIZIO

/** No auth token is kept for the Vizio at this address. */
fun ConnectableDevice.requiresVizioPairing(): Boolean =
    App.app.prefs.authToken().get().isEmpty() || App.app.prefs.ipAddress().get() != ipAddress

/** An LG webOS TV, paired with the PIN it shows (PairCodeLgDialog). */
fun ConnectableDevice.isLgTV(): Boolean = DeviceTypes.typeOf(this) == DeviceType.LG
