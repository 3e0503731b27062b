package unnamed

import android.content.Context
import android.net.Uri
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.sessions.LaunchSession
import com.github.kunal52.remote.Remotemessage
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.RokuChannel

/**
 * Roku remote controller that sends keypresses and channel launches as HTTP requests to the
 * connected device at port PORT. Actions it does not handle show a "feature not supported" toast.
 */
@Singleton
class RemoteRokuRepositoryImpl @Inject constructor(
    private val context: Context,
    @ApplicationScope private val coroutineScope: CoroutineScope
) : RemoteController {

    /**
     * Cache of the device's installed channels. It is filled only by getChannels, so the launch
     * shortcuts report "channel not found" until getChannels has run once.
     */
    private var channels = emptyList<RokuChannelInfo>()
    /**
     * Set by the image and media launch listeners on success, and cleared on error or disconnect.
     */
    internal var launchSession: LaunchSession? = null
    private val castInProgress = AtomicBoolean(false)

    companion object {
        const val PORT = 8060
    }

    override fun connect(
        device: ConnectableDevice,
        callback: (ConnectState) -> Unit
    ) {

    }

    override fun disconnect() {
        // The safe call makes disconnect a no-op when nothing was cast, so calling it twice is
        // harmless.
        launchSession?.close(null)
        launchSession = null
    }

    override fun onDeviceAdded(device: ConnectableDevice) {

    }

    override fun sendRemoteKey(keyCode: Remotemessage.RemoteKeyCode) {

    }

    /**
     * Each character is sent as its own literal keypress, and the space characters themselves are
     * never sent. After every word, including the last, the loop waits two seconds. "hi there"
     * sends h, i, waits, then t, h, e, r, e, and waits again. Consecutive spaces give empty words,
     * which send nothing but still wait.
     */
    override fun sendKeyboard(text: String) {
        coroutineScope.launch {
            for (word in text.split(" ")) {
                // Loop through every letter.
                if (word.isNotEmpty()) {
                    for (i in word.indices) {
                        // Kotlin Char is a UTF-16 unit, so a character outside the BMP goes out as
                        // two separate keypresses.
                        val literal = word[i].toString()
                        // Write the letter!
                        sendLiteralKeypress(literal)
                    }
                }
                delay(2000) // Pause for two seconds between words.
            }
        }
    }

    override fun sendKeyName(key: String) {

    }

    override fun pressVolumeUp() {
        sendKey(RemoteKey.VOLUME_UP)
    }

    override fun pressVolumeDown() {
        sendKey(RemoteKey.VOLUME_DOWN)
    }

    override fun pressVolumeMute() {
        sendKey(RemoteKey.VOLUME_MUTE)
    }

    override fun pressUp() {
        sendKey(RemoteKey.UP)
    }

    override fun pressDown() {
        sendKey(RemoteKey.DOWN)
    }

    override fun pressLeft() {
        sendKey(RemoteKey.LEFT)
    }

    override fun pressRight() {
        sendKey(RemoteKey.RIGHT)
    }

    override fun pairWithPin(device: ConnectableDevice, pin: String) {
    }

    override fun pressPowerOn() {
        sendKey(RemoteKey.POWER_ON)
    }

    override fun pressPowerOff() {
        // With no foreground activity the toast is skipped and nothing happens. Every unsupported
        // action below follows the same pattern.
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun onKeyCode(key: KeyControl.KeyCode) {

    }

    override fun pressPlayPause() {
        // Play/pause and play both send PLAY.
        sendKey(RemoteKey.PLAY)
    }

    override fun pressPlay() {
        sendKey(RemoteKey.PLAY)
    }

    override fun pressHome() {
        sendKey(RemoteKey.HOME)
    }

    override fun pressInfo() {
        sendKey(RemoteKey.INFO)
    }

    override fun pressBack() {
        sendKey(RemoteKey.BACK)
    }

    override fun pressChannelUp() {
        sendKey(RemoteKey.CHANNELUP)
    }

    override fun pressChannelDown() {
        sendKey(RemoteKey.CHANNELDOWN)
    }

    override fun pressSelect() {
        sendKey(RemoteKey.SELECT)
    }

    override fun scroll(dx: Int, dy: Int) {

    }
    //stub
    override fun fastForward() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun instantReplay() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun openMenu() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun openGuide() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun openPlayer() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun openDashboard() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun openHelp() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun openApps() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun openSettings() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun openSubtitles() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun stop() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun openSearch() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun openProfile() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //Media controls
    //stub
    override fun rewind() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    override fun pause() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun skipBack() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }

    //stub
    override fun skipForward() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }


    override fun mute() {
        val activity = App.instance.currentActivity ?: return
        activity.showToast(ResourceIds.String.feature_not_supported)
    }


    override fun sendCharacter(char: String) {

    }

    //Popular apps
    override fun launchNetflix() {
        val activity = App.instance.currentActivity ?: return
        // The whole title is compared case-insensitively, and the first match wins.
        val channel = channels.find {
            it.title.lowercase() == RokuChannel.Netflix.title.lowercase()
        }?.appId

        if (channel != null) launchApp(channel)
        else activity.showToast(ResourceIds.String.channel_not_found)
    }

    override fun launchYoutube() {
        val activity = App.instance.currentActivity ?: return
        val channel = channels.find {
            it.title.lowercase() == RokuChannel.Youtube.title.lowercase()
        }?.appId

        if (channel != null) launchApp(channel)
        else activity.showToast(ResourceIds.String.channel_not_found)
    }

    override fun launchAppleTv() {
        val activity = App.instance.currentActivity ?: return
        val channel = channels.find {
            it.title.lowercase() == RokuChannel.AppleTv.title.lowercase()
        }?.appId

        if (channel != null) launchApp(channel)
        else activity.showToast(ResourceIds.String.channel_not_found)
    }

    override fun launchFireTv(fireTvApp: FireTvApp) {

    }

    //casting
    override fun castUrl(url: String, castMimeType: CastMimeType, castStatus: (CastStatus) -> Unit) {
        coroutineScope.launch {
            val mediaInfo = MediaInfo
                .Builder(encodeUrlText(url), castMimeType.mimeType)
                .build()

            castInProgress.set(false)
            if (castInProgress.getAndSet(true)) return@launch
            castStatus(CastStatus.CASTING)
            // Photos go to displayImage and everything else to playMedia. If there is no media
            // player, CASTING has already been reported and no SUCCESS or ERROR follows.
            when (castMimeType) {
                CastMimeType.Photo ->
                    App.instance.deviceConnection.mediaPlayer?.displayImage(
                        mediaInfo,
                        ImageLaunchListener(castStatus, this@RemoteRokuRepositoryImpl)
                    )

                else ->
                    App.instance.deviceConnection.mediaPlayer?.playMedia(
                        mediaInfo, true,
                        MediaLaunchListener(castStatus, this@RemoteRokuRepositoryImpl)
                    )
            }
        }
    }

    override fun castApp(chromecastApp: ChromecastApp) {

    }

    override suspend fun getChannels(): List<Any> {
        // Without a device this returns an empty list and leaves the cache as it is.
        val device = App.instance.deviceConnection.device ?: return emptyList()
        // The device is fetched again only while the cache is empty, so an empty result refetches
        // on the next call. The cache is not tied to a device address, and once filled it is
        // returned for any later device.
        if (channels.isEmpty()) kotlin.run {
            val rokuUrl = "http://${device.ipAddress}:$PORT"
            channels = RokuChannelFetcher(rokuUrl).fetch()
        }

        return channels
    }

    override fun launchChannel(channel: Any) {
        // Only a String app id launches anything; any other value is ignored.
        launchApp((channel as? String) ?: return)
    }

    /**
     * Runs on the application scope and does nothing without a device. A failure is only logged
     * and never reaches the caller.
     */
    fun sendKey(remoteKey: RemoteKey) {
        coroutineScope.launch {
            val device = App.instance.deviceConnection.device ?: return@launch
            val rokuUrl = "http://${device.ipAddress}:$PORT"
            val keyRequestData = KeyRequest(rokuUrl, remoteKey.code())
            val rokuRequest = RokuRequestBlock(keyRequestData, null)

            // Can be Success or Failure if there's an error.
            val result = RokuRequest(context, rokuRequest, RokuRequestType.keypress).execute()
            when (result) {
                is RokuRequest.Result.Success -> {
                    result.deliver()
                }
                is RokuRequest.Result.Failure -> {
                    val error = result.exception()
                    Logger.instance.debug("Error: ${error.message}")
                }
            }
        }
    }

    private fun sendLiteralKeypress(text: String) {
        val device = App.instance.deviceConnection.device
        device ?: return
        val rokuUrl = "http://${device.ipAddress}:$PORT"
        // The literal character is appended to the LIT_ key code to form a single key name.
        val keyRequestData = KeyRequest(rokuUrl, RemoteKey.LIT_.code() + text)
        val rokuRequest = RokuRequestBlock(keyRequestData, null)
        val task = AsyncRokuTask(rokuRequest, KeyPressCallback())
        task.execute(RokuRequestType.keypress)
    }

    /**
     * channelId is the appId taken from the channel list. The response goes to
     * RokuResponseCallback.
     */
    fun launchApp(channelId: String) {
        val device = App.instance.deviceConnection.device
        device ?: return
        val rokuUrl = "http://${device.ipAddress}:$PORT"
        val launchRequestData = LaunchRequest(rokuUrl, channelId)
        val rokuRequest = RokuRequestBlock(launchRequestData, null)
        val task = AsyncRokuTask(rokuRequest, RokuResponseCallback())
        task.execute(RokuRequestType.launch)
    }

    private fun encodeUrlText(url: String): String {
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
    }

}
