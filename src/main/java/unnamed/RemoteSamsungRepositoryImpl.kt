/*
 * Drives a Samsung TV remote over one websocket per TV address. Every command becomes a JSON frame
 * that is queued until the TV's connect event arrives, and the queue is then sent in order. send
 * takes the connected device's IP and calls open, which reuses, replaces or creates the socket; it
 * then either writes the frame or appends it to pending. socket, socketHost and ready are shared
 * between callers and OkHttp's listener thread, and pending is guarded by its own lock. Failures
 * clear the queue and report ERROR on the main thread through the callback given to the last
 * connect, while app launches skip the socket and use a single HTTP POST.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.github.kunal52.remote.Remotemessage
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.SamsungChannel
import tvcast.casttv.castchromecast.screencast.domain.model.samsung.connected.ResponseSamsungConnected
import tvcast.casttv.castchromecast.screencast.domain.model.samsung.send.Params
import tvcast.casttv.castchromecast.screencast.domain.model.samsung.send.SendBody

/**
 * Samsung (Tizen) TVs through their remote-control websocket
 * (wss://IP:8002/api/v2/channels/samsung.remote.control). The first time, the TV asks its owner to
 * allow the remote and then gives it a token, which is saved per TV and sent on every later
 * connection, so the TV does not ask again. Every button is a `KEY_…` click (SendBody/Params);
 * apps open by their SamsungChannel id (POST http://IP:8001/api/v2/applications/{id}). Commands
 * given before the socket is open are sent once the TV has let the remote in.
 */
