/*
 * Drives a connected TV device from the phone over three channels: an HTTPS REST client for remote
 * keys, text, channels and named app launches, adb shell commands on port 5555 for media keys and
 * store launches, and a MediaController for casting URLs. Every REST path reads the device from
 * App.app.configApp, sends the session token from prefs, and on any exception hands off on the
 * main thread to a coroutine helper class that gets the current activity. The cached remoteApi
 * client is shared by all REST calls and cleared only by connect(), so connect() must come before
 * them. Casting shares mediaController and castRunning between castUrl(), cast() and
 * closeSession(). Buttons with no mapping only show a toast.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.github.kunal52.remote.Remotemessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.await
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.KeyPressKeyValuesFireTv
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.KeyboardBody

/**
 * One instance per injected graph, so remoteApi, mediaController and castRunning are shared by
 * every caller. Work is launched in the injected coroutineScope, so a request keeps running after
 * the calling screen returns.
 */
@Singleton
class RemoteFireTvRepositoryImpl @Inject constructor(
    internal val prefs: AppPreferences,
    @ApplicationContext private val context: Context,
    private val adbUtil: AdbUtil,
    internal val appOrGameInRecentDao: AppOrGameInRecentDao,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) : DeviceConnection {

    /**
     * Built on first use after connect(), against the device connected at that moment. Later calls
     * reuse it until the next connect().
     */
    internal var remoteApi: RemoteApi? = null
    /**
     * Controller of the current cast session. Each castUrl() replaces it, and closeSession() stops
     * it and sets it to null.
     */
    internal var mediaController: MediaController? = null

    internal val keyboardHelper by lazy {
        DeviceRepositoryProvider()
    }

    internal val adbHelper by lazy {
        // Built lazily from the injected context, so it is created on first access only.
        AdbHelper(context)
    }

    /**
     * Lets only one cast() start a listener and playback at a time. It is set by getAndSet in
     * cast() and cleared on Error, Finished or closeSession(). The field is never reassigned; only
     * its value changes.
     */
    internal var castRunning = AtomicBoolean(false)

    // Receives connection state changes reported after connect()
    internal var connectCallback: (ConnectState) -> Unit = {}

    override fun sendKey(key: KeyControl.KeyCode) {

    }

    override fun home() {
        sendRemoteKey("home")
    }

    override fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit) {
        // Clearing the cached client makes the next REST call build one for the newly connected
        // device's address instead of reusing the previous one.
        remoteApi = null
        coroutineScope.launch {
            // The handshake runs asynchronously in ConnectCoroutine, which is given this
            // repository and the callback, so connect() returns before it finishes.
            ConnectCoroutine(device, this@RemoteFireTvRepositoryImpl, callback).run()
        }
    }

    override fun castUrl(
        url: String,
        castMimeType: CastMimeType,
        castStatus: (CastStatus) -> Unit
    ) {
        Timber.d("Cast url: " + url)
        coroutineScope.launch {
            // Tearing down first also clears castRunning, so the new cast() is not turned away by
            // a guard left over from an older session.
            closeSession()
            val controller = MediaController(context)
            // Assigned before connect() so the listener's onConnected, which reads this field,
            // finds the new controller.
            mediaController = controller
            controller.connect(createCastListener(url, castStatus))
        }
    }
    internal fun encodeUrl(str: String): String{
        return Uri.encode(str, "@#&=*+-_.,:!?()/~'%")
    }

    // Starts playback once the media controller is connected
    private fun createCastListener(url: String, castStatus: (CastStatus) -> Unit) =
        object : MediaController.ConnectionListener {
            override fun onConnected() {
                // Uses whichever controller is current when the connection completes; if
                // closeSession() ran in between, the field is null and nothing is played.
                mediaController?.let { cast(it, url, castStatus) }
            }

            override fun onError() {
                // castRunning is not touched here; cast() sets it only after onConnected.
                castStatus(CastStatus.ERROR)
            }
        }

    internal fun cast(
        controller: MediaController,
        url: String,
        castStatus: (CastStatus) -> Unit
    ) {
        coroutineScope.launch {
            // getAndSet returns the old value: the first caller sees false and continues, and any
            // later call while a cast is active returns without registering a listener or playing.
            if (castRunning.getAndSet(true)) return@launch
            // Registered before play() is called, so status updates produced by playback reach it.
            controller.setStatusListener { status, position ->
                Timber.d(
                    "Status: " + status.state + " --- position: " + position
                )
                // Only Error and Finished end the cast. Both clear castRunning so a later cast()
                // can run, and they map to ERROR and SUCCESS. Other states are only logged.
                when (status.state) {
                    MediaStatus.State.Error -> {
                        castRunning.set(false)
                        castStatus(CastStatus.ERROR)
                    }

                    MediaStatus.State.Finished -> {
                        castRunning.set(false)
                        castStatus(CastStatus.SUCCESS)
                    }

                    else -> {}
                }
            }
            controller.play(encodeUrl(url), "", true, true)
        }
    }

    override fun back() {
        sendRemoteKey("back")
    }

    override fun record() {
        coroutineScope.launch {
            // Does nothing when no device is connected. The device comes from app-wide config, not
            // from this repository.
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_RECORD.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun stop() {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_STOP.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun pause() {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            // pause(), play() and playPause() all send the same KEY_MEDIA_PLAY_PAUSE code.
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_PLAY_PAUSE.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun play() {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_PLAY_PAUSE.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun playPause() {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_PLAY_PAUSE.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun fastForward() {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_FAST_FORWARD.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun rewind() {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_REWIND.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun closeSession() {
        // With no controller this skips the stop, and the flag is still cleared. Clearing
        // castRunning lets the next cast() pass its guard even if the old session never reported
        // Error or Finished.
        mediaController?.stop()
        mediaController = null
        castRunning.set(false)
    }

    override fun sendPairingCode(device: ConnectableDevice, pin: String) {
        coroutineScope.launch {
            // Pairing runs asynchronously in PairingCoroutine with the pin, so this returns at
            // once.
            PairingCoroutine(device, this@RemoteFireTvRepositoryImpl, pin)()
        }
    }

    override fun disconnect(device: ConnectableDevice) {

    }

    override fun sendText(text: String) {
        // The activity is read up front because the fallback needs it. With no activity shown,
        // nothing is sent at all.
        val activity = App.app.currentActivity ?: return
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                // The token is read from prefs on every request, so a newly stored token is used
                // without rebuilding the client. Retrofit's await() throws on network failure and
                // on non-2xx responses, and both land in the catch.
                remoteApi!!.sendKeyboard(
                    sessionToken = prefs.sessionToken().get(),
                    body = KeyboardBody(text)
                ).await()
            } catch (e: Exception) {
                Timber.d("Exception: " + e.message)
                // The fallback runs on the main thread with the captured activity and device. The
                // original request is not retried here.
                withContext(Dispatchers.Main) {
                    SendKeyboardCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)()
                }
            }
        }
    }

    override fun sendChar(char: String) {

    }

    override fun sendKey(keyCode: Remotemessage.RemoteKeyCode) {

    }

    override fun launch(chromecastApp: ChromecastApp) {

    }

    override fun sendKey(key: String) {

    }

    override fun sendKeypad(x: Int, y: Int) {

    }

    override fun youtube() {
        val activity = App.app.currentActivity ?: return
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                // Follows the same flow as sendText(), but asks the device to launch an app by its
                // package id. A failure hands over to OpenYoutubeCoroutine.
                remoteApi!!.launchApp(
                    sessionToken = prefs.sessionToken().get(),
                    id = "com.amazon.firetv.youtube"
                ).await()
            } catch (e: Exception) {
                Timber.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    OpenYoutubeCoroutine(this@RemoteFireTvRepositoryImpl, activity, device).run()
                }
            }
        }
    }

    override fun launchApp(fireTvApp: FireTvApp) {
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            // Unlike the named shortcuts, this goes through adb by firing a VIEW intent at a store
            // deep link built from fireTvApp.pkg, e.g. pkg "a.b" ends the URI with "?p=a.b". The
            // package string is inserted without escaping.
            val command =
                "adb -s $ipAddress shell am start -a android.intent.action.VIEW -d 'amzn://apps/android?p=${fireTvApp.pkg}'"
            adbUtil.shell.execute(command)
        }
    }

    override fun netflix() {
        val activity = App.app.currentActivity ?: return
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                // Same REST launch as youtube() with another package id; failure falls back to
                // OpenNetflixCoroutine.
                remoteApi!!.launchApp(
                    sessionToken = prefs.sessionToken().get(),
                    id = "com.netflix.ninja"
                ).await()
            } catch (e: Exception) {
                Timber.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    OpenNetflixCoroutine(this@RemoteFireTvRepositoryImpl, activity, device).run()
                }
            }
        }
    }

    override fun browser() {
        val activity = App.app.currentActivity ?: return
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                // Same REST launch again; failure falls back to OpenBrowserCoroutine.
                remoteApi!!.launchApp(
                    sessionToken = prefs.sessionToken().get(),
                    id = "com.amazon.cloud9"
                ).await()
            } catch (e: Exception) {
                Timber.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    OpenBrowserCoroutine(this@RemoteFireTvRepositoryImpl, activity, device).run()
                }
            }
        }
    }

    override fun appleTv() {
        val activity = App.app.currentActivity ?: return
        // This and each button down to options() has no mapping for this device. Each only shows
        // the e3 string as a toast and does nothing when no activity is shown.
        activity.showToastRes(R.string.e3)
    }

    override fun channelUp() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun channelDown() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun previous() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun search() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun settings() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun skip() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun power() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun exit() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun caption() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun source() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun info() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun apps() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun tools() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun guide() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun input() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun options() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.e3)
    }

    override fun volumeUp() {
        // Volume, menu, d-pad and mute buttons pass these lowercase key names unchanged as the key
        // parameter of sendRemoteKey's REST call; ok() sends "select".
        sendRemoteKey("volume_up")
    }

    override fun volumeDown() {
        sendRemoteKey("volume_down")
    }

    override fun menu() {
        sendRemoteKey("menu")
    }

    override fun up() {
        sendRemoteKey("dpad_up")
    }

    override fun down() {
        sendRemoteKey("dpad_down")
    }

    override fun right() {
        sendRemoteKey("dpad_right")
    }

    override fun left() {
        sendRemoteKey("dpad_left")
    }

    override fun ok() {
        sendRemoteKey("select")
    }

    override fun mute() {
        sendRemoteKey("mute")
    }

    override suspend fun getChannels(): List<FireTvChannel> {
        // Unlike the other REST calls, this suspends and returns data, running on
        // Dispatchers.Default.
        return withContext(Dispatchers.Default) {
            val device = App.app.configApp.connectedDevice ?: return@withContext emptyList()
            val ipAddress = "https://${device.ipAddress}:8080"
            // Checked before any request, so with no activity shown the result is an empty list
            // even when a device is connected.
            val activity = App.app.currentActivity ?: return@withContext emptyList()
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                remoteApi!!.getChannels(
                    sessionToken = prefs.sessionToken().get()
                ).await() ?: emptyList()
            } catch (e: Exception) {
                Timber.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    // The fallback's result is not returned; the caller still gets an empty list
                    // from this attempt.
                    ChannelListCoroutine(this@RemoteFireTvRepositoryImpl, activity, device).run()
                }
                emptyList()
            }
        }
    }

    override fun select(channel: Any) {
        val activity = App.app.currentActivity ?: return
        coroutineScope.launch {
            // The untyped channel goes straight to OpenChannelCoroutine; no REST request is made
            // here.
            OpenChannelCoroutine(channel, this@RemoteFireTvRepositoryImpl, activity).run()
        }
    }

    // Failures are only logged
    internal suspend fun launchTurnstile(device: ConnectableDevice) {
        // Uses plain http on port 8009 and a new client on each call, separate from the cached
        // remoteApi, so connect() clearing that field does not affect it.
        val ipAddress = "http://${device.ipAddress}:8009"
        try {
            val api = RetrofitFactory.newInstance(ipAddress).create(RemoteApi::class.java)
            api.launchTurnstile()
        } catch (e: Exception) {
            Timber.d("Exception: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * The shared path behind home, back, volume, menu, d-pad, ok and mute. It returns at once if
     * no activity is shown, because the fallback needs one. Otherwise it posts the key with the
     * session token. On any exception, RemoteConnectCoroutine runs on the main thread with the
     * activity and device, and the key is not resent here.
     */
    fun sendRemoteKey(keyValue: String) {
        val activity = App.app.currentActivity ?: return
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                remoteApi!!.sendKey(
                    sessionToken = prefs.sessionToken().get(), key = keyValue
                ).await()
            } catch (e: Exception) {
                Timber.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    RemoteConnectCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)()
                }
            }
        }
    }

}
