/*
 * Forwards remote-control and casting requests to capability objects held by App.app.configApp,
 * and runs each device call on the injected application scope so the caller never blocks. Key,
 * volume, media, TV and power actions pass null listeners, so results are not reported, and they
 * do nothing when the capability is null. Actions with no mapping show a not-supported toast on
 * the current activity, and the rest have empty bodies. castUrl reports CASTING and then SUCCESS
 * or ERROR through its callback. It also stores the LaunchSession that closeSession later closes
 * and clears.
 */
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
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.LGChannel

/**
 * Hilt builds this class with the application context and the application-wide coroutine scope, so
 * launched commands are not tied to any screen's lifecycle.
 */
class RemoteOtherRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    @ApplicationScope private val coroutineScope: CoroutineScope
) :
    DeviceConnection {
    /**
     * Set only by a successful cast and cleared on a cast error or by closeSession, so it refers
     * to the most recent successful launch, or is null.
     */
    private var launchSession: LaunchSession? = null
    /**
     * Resolved on first use rather than at construction, so App.app must already be set up by the
     * time any remote action runs.
     */
    private val castSession by lazy { App.app.configApp }

    /**
     * Read and written only inside castUrl.
     */
    private val casting = AtomicBoolean(false)
    private fun encodeUrl(url: String): String {
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
    }


    /**
     * Shows a toast and sends nothing; currentActivity being null skips the toast without error.
     */
    override fun record() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun skip() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit) {

    }

    /**
     * Closing with a null listener ignores the result, and clearing the field afterwards means a
     * second call does nothing.
     */
    override fun closeSession() {
        launchSession?.close(null)
        launchSession = null
    }

    override fun pause() {
        // The command runs on the application scope; if mediaControl is null the safe call turns
        // the whole action into a no-op.
        coroutineScope.launch {
            castSession.mediaControl?.pause(null)
        }
    }

    override fun previous() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun right() {
        coroutineScope.launch {
            castSession.keyControl?.right(null)
        }
    }

    override fun caption() {
        coroutineScope.launch {
            castSession.keyControl?.cc(null)
        }
    }

    /**
     * Goes through select, which launches the LG channel's channelId on the device.
     */
    override fun youtube() {
        select(LGChannel.Youtube)
    }

    override fun sendKey(keyCode: Remotemessage.RemoteKeyCode) {

    }

    override fun channelDown() {
        coroutineScope.launch {
            castSession.tvControl?.channelDown(null)
        }
    }

    override fun launch(chromecastApp: ChromecastApp) {

    }

    override fun sendKey(key: String) {

    }

    override fun playPause() {
        coroutineScope.launch {
            castSession.mediaControl?.play(null)
        }
    }

    override fun guide() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun search() {

    }

    override fun rewind() {
        coroutineScope.launch {
            castSession.mediaControl?.rewind(null)
        }
    }

    override fun up() {
        coroutineScope.launch {
            castSession.keyControl?.up(null)
        }
    }

    override fun settings() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun volumeDown() {
        coroutineScope.launch {
            castSession.volumeControl?.volumeDown(null)
        }
    }

    override fun mute() {
        coroutineScope.launch {
            castSession.volumeControl?.setMute(true, null)
        }
    }

    /**
     * The mime type decides the route: Photo goes to displayImage, and every other value goes to
     * playMedia. The listener, not this method's return, delivers the final status.
     */
    override fun castUrl(url: String, castMimeType: CastMimeType, castStatus: (CastStatus) -> Unit) {
        coroutineScope.launch {
            // The URL is encoded before MediaInfo is built, so spaces and similar characters in
            // file paths reach the receiver escaped.
            val mediaInfo =
                MediaInfo.Builder(encodeUrl(url), castMimeType.mimeType).build()

            casting.set(false)
            if (casting.getAndSet(true)) return@launch

            // CASTING is sent before the device call, so the UI can show progress while the
            // listener waits for the receiver.
            castStatus.invoke(CastStatus.CASTING)

            // If mediaPlayer is null, neither branch runs any call and castStatus stays at CASTING
            // with no later SUCCESS or ERROR.
            when (castMimeType) {
                CastMimeType.Photo -> App.app.configApp.mediaPlayer?.displayImage(
                    mediaInfo,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                            Timber.d("Displaying image success")
                            castStatus.invoke(CastStatus.SUCCESS)
                            // Keeping this session lets closeSession end the image display later.
                            launchSession = `object`.launchSession
                        }

                        override fun onError(error: ServiceCommandError) {
                            Timber.d("Error displaying image")
                            castStatus.invoke(CastStatus.ERROR)
                            // Clearing on error keeps closeSession from closing a session that
                            // belongs to an earlier cast.
                            launchSession = null
                        }
                    })

                else -> App.app.configApp.mediaPlayer?.playMedia(
                    mediaInfo, true,
                    object : MediaPlayer.LaunchListener {
                        // The true argument passed to playMedia above is its loop flag in Connect
                        // SDK, so the media repeats on the receiver.
                        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                            Timber.d("Displaying audio, video, iptv success")
                            castStatus.invoke(CastStatus.SUCCESS)
                            launchSession = `object`.launchSession
                        }

                        override fun onError(error: ServiceCommandError) {
                            Timber.d("Error displaying audio, video, iptv")
                            castStatus.invoke(CastStatus.ERROR)
                            launchSession = null
                        }
                    }
                )
            }
        }
    }

    override fun home() {
        coroutineScope.launch {
            castSession.keyControl?.home(null)
        }
    }

    override fun down() {
        coroutineScope.launch {
            castSession.keyControl?.down(null)
        }
    }

    /**
     * Sends only powerOn; there is no toggle or power-off path here.
     */
    override fun power() {
        coroutineScope.launch {
            castSession.powerControl?.powerOn(null)
        }
    }

    override fun left() {
        coroutineScope.launch {
            castSession.keyControl?.left(null)
        }
    }

    override fun menu() {
        coroutineScope.launch {
            castSession.keyControl?.menu(null)
        }
    }

    override fun appleTv() {
        select(LGChannel.AppleTv)
    }

    override fun info() {
        coroutineScope.launch {
            castSession.keyControl?.info(null)
        }
    }

    override fun source() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun back() {
        coroutineScope.launch {
            castSession.keyControl?.back(null)
        }
    }

    override fun exit() {
        coroutineScope.launch {
            castSession.keyControl?.exit(null)
        }
    }

    override fun fastForward() {
        coroutineScope.launch {
            castSession.mediaControl?.fastForward(null)
        }
    }

    override fun sendPairingCode(device: ConnectableDevice, pin: String) {

    }

    /**
     * The OK button is mapped to the key control's enter command.
     */
    override fun ok() {
        coroutineScope.launch {
            castSession.keyControl?.enter(null)
        }
    }

    override fun input() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun disconnect(device: ConnectableDevice) {

    }

    override fun netflix() {
        select(LGChannel.Netflix)
    }

    override fun sendText(text: String) {

    }

    override fun volumeUp() {
        coroutineScope.launch {
            castSession.volumeControl?.volumeUp(null)
        }
    }

    override fun channelUp() {
        coroutineScope.launch {
            castSession.tvControl?.channelUp(null)
        }
    }

    override fun play() {
        coroutineScope.launch {
            castSession.mediaControl?.play(null)
        }
    }

    override fun browser() {
        select(LGChannel.Browser)
    }

    override fun sendKey(key: KeyControl.KeyCode) {

    }

    /**
     * Returns every ChromecastChannel entry, typed as List<Any> to match the interface.
     */
    override suspend fun getChannels(): List<Any> {
        return ChromecastChannel.entries
    }

    override fun sendKeypad(x: Int, y: Int) {

    }

    override fun tools() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    override fun launchApp(fireTvApp: FireTvApp) {

    }

    override fun stop() {
        coroutineScope.launch {
            castSession.mediaControl?.stop(null)
        }
    }

    override fun apps() {

    }

    override fun sendChar(char: String) {

    }

    override fun options() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    /**
     * Any argument that is not an LGChannel, ChromecastChannel included, returns here without
     * launching anything.
     */
    override fun select(channel: Any) {
        // Only LG channels can be opened here
        val lgChannel = channel as? LGChannel ?: return
        coroutineScope.launch {
            // Every LG channel, such as Netflix or Browser, is passed by its channelId through
            // launchYouTube, with a null listener, so failures are not reported.
            castSession.launcher?.launchYouTube(lgChannel.channelId, null)
        }
    }
}