@Singleton
class RemoteSamsungRepositoryImpl @Inject constructor(
    private val prefs: AppPreferences,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) : DeviceConnection {

    private val gson = Gson()
    /**
     * Callbacks and toasts are posted through this because the websocket listener runs on an
     * OkHttp thread, not the main one.
     */
    private val main = Handler(Looper.getMainLooper())
    private var socket: WebSocket? = null
    /**
     * Stays set after a failure, so a later open for the same IP keeps pending but still builds a
     * new socket because socket is null.
     */
    private var socketHost: String? = null
    /**
     * Volatile because the listener thread writes it and callers read it; it is true only between
     * a connect event and the next close, failure or disconnect.
     */
    @Volatile
    private var ready = false
    /**
     * Frames waiting for the connect event; every access locks on the list itself.
     */
    private val pending = mutableListOf<String>()
    /**
     * Starts as a no-op, so events that arrive before any connect call go nowhere.
     */
    private var connectCallback: (ConnectState) -> Unit = {}

    /** The token the TV at ip gave, or null. */
    private fun tokenFor(ip: String): String? =
        prefs.samsungTokens().get().firstOrNull { it.startsWith("$ip=") }?.substringAfter('=')

    private fun saveToken(ip: String, token: String) {
        val others = prefs.samsungTokens().get().filterNot { it.startsWith("$ip=") }
        prefs.samsungTokens().set((others + "$ip=$token").toSet())
    }

    private fun open(ip: String) {
        // A socket for the same IP is reused even before it is ready, so clicks made during the
        // handshake share one connection.
        if (socket != null && socketHost == ip) return
        // Switching to another TV drops frames queued for the previous one.
        if (socketHost != ip) synchronized(pending) { pending.clear() }
        // The old socket's later onClosed sees it is no longer current and leaves the new state
        // alone.
        socket?.close(1000, null)
        ready = false
        socketHost = ip
        // NO_WRAP keeps the encoded name free of line breaks inside the URL query.
        val name = Base64.encodeToString("TV Cast".toByteArray(), Base64.NO_WRAP)
        // With no saved token the parameter is omitted entirely.
        val token = tokenFor(ip)?.let { "&token=$it" } ?: ""
        val url = "wss://$ip:8002/api/v2/channels/samsung.remote.control?name=$name$token"
        socket = RetrofitFactory.client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames that do not parse into this shape are ignored.
                val message = runCatching { gson.fromJson(text, ResponseSamsungConnected::class.java) }.getOrNull() ?: return
                when (message.event) {
                    "ms.channel.connect" -> {
                        // The token is stored before ready is set, so it is saved before any
                        // queued command goes out.
                        message.data?.clients?.firstOrNull()?.attributes?.token?.let { saveToken(ip, it) }
                        ready = true
                        // ready is already true here, so a frame added under the lock after this
                        // copy is sent directly by send instead of waiting in the queue.
                        val queued = synchronized(pending) { pending.toList().also { pending.clear() } }
                        queued.forEach { webSocket.send(it) }
                        main.post { connectCallback(ConnectState.CONNECTED) }
                    }

                    "ms.channel.unauthorized", "ms.channel.timeOut" -> {
                        // A refusal or timeout takes the same path as a network failure.
                        webSocket.close(1000, null)
                        failed(webSocket)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.d("Samsung remote: $t")
                failed(webSocket)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Only the current socket resets state; a replaced socket's late close changes
                // nothing.
                if (socket == webSocket) {
                    socket = null
                    ready = false
                }
            }
        })
    }

    /** The TV refused the remote or could not be reached: queued commands are dropped. */
    private fun failed(webSocket: WebSocket) {
        // Ignores failures of sockets that have already been replaced or disconnected.
        if (socket != webSocket) return
        socket = null
        ready = false
        synchronized(pending) { pending.clear() }
        main.post {
            connectCallback(ConnectState.ERROR)
            App.app.currentActivity?.showToastRes(R.string.connect_failed)
        }
    }

    private fun send(json: String) {
        // Without a connected device IP the frame is dropped, not queued.
        val ip = App.app.configApp.connectedDevice?.ipAddress ?: return
        open(ip)
        val s = socket
        // s is read once so the check and the send use the same socket.
        synchronized(pending) { if (ready && s != null) s.send(json) else pending.add(json) }
    }

    /** Clicks the key on the connected TV. */
    private fun click(key: String) {
        // For example, click("KEY_VOLUP") sends method ms.remote.control with params cmd Click,
        // dataOfCmd KEY_VOLUP, option "false" and typeOfRemote SendRemoteKey.
        send(gson.toJson(SendBody().apply {
            method = "ms.remote.control"
            params = Params().apply {
                cmd = "Click"
                dataOfCmd = key
                option = "false"
                typeOfRemote = "SendRemoteKey"
            }
        }))
    }

    private fun notSupported() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    // ---- connection and pairing ----

    /** Opens the remote socket; the TV lets the remote in (CONNECTED) or refuses it (ERROR). */
    override fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit) {
        // A device without an IP gets ERROR at once, and the stored callback is left unchanged.
        val ip = device.ipAddress ?: return callback(ConnectState.ERROR)
        connectCallback = callback
        callback(ConnectState.CONNECTING)
        open(ip)
        // When a ready socket for this IP already exists, open returns early and no new connect
        // event will come, so CONNECTED is reported here.
        if (ready) callback(ConnectState.CONNECTED)
    }

    override fun sendPairingCode(device: ConnectableDevice, code: String) {}

    override fun disconnect(device: ConnectableDevice) {
        // Clearing socket first means this socket's onClosed finds it is not current and does
        // nothing; the callback is not told.
        socket?.close(1000, null)
        socket = null
        ready = false
        synchronized(pending) { pending.clear() }
    }

    override fun closeSession() {}

    /** Casts through a DLNA renderer of the TV when it has one. */
    override fun castUrl(url: String, type: CastMimeType, callback: (CastStatus) -> Unit) {
        // Reports ERROR at once when no media player is set; otherwise CASTING comes first, then
        // SUCCESS or ERROR from the launch listener.
        val player = App.app.configApp.mediaPlayer ?: return callback(CastStatus.ERROR)
        callback(CastStatus.CASTING)
        val info = MediaInfo.Builder(url, type.mimeType).build()
        val listener = object : MediaPlayer.LaunchListener {
            override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) = callback(CastStatus.SUCCESS)
            override fun onError(error: ServiceCommandError) = callback(CastStatus.ERROR)
        }
        // Photos go through displayImage; every other type goes through playMedia.
        if (type == CastMimeType.Photo) player.displayImage(info, listener) else player.playMedia(info, true, listener)
    }

    // ---- keys and text ----

    override fun sendKey(key: Remotemessage.RemoteKeyCode) {}

    override fun sendKey(key: KeyControl.KeyCode) {}

    /** Sends a key by its Samsung name (KEY_RED, KEY_1, KEY_CH_LIST...). */
    override fun sendKey(key: String) = click(key)

    /** Types the text into the TV's focused field. */
    override fun sendText(text: String) {
        send(gson.toJson(SendBody().apply {
            method = "ms.remote.control"
            params = Params().apply {
                // The UTF-8 text is Base64-encoded into cmd, and dataOfCmd names that encoding.
                // For example, "hi" is sent as "aGk=".
                cmd = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
                dataOfCmd = "base64"
                typeOfRemote = "SendInputString"
            }
        }))
    }

    /**
     * Each character goes out as a whole input string.
     */
    override fun sendChar(char: String) = sendText(char)

    override fun sendKeypad(codeSet: Int, code: Int) {}

    // ---- apps ----

    override fun launch(chromecastApp: ChromecastApp) {}

    override fun launchApp(fireTvApp: FireTvApp) {}

    /**
     * Lists every SamsungChannel entry without asking the TV.
     */
    override suspend fun getChannels(): List<Any> = SamsungChannel.entries

    /** Opens a SamsungChannel by its id. */
    override fun select(channel: Any) {
        // Anything other than a SamsungChannel is ignored, and so is a call with no connected
        // device IP.
        val app = channel as? SamsungChannel ?: return
        val ip = App.app.configApp.connectedDevice?.ipAddress ?: return
        // The blocking execute() runs inside a coroutine on the application scope. The response is
        // closed unread, so only failures are seen, and those are only logged.
        coroutineScope.launch {
            val request = Request.Builder().url("http://$ip:8001/api/v2/applications/${app.channelId}")
                .post(ByteArray(0).toRequestBody()).build()
            runCatching { RetrofitFactory.client.newCall(request).execute().close() }
                .onFailure { Timber.d("Samsung app ${app.channelId}: $it") }
        }
    }

    override fun youtube() = select(SamsungChannel.Youtube)

    override fun netflix() = select(SamsungChannel.Netflix)

    override fun browser() = select(SamsungChannel.Browser)

    override fun appleTv() = select(SamsungChannel.AppleTv)

    // ---- remote buttons ----

    override fun power() = click("KEY_POWER")
    override fun home() = click("KEY_HOME")
    override fun back() = click("KEY_RETURN")
    override fun exit() = click("KEY_EXIT")
    override fun menu() = click("KEY_MENU")
    override fun info() = click("KEY_INFO")
    override fun caption() = click("KEY_CAPTION")
    override fun mute() = click("KEY_MUTE")
    override fun volumeUp() = click("KEY_VOLUP")
    override fun volumeDown() = click("KEY_VOLDOWN")
    override fun channelUp() = click("KEY_CHUP")
    override fun channelDown() = click("KEY_CHDOWN")
    override fun up() = click("KEY_UP")
    override fun down() = click("KEY_DOWN")
    override fun left() = click("KEY_LEFT")
    override fun right() = click("KEY_RIGHT")
    override fun ok() = click("KEY_ENTER")
    override fun play() = click("KEY_PLAY")
    /**
     * Several buttons share a key: play and playPause both send KEY_PLAY, fastForward and skip
     * KEY_FF, rewind and previous KEY_REWIND, menu and settings KEY_MENU, source and input
     * KEY_SOURCE, and tools and options KEY_TOOLS.
     */
    override fun playPause() = click("KEY_PLAY")
    override fun pause() = click("KEY_PAUSE")
    override fun stop() = click("KEY_STOP")
    override fun rewind() = click("KEY_REWIND")
    override fun fastForward() = click("KEY_FF")
    override fun record() = click("KEY_REC")
    override fun skip() = click("KEY_FF")
    override fun previous() = click("KEY_REWIND")
    override fun guide() = click("KEY_GUIDE")
    override fun settings() = click("KEY_MENU")
    override fun source() = click("KEY_SOURCE")
    override fun input() = click("KEY_SOURCE")
    override fun tools() = click("KEY_TOOLS")
    override fun options() = click("KEY_TOOLS")
    /**
     * search and apps only show a toast; nothing is sent to the TV.
     */
    override fun search() = notSupported()
    override fun apps() = notSupported()
}
