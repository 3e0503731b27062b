/*
 * Drives an Android TV as a DeviceConnection. One AndroidRemoteTv client is kept for the current
 * TV address, and its listener reports pairing, connection and errors to the caller on the main
 * thread. Buttons go through press and app or media links through openLink; each sends at once on
 * an open channel, or else queues the request and starts a connection whose onConnected flushes
 * the queues. sendPairingCode needs connect to have made the client first. Selecting a channel
 * also records it under Recent in the database, on the application scope.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.github.kunal52.AndroidRemoteTv
import com.github.kunal52.AndroidTvListener
import com.github.kunal52.remote.Remotemessage.RemoteDirection
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent

/**
 * Android TV through the Remote v2 protocol (the kunal52 client): pairing with the code the TV
 * shows, then every button as its RemoteKeyCode and apps as app links. Text goes as keys, one a
 * character, as the keyboard screen types it. A key pressed while the remote channel is
 * closed opens it first (a paired TV lets it in without a code) and is sent once it is open.
 */
@Singleton
class RemoteChromecastRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: AppPreferences,
    private val appOrGameInRecentDao: AppOrGameInRecentDao,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) : DeviceConnection {

    /**
     * The listener posts every connectCallback call through this handler, so screens get the state
     * on the main thread whichever thread the client reports on.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * The live client and the address it was made for; clientFor reuses the client only while host
     * matches, and disconnect clears both.
     */
    private var remote: AndroidRemoteTv? = null
    private var host: String? = null
    /**
     * Receives ConnectState from the listener; press and openLink set it to a no-op, so the states
     * of a reconnect they start don't reach the screen that last called connect.
     */
    private var connectCallback: (ConnectState) -> Unit = {}
    /**
     * Keys and links waiting for the channel to open. Both lists are guarded by the lock on
     * pending, since press and openLink add to them while flush and onError empty them.
     */
    private val pending = mutableListOf<RemoteKeyCode>()
    private val pendingLinks = mutableListOf<String>()

    private val listener = object : AndroidTvListener {
        // The TV shows a code; the screen answers with sendPairingCode.
        override fun onSecretRequested() {
            main.post { connectCallback(ConnectState.PAIR_CODE) }
        }

        override fun onPaired() {
            // Appends this address to the stored paired TVs.
            host?.let { prefs.pairedAndroidTvs().set(prefs.pairedAndroidTvs().get() + it) }
        }

        override fun onConnected() {
            // Queued requests go out before CONNECTED is reported: keys in the order pressed, then
            // links.
            flush()
            main.post { connectCallback(ConnectState.CONNECTED) }
        }

        override fun onDisconnect() {
            Timber.d("Android TV remote closed")
        }

        override fun onError(error: String) {
            Timber.d("Android TV: $error")
            // A failed connection drops every queued request, so a later connection doesn't replay
            // old presses.
            synchronized(pending) {
                pending.clear()
                pendingLinks.clear()
            }
            main.post { connectCallback(ConnectState.ERROR) }
        }
    }

    /** The client for the TV at ip, made anew when the TV changes. */
    private fun clientFor(ip: String): AndroidRemoteTv {
        // Example: a press on TV A makes client A; a press on TV B aborts client A and makes
        // client B; another press on TV B returns client B unchanged.
        val current = remote
        if (current != null && host == ip) return current
        current?.abort()
        host = ip
        return AndroidRemoteTv(context).also { remote = it }
    }

    private fun notSupported() {
        App.app.currentActivity?.showToastRes(R.string.not_supported)
    }

    /** Presses the key on the connected TV, opening the remote channel first when needed. */
    private fun press(key: RemoteKeyCode) {
        // With no connected device, the press is dropped with no message.
        val ip = App.app.configApp.connectedDevice?.ipAddress ?: return
        val client = clientFor(ip)
        if (client.isConnected) {
            client.sendCommand(key, RemoteDirection.SHORT)
        } else {
            // Queued under the lock; flush sends it when onConnected fires.
            synchronized(pending) { pending.add(key) }
            connectCallback = {}
            client.connect(ip, listener)
        }
    }

    private fun openLink(link: String) {
        val ip = App.app.configApp.connectedDevice?.ipAddress ?: return
        val client = clientFor(ip)
        if (client.isConnected) {
            client.sendAppLink(link)
        } else {
            synchronized(pending) { pendingLinks.add(link) }
            connectCallback = {}
            client.connect(ip, listener)
        }
    }

    private fun flush() {
        // Does nothing once disconnect has cleared the client.
        val client = remote ?: return
        val keys: List<RemoteKeyCode>
        val links: List<String>
        // Takes a copy of both queues and empties them inside the lock, then sends outside it, so
        // sending doesn't hold the lock that press and openLink need.
        synchronized(pending) {
            keys = pending.toList()
            links = pendingLinks.toList()
            pending.clear()
            pendingLinks.clear()
        }
        keys.forEach { client.sendCommand(it, RemoteDirection.SHORT) }
        links.forEach { client.sendAppLink(it) }
    }

    // ---- connection and pairing ----

    override fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit) {
        // A device with no address fails at once, before CONNECTING is reported.
        val ip = device.ipAddress ?: return callback(ConnectState.ERROR)
        connectCallback = callback
        callback(ConnectState.CONNECTING)
        // The same TV reuses its client; for another TV the old client is aborted first.
        clientFor(ip).connect(ip, listener)
    }

    override fun sendPairingCode(device: ConnectableDevice, code: String) {
        // Goes to the client connect made; with remote null, the code is dropped.
        remote?.sendSecret(code)
    }

    override fun disconnect(device: ConnectableDevice) {
        // With remote and host cleared, the next press or connect builds a new client.
        remote?.abort()
        remote = null
        host = null
    }

    override fun closeSession() {}

    /** Opens the media URL on the TV as an app link (the TV's player takes it). */
    override fun castUrl(url: String, type: CastMimeType, callback: (CastStatus) -> Unit) {
        // CASTING and SUCCESS are both reported as soon as the link is sent or queued, so SUCCESS
        // does not confirm the TV opened it.
        if (App.app.configApp.connectedDevice == null) return callback(CastStatus.ERROR)
        callback(CastStatus.CASTING)
        openLink(url)
        callback(CastStatus.SUCCESS)
    }

    // ---- keys and text ----

    override fun sendKey(key: RemoteKeyCode) = press(key)

    /**
     * Only RemoteKeyCode keys are sent on this TV; this overload and the next do nothing.
     */
    override fun sendKey(key: KeyControl.KeyCode) {}

    override fun sendKey(key: String) {}

    /**
     * Types the text over the remote channel, a key a character, as the keyboard screen does
     * (characters with no key are left out).
     */
    override fun sendText(text: String) {
        // Each character is lowercased and matched against the first element of
        // KeyMappings.remoteKeyPairs; e.g. "Hi" presses the key paired with "h", then the one
        // paired with "i".
        text.forEach { c -> KeyMappings.remoteKeyPairs().firstOrNull { it.first == c.lowercase() }?.let { press(it.second) } }
    }

    /**
     * A single character takes the same path as text.
     */
    override fun sendChar(char: String) = sendText(char)

    /**
     * Keypad codes have no use on this TV and are ignored.
     */
    override fun sendKeypad(codeSet: Int, code: Int) {}

    // ---- apps ----

    override fun launch(chromecastApp: ChromecastApp) = openLink("market://launch?id=${chromecastApp.pkg}")

    override fun launchApp(fireTvApp: FireTvApp) {}

    /**
     * The channels are the fixed ChromecastChannel list, not read from the TV.
     */
    override suspend fun getChannels(): List<Any> = ChromecastChannel.entries

    /** Opens the channel and lists it first under Recent in the Apps tab, as the Fire TV's launches do. */
    override fun select(channel: Any) {
        // Anything other than a ChromecastChannel is ignored, with no database write and no link.
        val chromecastChannel = channel as? ChromecastChannel ?: return
        coroutineScope.launch {
            // Looks for an existing Chromecast row for this channel, so each channel appears once;
            // a found row only gets a new updatedAt.
            val recent = appOrGameInRecentDao.getByDeviceType(DeviceType.CHROMECAST.ordinal).firstOrNull { it.chromecastChannel == chromecastChannel }
            if (recent != null) {
                recent.updatedAt = System.currentTimeMillis()
                appOrGameInRecentDao.update(recent)
            } else {
                appOrGameInRecentDao.insert(AppOrGameInRecent().apply {
                    deviceType = DeviceType.CHROMECAST
                    this.chromecastChannel = chromecastChannel
                })
            }
        }
        // The link opens right away; the database write runs on its own coroutine and may finish
        // later.
        openLink(chromecastChannel.channel)
    }

    override fun youtube() = select(ChromecastChannel.Youtube)

    override fun netflix() = select(ChromecastChannel.Netflix)

    /**
     * Browser and Apple TV have no link here, so a not-supported toast shows and nothing is sent.
     */
    override fun browser() = notSupported()

    override fun appleTv() = notSupported()

    // ---- remote buttons ----

    override fun power() = press(RemoteKeyCode.KEYCODE_POWER)
    /**
     * Each button maps to one RemoteKeyCode through press, so it queues and connects the same way
     * as any other key.
     */
    override fun home() = press(RemoteKeyCode.KEYCODE_HOME)
    override fun back() = press(RemoteKeyCode.KEYCODE_BACK)
    override fun exit() = press(RemoteKeyCode.KEYCODE_ESCAPE)
    override fun menu() = press(RemoteKeyCode.KEYCODE_MENU)
    override fun info() = press(RemoteKeyCode.KEYCODE_INFO)
    override fun caption() = press(RemoteKeyCode.KEYCODE_CAPTIONS)
    override fun mute() = press(RemoteKeyCode.KEYCODE_VOLUME_MUTE)
    override fun volumeUp() = press(RemoteKeyCode.KEYCODE_VOLUME_UP)
    override fun volumeDown() = press(RemoteKeyCode.KEYCODE_VOLUME_DOWN)
    override fun channelUp() = press(RemoteKeyCode.KEYCODE_CHANNEL_UP)
    override fun channelDown() = press(RemoteKeyCode.KEYCODE_CHANNEL_DOWN)
    override fun up() = press(RemoteKeyCode.KEYCODE_DPAD_UP)
    override fun down() = press(RemoteKeyCode.KEYCODE_DPAD_DOWN)
    override fun left() = press(RemoteKeyCode.KEYCODE_DPAD_LEFT)
    override fun right() = press(RemoteKeyCode.KEYCODE_DPAD_RIGHT)
    override fun ok() = press(RemoteKeyCode.KEYCODE_DPAD_CENTER)
    override fun play() = press(RemoteKeyCode.KEYCODE_MEDIA_PLAY)
    override fun playPause() = press(RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE)
    override fun pause() = press(RemoteKeyCode.KEYCODE_MEDIA_PAUSE)
    override fun stop() = press(RemoteKeyCode.KEYCODE_MEDIA_STOP)
    override fun rewind() = press(RemoteKeyCode.KEYCODE_MEDIA_REWIND)
    override fun fastForward() = press(RemoteKeyCode.KEYCODE_MEDIA_FAST_FORWARD)
    override fun record() = press(RemoteKeyCode.KEYCODE_MEDIA_RECORD)
    override fun skip() = press(RemoteKeyCode.KEYCODE_MEDIA_NEXT)
    override fun previous() = press(RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS)
    override fun guide() = press(RemoteKeyCode.KEYCODE_GUIDE)
    override fun settings() = press(RemoteKeyCode.KEYCODE_SETTINGS)
    /**
     * Source and input both send the TV input key.
     */
    override fun source() = press(RemoteKeyCode.KEYCODE_TV_INPUT)
    override fun input() = press(RemoteKeyCode.KEYCODE_TV_INPUT)
    /**
     * Tools and options have no key here and only show the toast.
     */
    override fun tools() = notSupported()
    override fun options() = notSupported()
    override fun search() = press(RemoteKeyCode.KEYCODE_SEARCH)
    override fun apps() = press(RemoteKeyCode.KEYCODE_ALL_APPS)
}
