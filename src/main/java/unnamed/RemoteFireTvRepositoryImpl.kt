package unnamed

import android.content.Context
import android.net.Uri
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.github.kunal52.remote.Remotemessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * Singleton, so the cached remoteApi, mediaController and castRunning flag are shared by every
 * caller for the app's lifetime.
 */
@Singleton
class RemoteFireTvRepositoryImpl @Inject constructor(
    private val prefs: AppPreferences,
    private val context: Context,
    private val adbUtil: AdbUtil,
    private val appOrGameInRecentDao: AppOrGameInRecentDao,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) : DeviceConnection {

    /**
     * Built once, on first use, against the device connected at that moment. Later calls reuse it
     * even if connectedDevice() has changed.
     */
    private var remoteApi: RemoteApi? = null
    private var mediaController: MediaController? = null

    private val keyboardHelper by lazy {
        PairAttemptManager()
    }

    private val adbHelper by lazy {
        AdbHelper(context)
    }

    /**
     * Claimed by the first cast() that reaches playback. Later casts return early while it is set.
     */
    private var castRunning = AtomicBoolean(false)

    // Receives connection state changes reported after connect()
    private var connectCallback: (ConnectState) -> Unit = {}

    override fun key(key: KeyControl.KeyCode) {

    }

    override fun home() {
        sendRemoteKey("home")
    }

    /**
     * The callback is stored inside the coroutine, so it is replaced only when this launch runs,
     * not when connect() returns.
     */
    override fun connect(device: ConnectableDevice, callback: (ConnectState) -> Unit) {
        coroutineScope.launch {
            connectCallback = callback
            launchTurnstile(device)
        }
    }

    override fun cast(
        url: String,
        castMimeType: CastMimeType,
        castStatus: (CastStatus) -> Unit
    ) {
        Logger.d("Cast url: " + url)
        coroutineScope.launch {
            val controller = MediaController(context)
            mediaController = controller
            controller.connect(createCastListener(url, castStatus))
        }
    }
    private fun encodeUrl(str: String): String{
        return Uri.encode(str, "@#&=*+-_.,:!?()/~'%")
    }

    // Starts playback once the media controller is connected
    private fun createCastListener(url: String, castStatus: (CastStatus) -> Unit) =
        object : MediaController.ConnectionListener {
            override fun onConnected() {
                // This reads the field, not the controller this listener was made for. After
                // stopCast() it does nothing, and after a newer cast() it plays on the newer
                // controller.
                mediaController?.let { cast(it, url, castStatus) }
            }

            override fun onError() {
                castStatus(CastStatus.ERROR)
            }
        }

    private fun cast(
        controller: MediaController,
        url: String,
        castStatus: (CastStatus) -> Unit
    ) {
        coroutineScope.launch {
            // getAndSet makes the check and the claim one step, so two connected listeners cannot
            // both start playback.
            if (castRunning.getAndSet(true)) return@launch
            controller.setStatusListener { status, position ->
                Logger.d(
                    "Status: " + status.state + " --- position: " + position
                )
                // Only Error and Finished reach the caller. Every other state is only logged.
                when (status.state) {
                    MediaStatus.State.Error -> {
                        castStatus(CastStatus.ERROR)
                    }

                    MediaStatus.State.Finished -> {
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

    override fun remoteRecord() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            // A null ipAddress becomes ":5555", and the command is still run.
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_RECORD.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun remoteStop() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_STOP.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun remotePause() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_PLAY_PAUSE.value}"
            adbUtil.shell.execute(command)
        }
    }

    /**
     * This sends the same play/pause toggle as remotePause and remotePlayPause, so it does not
     * force a playing state.
     */
    override fun remotePlay() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_PLAY_PAUSE.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun remotePlayPause() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_PLAY_PAUSE.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun remoteForward() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_FAST_FORWARD.value}"
            adbUtil.shell.execute(command)
        }
    }

    override fun remoteBackward() {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            val command = "adb -s $ipAddress shell input dpad keyevent ${KeyPressKeyValuesFireTv.KEY_MEDIA_REWIND.value}"
            adbUtil.shell.execute(command)
        }
    }

    /**
     * Stops the controller, then drops it so a late onConnected from its listener does nothing.
     */
    override fun stopCast() {
        mediaController?.stop()
        mediaController = null
    }

    override fun pair(device: ConnectableDevice, pin: String) {
        coroutineScope.launch {
            keyboardHelper.pair(device, pin)
        }
    }

    override fun selectDevice(device: ConnectableDevice) {

    }

    override fun send(text: String) {
        // The activity is only needed by the failure path, but without one nothing is sent at all.
        val activity = App.get().currentActivity() ?: return
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            // The device is read again when the coroutine runs, not when send() is called. A null
            // ipAddress is formatted as "null".
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                // The session token is read on every call, so a renewed token takes effect without
                // rebuilding remoteApi.
                remoteApi!!.sendKeyboard(
                    sessionToken = prefs.sessionToken().get(),
                    body = KeyboardBody(text)
                ).await()
            } catch (e: Exception) {
                Logger.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    SendKeyboardCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)
                }
            }
        }
    }

    override fun typeChar(char: String) {

    }

    override fun sendKeyControl(keyCode: Remotemessage.RemoteKeyCode) {

    }

    override fun openChromecastApp(chromecastApp: ChromecastApp) {

    }

    override fun pressKey(key: String) {

    }

    override fun moveCursor(x: Int, y: Int) {

    }

    /**
     * This works the same way as send(), but with launchApp. Only the app id and the failure
     * handler differ between the three channel methods.
     */
    override fun openChannelYoutube() {
        val activity = App.get().currentActivity() ?: return
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                remoteApi!!.launchApp(
                    sessionToken = prefs.sessionToken().get(),
                    id = "com.amazon.firetv.youtube"
                ).await()
            } catch (e: Exception) {
                Logger.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    OpenYoutubeCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)
                }
            }
        }
    }

    override fun openFireTvApp(fireTvApp: FireTvApp) {
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = (device.ipAddress ?: "") + ":5555"
            // The URI is single-quoted so the device shell passes it as one argument, keeping '?'
            // and '=' from being read by the shell.
            val command =
                "adb -s $ipAddress shell am start -a android.intent.action.VIEW -d 'amzn://apps/android?p=${fireTvApp.pkg}'"
            adbUtil.shell.execute(command)
        }
    }

    override fun openChannelNetflix() {
        val activity = App.get().currentActivity() ?: return
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                remoteApi!!.launchApp(
                    sessionToken = prefs.sessionToken().get(),
                    id = "com.netflix.ninja"
                ).await()
            } catch (e: Exception) {
                Logger.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    OpenNetflixCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)
                }
            }
        }
    }

    override fun openChannelBrowser() {
        val activity = App.get().currentActivity() ?: return
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
            val ipAddress = "https://${device.ipAddress}:8080"
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                remoteApi!!.launchApp(
                    sessionToken = prefs.sessionToken().get(),
                    id = "com.amazon.cloud9"
                ).await()
            } catch (e: Exception) {
                Logger.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    OpenBrowserCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)
                }
            }
        }
    }

    /**
     * Every showUnsupported* method shows the same message, R.string.e3, and does nothing when no
     * activity is in front.
     */
    override fun showUnsupportedYoutube() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedNextChannel() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedPreviousChannel() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedVolume() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedSearch() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedSettings() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedCastMenu() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedPowerMenu() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedDashboard() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedSubtitles() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedOutput() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedDisplay() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedAppsList() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedQuickSettings() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedFavorites() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedInputMethod() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun showUnsupportedRemoteSettings() {
        val activity = App.get().currentActivity() ?: return
        activity.showToast(R.string.e3)
    }

    override fun volumeUp() {
        sendRemoteKey("volume_up")
    }

    override fun volumeDown() {
        sendRemoteKey("volume_down")
    }

    override fun menu() {
        sendRemoteKey("menu")
    }

    override fun dpadUp() {
        sendRemoteKey("dpad_up")
    }

    override fun dpadDown() {
        sendRemoteKey("dpad_down")
    }

    override fun dpadRight() {
        sendRemoteKey("dpad_right")
    }

    override fun dpadLeft() {
        sendRemoteKey("dpad_left")
    }

    override fun select() {
        sendRemoteKey("select")
    }

    override fun mute() {
        sendRemoteKey("mute")
    }

    /**
     * Returns an empty list when there is no device, no current activity, a null body, or a
     * failure, so callers cannot tell these cases apart by the result.
     */
    override suspend fun getChannels(): List<FireTvChannel> {
        return withContext(Dispatchers.Default) {
            val device = App.get().connections().connectedDevice() ?: return@withContext emptyList()
            val ipAddress = "https://${device.ipAddress}:8080"
            // This is checked before any request, so with no activity in front no request is made
            // even if a device is connected.
            val activity = App.get().currentActivity() ?: return@withContext emptyList()
            try {
                if (remoteApi == null) {
                    remoteApi = RetrofitFactory.newInstance(ipAddress).create(
                        RemoteApi::class.java
                    )
                }
                // The elvis operator turns a null response body into an empty list instead of
                // null.
                remoteApi!!.getChannels(
                    sessionToken = prefs.sessionToken().get()
                ).await() ?: emptyList()
            } catch (e: Exception) {
                Logger.d("Exception: " + e.message)
                // The failure UI runs on the main thread. The function still returns an empty list
                // afterwards on the Default dispatcher.
                withContext(Dispatchers.Main) {
                    ChannelListCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)
                }
                emptyList()
            }
        }
    }

    override fun openChannel(channel: Any) {
        val activity = App.get().currentActivity() ?: return
        coroutineScope.launch {
            OpenChannelCoroutine(channel, this@RemoteFireTvRepositoryImpl, activity)
        }
    }

    // Failures are only logged
    private suspend fun launchTurnstile(device: ConnectableDevice) {
        val ipAddress = "http://${device.ipAddress}:8009"
        try {
            val api = RetrofitFactory.newInstance(ipAddress).create(RemoteApi::class.java)
            // Failures are only logged. Nothing here calls connectCallback, so the callback gets
            // no report from this step.
            api.launchTurnstile()
        } catch (e: Exception) {
            Logger.d("Exception: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * This is the shared path for home, back, volume, menu, mute, select and the d-pad keys.
     * keyValue is sent exactly as given.
     */
    fun sendRemoteKey(keyValue: String) {
        val activity = App.get().currentActivity() ?: return
        coroutineScope.launch {
            val device = App.get().connections().connectedDevice() ?: return@launch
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
                // Any failure opens RemoteConnectCoroutine on the main thread. The key is not
                // resent afterwards.
                Logger.d("Exception: " + e.message)
                withContext(Dispatchers.Main) {
                    RemoteConnectCoroutine(this@RemoteFireTvRepositoryImpl, activity, device)
                }
            }
        }
    }

}
