package unnamed

import com.connectsdk.device.ConnectableDevice
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState

/**
 * The repository that drives one kind of TV: CastSessionViewModel holds one per DeviceType and
 * callers reach it through getRepository.
 */
interface DeviceConnection {
    /** Opens the connection; the callback gets each state, CONNECTED or ERROR at the end. */
    fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit)

    /** Sends the code the TV shows to finish pairing. */
    fun sendPairingCode(device: ConnectableDevice, code: String)

    /** Tells the TV to show or play the media at url (it fetches it); the callback gets CASTING, then SUCCESS or ERROR. */
    fun castUrl(url: String, type: CastMimeType, callback: (CastStatus) -> Unit)

    /** Media keys for what the TV is playing. */
    fun play()

    fun pause()

    fun rewind()

    fun fastForward()

    fun next()

    fun previous()
}
