package unnamed

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.github.kunal52.remote.Remotemessage
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp

/**
 * The repository that drives one kind of TV: CastSessionViewModel holds one per DeviceType and
 * callers reach it through getRepository. Every repository has every member; a TV without the
 * feature shows a "not supported" toast or does nothing.
 */
interface DeviceConnection {
    // ---- connection and pairing ----

    /** Opens the connection; the callback gets each state, CONNECTED or ERROR at the end. */
    fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit)

    /** Sends the code the TV shows to finish pairing. */
    fun sendPairingCode(device: ConnectableDevice, code: String)

    /** Gives up a pairing that was started for the device. */
    fun disconnect(device: ConnectableDevice)

    /** Closes what the last cast launched on the TV. */
    fun closeSession()

    /** Casts a URL (photo, video, audio); the callback gets CASTING, then SUCCESS or ERROR. */
    fun castUrl(url: String, type: CastMimeType, callback: (CastStatus) -> Unit)

    // ---- keys and text ----

    /** Sends an Android TV remote key. */
    fun sendKey(key: Remotemessage.RemoteKeyCode)

    /** Sends a Connect SDK key code (number pad). */
    fun sendKey(key: KeyControl.KeyCode)

    /** Sends a key by its name (Samsung `KEY_…`). */
    fun sendKey(key: String)

    /** Types text into the TV's focused text field. */
    fun sendText(text: String)

    /** Types one character. */
    fun sendChar(char: String)

    /** Sends a raw code set and code (Vizio number pad). */
    fun sendKeypad(codeSet: Int, code: Int)

    // ---- apps ----

    /** Opens an app of the Android TV catalogue. */
    fun launch(chromecastApp: ChromecastApp)

    /** Opens an app of the Fire TV catalogue. */
    fun launchApp(fireTvApp: FireTvApp)

    /** The TV's apps/channels: Roku RokuChannelInfo, Fire TV FireTvChannel, Android TV ChromecastChannel. */
    suspend fun getChannels(): List<Any>

    /** Opens one entry of the Apps tab (a channel of the brand's catalogue or of getChannels). */
    fun select(channel: Any)

    fun youtube()

    fun netflix()

    fun browser()

    fun appleTv()

    // ---- remote buttons ----

    fun power()

    fun home()

    fun back()

    fun exit()

    fun menu()

    fun info()

    /** Closed captions. */
    fun caption()

    fun mute()

    fun volumeUp()

    fun volumeDown()

    fun channelUp()

    fun channelDown()

    fun up()

    fun down()

    fun left()

    fun right()

    /** The d-pad's centre (OK / select / enter). */
    fun ok()

    fun play()

    fun playPause()

    fun pause()

    fun stop()

    fun rewind()

    fun fastForward()

    fun record()

    /** Next track or chapter. */
    fun skip()

    /** Previous track or chapter. */
    fun previous()

    fun guide()

    fun settings()

    fun source()

    fun input()

    fun tools()

    fun options()

    fun search()

    /** The TV's own list of apps. */
    fun apps()
}
