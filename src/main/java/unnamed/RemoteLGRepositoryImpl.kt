/*
 * Implements the remote-control and casting contract for LG TVs on top of Connect SDK. Most
 * commands launch a coroutine on the application scope and call the matching capability object
 * from App.app.configApp, using null-safe calls so that a missing capability does nothing.
 * Commands with no LG mapping show a "feature not supported" toast instead. Connecting goes
 * through connect, which registers one shared device listener that turns device events into
 * ConnectState values; a PIN then comes back through sendPairingCode. Casting stores the returned
 * LaunchSession, and closeSession later closes it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.github.kunal52.remote.Remotemessage
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.LGChannel

/**
 * As a singleton, a single connectStateCallback and a single launchSession are shared by every
 * caller in the app, so a newer connect or cast replaces the previous one's state.
 */
@Singleton
class RemoteLGRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val coroutineScope: CoroutineScope
) : DeviceConnection {
    /**
     * Reading App.app.configApp is deferred until a command first touches repository, so building
     * this singleton does not read the config.
     */
    private val repositoryLazy = lazy { App.app.configApp }
    private val repository get() = repositoryLazy.value
    /**
     * Set by castUrl's success callbacks, cleared by its error callbacks, and closed and cleared
     * by closeSession.
     */
    private var launchSession: LaunchSession? = null
    private var castInProgress = AtomicBoolean(false)

    // Leaves URL reserved characters unescaped
    private fun encodeUrl(url: String): String {
        // Uri.encode escapes everything outside the allowed set, so "a b.mp4" becomes "a%20b.mp4",
        // while an already escaped "%20" passes through unchanged because '%' is allowed.
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
    }

    /**
     * Starts as a no-op, so device events that arrive before connect go nowhere; each connect call
     * replaces it.
     */
    private var connectStateCallback: (ConnectState) -> Unit = {}

    /**
     * One listener instance is added in connect and removed in disconnect, and removeListener
     * depends on it being this same object.
     */
    private val deviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice?) {
            connectStateCallback(ConnectState.CONNECTED)
        }


        // Disconnect and capability changes are not reported to the callback.
        override fun onDeviceDisconnected(device: ConnectableDevice?) {
        }

        override fun onPairingRequired(
            device: ConnectableDevice?,
            service: DeviceService?,
            pairingType: DeviceService.PairingType?
        ) {
            // Only PIN pairing produces PAIR_CODE; any other pairing type gives no state change,
            // though connect always asks for PIN pairing.
            if (pairingType == DeviceService.PairingType.PIN_CODE) {
                connectStateCallback(ConnectState.PAIR_CODE)
            }
        }

        override fun onCapabilityUpdated(
            device: ConnectableDevice?,
            added: List<String>?,
            removed: List<String>?
        ) {
        }

        override fun onConnectionFailed(
            device: ConnectableDevice?,
            error: ServiceCommandError?
        ) {
            connectStateCallback(ConnectState.ERROR)
        }
    }

    /**
     * Shared by every app launch; a successful launch is ignored and only failures are surfaced.
     */
    private val launcherListener = object : Launcher.AppLaunchListener {
        override fun onSuccess(obj: LaunchSession) {

        }

        override fun onError(error: ServiceCommandError?) {
            // When no activity is current, the error is dropped silently.
            App.app.currentActivity?.also {
                it.showToastRes(R.string.feature_not_supported)
            }
        }
    }

    override fun record() {
        // Unsupported commands only show a toast and send nothing to the TV; with no current
        // activity they do nothing.
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun skip() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun connect(
        device: ConnectableDevice,
        callback: (ConnectState) -> Unit
    ) {
        // The callback is stored before the listener is added and connect is called, so events
        // raised during connection reach the new caller.
        connectStateCallback = callback
        callback(ConnectState.CONNECTING)
        device.addListener(deviceListener)
        // Pairing is set to PIN before connecting, so a pairing request leads to PAIR_CODE and the
        // user's PIN is then passed to sendPairingCode.
        device.setPairingType(DeviceService.PairingType.PIN_CODE)
        device.connect()
    }

    override fun closeSession() {
        // Closed with no listener, and the field is cleared, so a second call does nothing.
        launchSession?.close(null)
        launchSession = null
    }

    override fun pause() {
        // The call returns at once; the command runs later on the application scope, and a null
        // mediaControl makes it a no-op.
        coroutineScope.launch {
            repository.mediaControl?.pause(null)
        }
    }

    override fun previous() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun right() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            // Directional and similar keys are sent only when the connected device advertises the
            // matching KeyControl capability; with no device or no capability, the press is
            // skipped without feedback.
            if (device?.hasCapability("KeyControl.Right") == true) {
                repository.keyControl?.right(null)
            }
        }
    }

    override fun caption() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.CC") == true) {
                repository.keyControl?.cc(null)
            }
        }
    }

    override fun youtube() {
        coroutineScope.launch {
            // Uses the same launch path and channel id as selecting LGChannel.Youtube in select.
            repository.launcher?.launchYouTube(LGChannel.Youtube.channelId, launcherListener)
        }
    }

    override fun sendKey(keyCode: Remotemessage.RemoteKeyCode) {
        // No implementation needed
    }

    override fun channelDown() {
        coroutineScope.launch {
            repository.tvControl?.channelDown(null)
        }
    }

    override fun launch(chromecastApp: ChromecastApp) {
        // No implementation needed
    }

    override fun sendKey(key: String) {
        // No implementation needed
    }

    override fun playPause() {
        coroutineScope.launch {
            // Toggles from the reported state: Playing leads to pause, and any other status,
            // including null, leads to play.
            repository.mediaControl?.getPlayState(object : MediaControl.PlayStateListener {
                override fun onSuccess(`object`: MediaControl.PlayStateStatus?) {
                    if (`object` == MediaControl.PlayStateStatus.Playing) {
                        repository.mediaControl?.pause(null)
                    } else {
                        repository.mediaControl?.play(null)
                    }
                }

                override fun onError(error: ServiceCommandError?) {
                    // If the state cannot be read, play is sent as the fallback.
                    repository.mediaControl?.play(null)
                }
            })
        }
    }

    override fun guide() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun settings() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun rewind() {
        coroutineScope.launch {
            repository.mediaControl?.rewind(null)
        }
    }

    override fun up() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.Up") == true) {
                repository.keyControl?.up(null)
            }
        }
    }

    override fun source() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun volumeDown() {
        coroutineScope.launch {
            repository.volumeControl?.volumeDown(null)
        }
    }

    override fun mute() {
        coroutineScope.launch {
            // Reads the current mute flag and writes its opposite: true gives setMute(false),
            // false gives setMute(true).
            repository.volumeControl?.getMute(object : VolumeControl.MuteListener {
                override fun onSuccess(`object`: Boolean?) {
                    // A null result or an error leaves the mute state untouched.
                    `object`?.also { isMuted ->
                        repository.volumeControl?.setMute(!isMuted, null)
                    }
                }

                override fun onError(error: ServiceCommandError?) {

                }
            })
        }
    }

    override fun castUrl(
        url: String,
        castMimeType: CastMimeType,
        castStatus: (CastStatus) -> Unit
    ) {
        coroutineScope.launch {
            // The URL is escaped with encodeUrl before being wrapped with the MIME type of the
            // chosen cast type.
            val mediaInfo = MediaInfo.Builder(
                encodeUrl(url),
                castMimeType.mimeType
            ).build()
            castInProgress.set(false)
            if (castInProgress.getAndSet(true)) return@launch
            // CASTING is reported before the launch starts; SUCCESS or ERROR follows from the
            // listener. If mediaPlayer is null, neither callback runs and CASTING is the last
            // status sent.
            castStatus(CastStatus.CASTING)
            // Photos go to displayImage; every other CastMimeType goes to playMedia.
            when (castMimeType) {
                CastMimeType.Photo -> {
                    App.app.configApp.mediaPlayer?.displayImage(
                        mediaInfo,
                        object : MediaPlayer.LaunchListener {
                            override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                                Timber.d("Displaying image success")
                                castStatus(CastStatus.SUCCESS)
                                // Keeping the session lets closeSession end this cast later.
                                launchSession = `object`.launchSession
                            }

                            override fun onError(error: ServiceCommandError) {
                                Timber.d("Error displaying image")
                                castStatus(CastStatus.ERROR)
                                // Clearing the session on failure leaves closeSession with nothing
                                // to close.
                                launchSession = null
                            }
                        }
                    )
                }

                else -> {
                    // The true argument is playMedia's loop flag, so audio, video and IPTV are
                    // asked to repeat.
                    App.app.configApp.mediaPlayer?.playMedia(
                        mediaInfo,
                        true,
                        object : MediaPlayer.LaunchListener {
                            override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                                Timber.d("Displaying audio, video, iptv success")
                                castStatus(CastStatus.SUCCESS)
                                // The last successful cast's session replaces any earlier one
                                // without closing it.
                                launchSession = `object`.launchSession
                            }

                            override fun onError(error: ServiceCommandError) {
                                Timber.d("Error displaying audio, video, iptv")
                                castStatus(CastStatus.ERROR)
                                launchSession = null
                            }
                        }
                    )
                }
            }
        }
    }

    override fun home() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.Home") == true) {
                repository.keyControl?.home(null)
            }
        }
    }

    override fun down() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.Down") == true) {
                repository.keyControl?.down(null)
            }
        }
    }

    override fun power() {
        coroutineScope.launch {
            // Only powerOn is sent; this command never turns the TV off.
            repository.powerControl?.powerOn(null)
        }
    }

    override fun left() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.Left") == true) {
                repository.keyControl?.left(null)
            }
        }
    }

    override fun menu() {
        coroutineScope.launch {
            // Unlike the arrow keys, menu, exit and ok are sent without a hasCapability check and
            // rely only on keyControl being non-null.
            repository.keyControl?.menu(null)
        }
    }

    override fun appleTv() {
        coroutineScope.launch {
            // Apple TV has no dedicated launcher method, so the generic launchApp is used with its
            // channel id.
            repository.launcher?.launchApp(LGChannel.AppleTv.channelId, launcherListener)
        }
    }

    override fun info() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.Info") == true) {
                repository.keyControl?.info(null)
            }
        }
    }

    override fun input() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun back() {
        coroutineScope.launch {
            val device = repository.connectedDevice
            if (device?.hasCapability("KeyControl.Back") == true) {
                repository.keyControl?.back(null)
            }
        }
    }

    override fun exit() {
        coroutineScope.launch {
            repository.keyControl?.exit(null)
        }
    }

    override fun fastForward() {
        coroutineScope.launch {
            repository.mediaControl?.fastForward(null)
        }
    }

    override fun sendPairingCode(device: ConnectableDevice, pin: String) {
        // The PIN is forwarded as entered; whether pairing succeeded arrives later through
        // deviceListener as CONNECTED or ERROR.
        device.sendPairingKey(pin)
    }

    override fun ok() {
        coroutineScope.launch {
            repository.keyControl?.enter(null)
        }
    }

    override fun tools() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun disconnect(device: ConnectableDevice) {
        // Pairing is cancelled and the listener removed before disconnect, so events from this
        // device no longer reach connectStateCallback.
        device.cancelPairing()
        device.removeListener(deviceListener)
        device.disconnect()
    }

    override fun netflix() {
        coroutineScope.launch {
            repository.launcher?.launchNetflix(LGChannel.Netflix.channelId, launcherListener)
        }
    }

    override fun sendText(text: String) {
        // The text is sent as typed. Unlike most commands here, this runs on the caller's thread.
        repository.textInputControl?.sendText(text)
    }

    override fun volumeUp() {
        coroutineScope.launch {
            repository.volumeControl?.volumeUp(null)
        }
    }

    override fun channelUp() {
        coroutineScope.launch {
            repository.tvControl?.channelUp(null)
        }
    }

    override fun play() {
        coroutineScope.launch {
            repository.mediaControl?.play(null)
        }
    }

    override fun browser() {
        coroutineScope.launch {
            repository.launcher?.launchBrowser(LGChannel.Browser.channelId, launcherListener)
        }
    }

    override fun sendKey(key: KeyControl.KeyCode) {
        // Runs on the caller's thread with no coroutine, and sends nothing when keyControl is
        // null.
        repository.keyControl?.sendKeyCode(key, null)
    }

    override suspend fun getChannels(): List<Any> {
        // Every LGChannel entry is offered, but select only acts on some of them.
        return LGChannel.entries
    }

    override fun sendKeypad(width: Int, height: Int) {
        // No implementation needed
    }

    override fun options() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun launchApp(fireTvApp: FireTvApp) {
        // No implementation needed
    }

    override fun stop() {
        coroutineScope.launch {
            repository.mediaControl?.stop(null)
        }
    }

    override fun search() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun sendChar(char: String) {
        // No implementation needed
    }

    override fun apps() {
        App.app.currentActivity?.also {
            it.showToastRes(R.string.feature_not_supported)
        }
    }

    override fun select(channel: Any) {
        // Anything that is not an LGChannel is ignored before a coroutine is started.
        val lgChannel = channel as? LGChannel ?: return
        coroutineScope.launch {
            // Each supported channel maps to its own launcher method with its channel id; any
            // other entry falls into else and nothing is launched.
            when (lgChannel) {
                LGChannel.Youtube -> {
                    repository.launcher?.launchYouTube(lgChannel.channelId, launcherListener)
                }

                LGChannel.Netflix -> {
                    repository.launcher?.launchNetflix(lgChannel.channelId, launcherListener)
                }

                LGChannel.Browser -> {
                    repository.launcher?.launchBrowser(lgChannel.channelId, launcherListener)
                }

                LGChannel.Hulu -> {
                    repository.launcher?.launchHulu(lgChannel.channelId, launcherListener)
                }

                LGChannel.AppleTv -> {
                    // Apple TV is opened through launchApp with its channel id.
                    repository.launcher?.launchApp(lgChannel.channelId, launcherListener)
                }

                else -> {}
            }
        }
    }
}
