package unnamed

import com.connectsdk.device.ConnectableDevice
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp

/**
 * The repository that drives one kind of TV: CastSessionViewModel holds one per DeviceType and
 * callers reach it through getRepository.
 */
interface DeviceConnection {
    /** Opens the connection; the callback gets each state, CONNECTED or ERROR at the end. */
    fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit)

    /** Sends the code the TV shows to finish pairing. */
    fun sendPairingCode(device: ConnectableDevice, code: String)

    /** Types text into the TV's focused text field. */
    fun sendText(text: String)

    /** The TV's apps/channels: Roku RokuChannelInfo, Fire TV FireTvChannel, Android TV ChromecastChannel. */
    suspend fun getChannels(): List<Any>

    /** Opens one entry of the Apps tab (a channel of the brand's catalogue or of getChannels). */
    fun select(channel: Any)

    /** Opens an app of the Android TV catalogue. */
    fun launch(chromecastApp: ChromecastApp)

    /** Opens an app of the Fire TV catalogue. */
    fun launchApp(fireTvApp: FireTvApp)
}
