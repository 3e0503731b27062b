package tvcast.casttv.castchromecast.screencast.domain.model

import com.connectsdk.device.ConnectableDevice

/** One snapshot of the connected device (null when none) for deviceStream observers. */
data class Device(val device: ConnectableDevice?)
