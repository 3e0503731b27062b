package unnamed

import android.content.Context
import android.net.Uri
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.github.kunal52.remote.Remotemessage
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.LGChannel

/**
 * Connection, pairing and text input members are empty here. Only cast-session controls, URL
 * casting and opening LG channels act.
 */
class RemoteOtherRepositoryImpl @Inject constructor(
    val context: Context,
    private val coroutineScope: CoroutineScope
) :
    DeviceConnection {
    private var launchSession: LaunchSession? = null
    /**
     * Resolved on first use rather than at construction. Every control below is read with ?., so a
     * capability the device lacks turns the command into a silent no-op.
     */
    private val castSession by lazy { App.instance.castSession }

    private val casting = AtomicBoolean(false)
    private fun encodeUrl(url: String): String {
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
    }


    override fun showUnsupported1() {
        // Nothing is shown when no activity is current.
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun showUnsupported2() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit) {

    }

    /**
     * Closes without a listener, so the result is not observed. Clearing the field makes a second
     * call do nothing.
     */
    override fun closeSession() {
        launchSession?.close(null)
        launchSession = null
    }

    override fun remotePause() {
        // Each remote command is sent from the injected scope with a null listener, so its success
        // or failure is never reported back.
        coroutineScope.launch {
            castSession.mediaControl?.pause(null)
        }
    }

    override fun showUnsupported3() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun remoteRight() {
        coroutineScope.launch {
            castSession.keyControl?.right(null)
        }
    }

    override fun remoteCaptions() {
        coroutineScope.launch {
            castSession.keyControl?.cc(null)
        }
    }

    override fun openYouTube() {
        openChannel(LGChannel.Youtube)
    }

    override fun sendKeyCode(keyCode: Remotemessage.RemoteKeyCode) {

    }

    override fun remoteChannelDown() {
        coroutineScope.launch {
            castSession.tvControl?.channelDown(null)
        }
    }

    override fun launchApp(chromecastApp: ChromecastApp) {

    }

    override fun sendKey(key: String) {

    }

    override fun remotePlayPause() {
        coroutineScope.launch {
            castSession.mediaControl?.play(null)
        }
    }

    override fun showUnsupported4() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun ignore1() {

    }

    override fun remoteBackward() {
        coroutineScope.launch {
            castSession.mediaControl?.rewind(null)
        }
    }

    override fun remoteUp() {
        coroutineScope.launch {
            castSession.keyControl?.up(null)
        }
    }

    override fun showUnsupported5() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun remoteVolumeDown() {
        coroutineScope.launch {
            castSession.volumeControl?.volumeDown(null)
        }
    }

    override fun remoteMute() {
        coroutineScope.launch {
            castSession.keyControl?.up(null)
        }
    }

    override fun castUrl(url: String, castMimeType: CastMimeType, castStatus: (CastStatus) -> Unit) {
        coroutineScope.launch {
            val mediaInfo =
                MediaInfo.Builder(encodeUrl(url), castMimeType.mimeType).build()

            casting.set(false)
            // The flag is cleared just before it is claimed, so within one call getAndSet returns
            // false and the cast goes ahead. Only another call that claims the flag between these
            // two steps makes this call return here.
            if (casting.getAndSet(true)) return@launch

            // CASTING is reported before the launch. SUCCESS or ERROR follows only from a
            // listener, and if the session has no media player, nothing follows CASTING.
            castStatus.invoke(CastStatus.CASTING)

            // Photos go through displayImage. Every other mime type is sent to playMedia.
            when (castMimeType) {
                CastMimeType.Photo -> App.instance.castSession.mediaPlayer?.displayImage(
                    mediaInfo,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                            Logger.d("Displaying image success")
                            castStatus.invoke(CastStatus.SUCCESS)
                            // Kept so that closeSession can close what this launch opened.
                            launchSession = `object`.launchSession
                        }

                        override fun onError(error: ServiceCommandError) {
                            Logger.d("Error displaying image")
                            castStatus.invoke(CastStatus.ERROR)
                            // A failed launch leaves nothing to close, so a later closeSession
                            // does nothing.
                            launchSession = null
                        }
                    })

                else -> App.instance.castSession.mediaPlayer?.playMedia(
                    mediaInfo, true,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                            Logger.d("Displaying audio, video, iptv success")
                            castStatus.invoke(CastStatus.SUCCESS)
                            launchSession = `object`.launchSession
                        }

                        override fun onError(error: ServiceCommandError) {
                            Logger.d("Error displaying audio, video, iptv")
                            castStatus.invoke(CastStatus.ERROR)
                            launchSession = null
                        }
                    }
                )
            }
        }
    }

    override fun remoteHome() {
        coroutineScope.launch {
            castSession.keyControl?.home(null)
        }
    }

    override fun remoteDown() {
        coroutineScope.launch {
            castSession.keyControl?.down(null)
        }
    }

    override fun remotePower() {
        coroutineScope.launch {
            castSession.powerControl?.powerOn(null)
        }
    }

    override fun remoteLeft() {
        coroutineScope.launch {
            castSession.keyControl?.left(null)
        }
    }

    override fun remoteMenu() {
        coroutineScope.launch {
            castSession.keyControl?.menu(null)
        }
    }

    override fun openAppleTv() {
        openChannel(LGChannel.AppleTv)
    }

    override fun remoteInfo() {
        coroutineScope.launch {
            castSession.keyControl?.info(null)
        }
    }

    override fun showUnsupported6() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun remoteBack() {
        coroutineScope.launch {
            castSession.keyControl?.exit(null)
        }
    }

    override fun remoteExit() {
        coroutineScope.launch {
            castSession.keyControl?.exit(null)
        }
    }

    override fun remoteForward() {
        coroutineScope.launch {
            castSession.mediaControl?.fastForward(null)
        }
    }

    override fun sendPin(device: ConnectableDevice, pin: String) {

    }

    override fun remoteSelect() {
        coroutineScope.launch {
            castSession.keyControl?.enter(null)
        }
    }

    override fun showUnsupported7() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun selectDevice(device: ConnectableDevice) {

    }

    override fun openNetflix() {
        openChannel(LGChannel.Netflix)
    }

    override fun sendText(text: String) {

    }

    override fun remoteVolumeUp() {
        coroutineScope.launch {
            castSession.volumeControl?.volumeUp(null)
        }
    }

    override fun remoteChannelUp() {
        coroutineScope.launch {
            castSession.tvControl?.channelUp(null)
        }
    }

    override fun remotePlay() {
        coroutineScope.launch {
            castSession.mediaControl?.play(null)
        }
    }

    override fun openBrowser() {
        openChannel(LGChannel.Browser)
    }

    override fun sendKeyControl(key: KeyControl.KeyCode) {

    }

    /**
     * Always returns every ChromecastChannel entry, whatever the device.
     */
    override suspend fun loadChannels(): List<Any> {
        return ChromecastChannel.entries
    }

    override fun moveCursor(x: Int, y: Int) {

    }

    override fun showUnsupported8() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    override fun launchFireTvApp(fireTvApp: FireTvApp) {

    }

    override fun remoteStop() {
        coroutineScope.launch {
            castSession.mediaControl?.stop(null)
        }
    }

    override fun ignore2() {

    }

    override fun sendChar(char: String) {

    }

    override fun showUnsupported9() {
        App.instance.currentActivity?.showToast(R.string.not_supported)
    }

    /**
     * Any channel that is not an LGChannel returns here without launching anything.
     */
    override fun openChannel(channel: Any) {
        // Only LG channels can be opened here
        val lgChannel = channel as? LGChannel ?: return
        coroutineScope.launch {
            castSession.launcher?.launchYouTube(lgChannel.channelId, null)
        }
    }
}
