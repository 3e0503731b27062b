/*
 * Controls a TV over an HTTPS API on the device's address. connect asks the TV to start pairing
 * and stores the returned pairing request token and challenge type. sendPairingCode submits the
 * PIN with those values and, on success, saves the host and auth token, while disconnect cancels
 * the pairing. Key presses and app launches read the saved host and auth token and go through one
 * VizioApi client that every call shares and creates when first needed; casting instead uses the
 * connect SDK MediaPlayer held in App.app.configApp. Remote buttons the TV path lacks show a
 * not-supported toast, and several overrides do nothing.
 */
package unnamed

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
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.await
import timber.log.Timber
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.VizioChannel
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.AppBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.DeviceBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.KeyControlBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.KeyList
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.SubmitPairBody
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.Value
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.VizioActionType
import tvcast.casttv.castchromecast.screencast.domain.model.vizio.VizioEventType

/**
 * Being a singleton, every caller shares vizioApi, connectCallback, launchSession and isCasting,
 * so a connect from one screen changes the client and listener that later calls use.
 */
@Singleton
class RemoteVizioRepositoryImpl @Inject constructor(
    private val prefs: AppPreferences,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) : DeviceConnection {
    /**
     * The lazy delegate reads App.app.pairCodeVizioDialog only on first use, which happens in the
     * error paths of select, sendKeypad and remote.
     */
    private val appManagerLazy = lazy { App.app.pairCodeVizioDialog }
    private val appManagerValue by appManagerLazy
    /**
     * Null until a pairing, cancel or key call builds it. Once built it keeps the base URL it was
     * created with, and only connect sets it back to null so that the next call builds a client
     * for the new address.
     */
    private var vizioApi: VizioApi? = null
    /**
     * Set when a cast succeeds, cleared when a cast fails, and closed by closeSession.
     */
    private var launchSession: LaunchSession? = null
    /**
     * Kept so that sendPairingCode, which gets no callback of its own, reports CONNECTED or ERROR
     * to the listener passed to the last connect. The default does nothing if connect was never
     * called.
     */
    private var connectCallback: (ConnectState)->Unit = {}
    private var isCasting = AtomicBoolean(false)

    /**
     * The result maps as follows: "SUCCESS" with a non-null item gives CONNECTING, meaning the TV
     * now waits for a PIN; "BLOCKED" gives BLOCKED; any other status gives ERROR. Any exception,
     * including a failed await or a failed toInt conversion, is logged and also gives ERROR.
     */
    override fun connect(device: ConnectableDevice, callback: (ConnectState)->Unit) {
        val url = "https://${device.ipAddress}:7345/"
        coroutineScope.launch {
            try {
                // Clears the shared client before the new device is paired, so later calls do not
                // reuse a client built for a previous address.
                vizioApi = null
                connectCallback = callback
                // The pairing request uses a local client; pairing creates the shared one when needed
                val api = RetrofitFactory.newInstance(url).create(VizioApi::class.java)
                val body = DeviceBody(device.ipAddress, device.modelName)
                val response = api!!.connect(body = body).await()
                val data = response.item
                if (response.status.result == "SUCCESS" && data != null) {
                    // These two values are needed later: sendPairingCode and disconnect read them
                    // back with !!, so connect must succeed before either is called.
                    prefs.pairingRequestToken().set(data.pairingReqToken.toInt())
                    prefs.challengeType().set(data.challengeType.toInt())
                    // Each state is delivered on the main thread, whatever dispatcher
                    // coroutineScope runs on.
                    withContext(Dispatchers.Main) {
                        callback(ConnectState.CONNECTING)
                    }
                } else if (response.status.result == "BLOCKED") {
                    withContext(Dispatchers.Main) {
                        callback(ConnectState.BLOCKED)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback(ConnectState.ERROR)
                    }
                }
            } catch (e: Exception) {
                Timber.d("Error: $e")
                withContext(Dispatchers.Main) {
                    callback(ConnectState.ERROR)
                }
            }
        }
    }

    /**
     * The body is built on the caller's thread before the coroutine starts. A null device address
     * or a missing stored value throws there, not inside the try. On a non-success status or any
     * exception, the pairing is cancelled through disconnect and ERROR is reported.
     */
    override fun sendPairingCode(device: ConnectableDevice, pin: String) {
        val body = SubmitPairBody(device.ipAddress!!, pin, prefs.challengeType().get()!!, prefs.pairingRequestToken().get()!!)
        val url = "https://${device.ipAddress}:7345/"
        coroutineScope.launch {
            try {
                if (vizioApi == null) {
                    vizioApi = RetrofitFactory.newInstance(url).create(VizioApi::class.java)
                }
                val response = vizioApi!!.pair(body = body).await()
                if (response.status.result == "SUCCESS") {
                    // The saved host and auth token are what select, sendKeypad and remote read
                    // later. Without them those calls return early or send an unauthorised
                    // request.
                    prefs.ipAddress().set(device.ipAddress)
                    prefs.authToken().set(response.item.authToken)
                    withContext(Dispatchers.Main) {
                        connectCallback(ConnectState.CONNECTED)
                    }
                } else {
                    // disconnect starts its own coroutine, so the ERROR callback below may run
                    // before the cancel request has finished.
                    disconnect(device)
                    withContext(Dispatchers.Main) {
                        connectCallback(ConnectState.ERROR)
                    }
                }
            } catch (e: Exception) {
                Timber.d("Error: $e")
                disconnect(device)
                withContext(Dispatchers.Main) {
                    connectCallback(ConnectState.ERROR)
                }
            }
        }
    }

    /**
     * Sends a cancel request with an empty PIN and the stored challenge type and token. Failures
     * are only logged, and neither the prefs nor vizioApi are cleared here.
     */
    override fun disconnect(device: ConnectableDevice) {
        val body = SubmitPairBody(device.ipAddress!!, "", prefs.challengeType().get()!!, prefs.pairingRequestToken().get()!!)
        val url = "https://${device.ipAddress}:7345/"
        coroutineScope.launch {
            try {
                if (vizioApi == null) {
                    vizioApi = RetrofitFactory.newInstance(url).create(VizioApi::class.java)
                }
                vizioApi!!.cancelPair(body = body).await()
            } catch (e: Exception) {
                Timber.d("Error: $e")
            }
        }
    }

    /**
     * Returns every VizioChannel constant in declaration order, with no call to the TV.
     */
    override suspend fun getChannels(): List<Any> {
        return VizioChannel.entries
    }

    /**
     * close is passed a null listener, so its outcome is not observed. The field is cleared either
     * way.
     */
    override fun closeSession() {
        launchSession?.close(null)
        launchSession = null
    }

    /**
     * Each shortcut launches a fixed VizioChannel through select.
     */
    override fun youtube() {
        select(VizioChannel.YoutubeTV)
    }

    override fun appleTv() {
        select(VizioChannel.Disney)
    }

    override fun browser() {
        select(VizioChannel.WatchFree)
    }

    override fun netflix() {
        select(VizioChannel.Netflix)
    }

    /**
     * Returns silently when there is no current activity, no connected device, no saved host, or a
     * channel that is not a VizioChannel. The launch body carries an empty first field, the
     * channel's nameSpace and its appID as a string. Any failure of the request, such as a network
     * error or an HTTP error raised by await, shows the pairing-code dialog for the captured
     * activity and device.
     */
    override fun select(channel: Any) {
        val context = App.app.currentActivity ?: return
        val connectedDevice = App.app.configApp.connectedDevice ?: return
        val host = App.app.prefs.ipAddress().get()
        if (host.isNotEmpty() && channel is VizioChannel) {
            val url = "https://${host}:7345/"
            coroutineScope.launch {
                // Client creation sits outside the try, so only the request itself leads to the
                // dialog.
                if (vizioApi == null) {
                    vizioApi = RetrofitFactory.newInstance(url).create(VizioApi::class.java)
                }
                try {
                    val auth = App.app.prefs.authToken().get()
                    vizioApi!!.launchApp(authToken = auth, body = AppBody(Value("", channel.nameSpace, channel.appID.toString()))).await()
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        appManagerValue.show(context, connectedDevice)
                    }
                }
            }
        }
    }

    /**
     * A photo goes to displayImage; any other mime type goes to playMedia with shouldLoop set to
     * true. SUCCESS or ERROR is reported from the SDK listener callbacks, which are not switched
     * to the main thread the way connect's callbacks are.
     */
    override fun castUrl(url: String, castMimeType: CastMimeType, castStatus: (CastStatus)->Unit) {
        coroutineScope.launch {
            val encodedUrl = encodeUrl(url)
            val mediaInfo = MediaInfo.Builder(encodedUrl, castMimeType.mimeType).build()
            isCasting.set(false)
            if (isCasting.getAndSet(true)) {
                return@launch
            }

            // CASTING is reported before mediaPlayer is checked. If it is null, no further status
            // follows.
            castStatus(CastStatus.CASTING)
            when (castMimeType) {
                CastMimeType.Photo -> {
                    val mediaControl = App.app.configApp.mediaPlayer
                    if (mediaControl != null) {
                        mediaControl.displayImage(
                            mediaInfo,
                            object : MediaPlayer.LaunchListener {
                                override fun onSuccess(
                                    info: MediaPlayer.MediaLaunchObject,
                                ) {
                                    Timber.d("Displaying image success")
                                    castStatus(CastStatus.SUCCESS)
                                    // Kept so that closeSession can end this media session later.
                                    launchSession = info.launchSession
                                }

                                override fun onError(error: ServiceCommandError) {
                                    Timber.d("Error displaying image")
                                    castStatus(CastStatus.ERROR)
                                    launchSession = null
                                }
                            },
                        )
                    }
                }
                else -> {
                    val mediaControl = App.app.configApp.mediaPlayer
                    if (mediaControl != null) {
                        mediaControl.playMedia(
                            mediaInfo,
                            true,
                            object : MediaPlayer.LaunchListener {
                                override fun onSuccess(
                                    info: MediaPlayer.MediaLaunchObject,
                                ) {
                                    Timber.d("Displaying audio, video, iptv success")
                                    castStatus(CastStatus.SUCCESS)
                                    launchSession = info.launchSession
                                }

                                override fun onError(error: ServiceCommandError) {
                                    Timber.d("Error displaying audio, video, iptv")
                                    castStatus(CastStatus.ERROR)
                                    launchSession = null
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Each remote button sends one KEYPRESS for its VizioEventType through remote.
     */
    override fun power() {
        remote(VizioEventType.powerToggle, VizioActionType.KEYPRESS)
    }

    override fun volumeUp() {
        remote(VizioEventType.volumeUp, VizioActionType.KEYPRESS)
    }

    override fun volumeDown() {
        remote(VizioEventType.volumeDown, VizioActionType.KEYPRESS)
    }

    override fun mute() {
        remote(VizioEventType.muteToggle, VizioActionType.KEYPRESS)
    }

    override fun up() {
        remote(VizioEventType.up, VizioActionType.KEYPRESS)
    }

    override fun down() {
        remote(VizioEventType.down, VizioActionType.KEYPRESS)
    }

    override fun right() {
        remote(VizioEventType.right, VizioActionType.KEYPRESS)
    }

    override fun left() {
        remote(VizioEventType.left, VizioActionType.KEYPRESS)
    }

    override fun back() {
        remote(VizioEventType.back, VizioActionType.KEYPRESS)
    }

    override fun ok() {
        remote(VizioEventType.ok, VizioActionType.KEYPRESS)
    }

    override fun channelUp() {
        remote(VizioEventType.channelUp, VizioActionType.KEYPRESS)
    }

    override fun channelDown() {
        remote(VizioEventType.channelDown, VizioActionType.KEYPRESS)
    }

    override fun home() {
        remote(VizioEventType.home, VizioActionType.KEYPRESS)
    }

    override fun menu() {
        remote(VizioEventType.menu, VizioActionType.KEYPRESS)
    }

    override fun info() {
        remote(VizioEventType.info, VizioActionType.KEYPRESS)
    }

    override fun caption() {
        remote(VizioEventType.cc, VizioActionType.KEYPRESS)
    }

    /**
     * Works like remote, but the caller supplies the raw codeSet and code, and the action is
     * always KEYPRESS.
     */
    override fun sendKeypad(codeSet: Int, code: Int) {
        val context = App.app.currentActivity ?: return
        val connectedDevice = App.app.configApp.connectedDevice ?: return
        val host = prefs.ipAddress().get()
        if (host.isNotEmpty()) {
            val url = "https://${host}:7345/"
            coroutineScope.launch {
                if (vizioApi == null) {
                    vizioApi = RetrofitFactory.newInstance(url).create(VizioApi::class.java)
                }
                val body = KeyControlBody(listOf(KeyList(codeSet, code, VizioActionType.KEYPRESS.name)))
                try {
                    val auth = prefs.authToken().get()
                    vizioApi!!.sendKeys(authToken = auth, body = body).await()
                } catch (e: Exception) {
                    Timber.d("Error: $e")
                    withContext(Dispatchers.Main) {
                        appManagerValue.show(context, connectedDevice)
                    }
                }
            }
        }
    }

    /**
     * Returns early without an activity, a connected device or a saved host. It then sends a
     * one-entry key list; for example, volumeUp sends KeyList(volumeUp.codeSet, volumeUp.code,
     * "KEYPRESS") with the saved auth token. If the request fails, the pairing-code dialog is
     * shown so the user can pair again.
     */
    fun remote(eventType: VizioEventType, actionType: VizioActionType) {
        val context = App.app.currentActivity ?: return
        val connectedDevice = App.app.configApp.connectedDevice ?: return
        val host = prefs.ipAddress().get()
        if (host.isNotEmpty()) {
            val url = "https://${host}:7345/"
            coroutineScope.launch {
                if (vizioApi == null) {
                    vizioApi = RetrofitFactory.newInstance(url).create(VizioApi::class.java)
                }
                val body = KeyControlBody(listOf(KeyList(eventType.codeSet, eventType.code, actionType.name)))
                try {
                    val auth = prefs.authToken().get()
                    vizioApi!!.sendKeys(authToken = auth, body = body).await()
                } catch (e: Exception) {
                    Timber.d("Error: $e")
                    withContext(Dispatchers.Main) {
                        appManagerValue.show(context, connectedDevice)
                    }
                }
            }
        }
    }

    /**
     * Uri.encode percent-encodes every character that is not alphanumeric, not one of its own
     * unreserved marks, and not in this allow list.
     */
    private fun encodeUrl(s: String): String =
        Uri.encode(s, "@#&=*+-_.,:!?()/~'%")

    /**
     * Each button from here through apps only shows a not-supported toast, and does nothing at all
     * when no activity is current.
     */
    override fun play() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun pause() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun record() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun source() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun playPause() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun rewind() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun fastForward() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun skip() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun previous() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun stop() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun input() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun settings() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun search() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun guide() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun exit() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun tools() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun options() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    override fun apps() {
        val context = App.app.currentActivity ?: return
        context.showToastRes(R.string.not_supported)
    }

    /**
     * These overrides have empty bodies, so calling them on this connection does nothing.
     */
    override fun sendKey(keyCode: Remotemessage.RemoteKeyCode) {
    }

    override fun launch(chromecastApp: ChromecastApp) {
    }

    override fun sendKey(key: String) {
    }

    override fun sendText(text: String) {
    }

    override fun sendKey(key: KeyControl.KeyCode) {
    }

    override fun launchApp(fireTvApp: FireTvApp) {
    }

    override fun sendChar(char: String) {
    }
}
