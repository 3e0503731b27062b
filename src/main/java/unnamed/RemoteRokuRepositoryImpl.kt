/*
 * Drives a Roku device from the app's remote-control interface. Button presses become keypress
 * requests to the device's HTTP address, and typed text goes out one letter at a time. Channels
 * are fetched once and then looked up by title to launch apps. Casting goes through the Connect
 * SDK media player held by App.app.configApp, and the listener classes write the resulting
 * LaunchSession back into launchSession for closeSession to close. Most network work runs in the
 * injected application coroutine scope, so those calls return before their requests finish.
 * Operations the device path does not handle show a feature_not_supported toast.
 */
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
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.RokuChannel

@Singleton
class RemoteRokuRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val coroutineScope: CoroutineScope
) : DeviceConnection {

    /**
     * Cache filled by getChannels. netflix, youtube and appleTv search only this list, so before
     * the first non-empty fetch they report channel_not_found.
     */
    private var channels = emptyList<RokuChannelInfo>()
    /**
     * Set by ImageLaunchListener and MediaLaunchListener after each cast: the session on success,
     * null on error. closeSession reads it.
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

    override fun closeSession() {
        // A null listener means nobody is told how the close went. Clearing the field afterwards
        // stops a second call from closing the same session again.
        launchSession?.close(null)
        launchSession = null
    }

    override fun disconnect(device: ConnectableDevice) {

    }

    override fun sendKey(keyCode: Remotemessage.RemoteKeyCode) {

    }

    override fun sendText(text: String) {
        // Returns at once, and the typing runs in the application scope, so it outlives the
        // caller.
        coroutineScope.launch {
            // Splitting on single spaces means spaces themselves are never sent. Consecutive
            // spaces give empty words that send nothing but still cost a pause, so "hi  yo" sends
            // h and i, waits twice, sends y and o, then waits once more.
            for (word in text.split(" ")) {
                // Loop through every letter.
                if (word.isNotEmpty()) {
                    for (i in word.indices) {
                        // Letters within a word are issued back to back with no delay between
                        // them.
                        val literal = word[i].toString()
                        // Write the letter!
                        sendLiteralKeypress(literal)
                    }
                }
                // The pause also follows the last word, so the coroutine ends two seconds after
                // the final letter.
                delay(2000) // Pause for two seconds between words.
            }
        }
    }

    override fun sendKey(key: String) {

    }

    override fun volumeUp() {
        // Each remote button goes through sendKey(RemoteKey), which does its network work in the
        // application scope. The methods down to ok follow the same pattern with a different key.
        sendKey(RemoteKey.VOLUME_UP)
    }

    override fun volumeDown() {
        sendKey(RemoteKey.VOLUME_DOWN)
    }

    override fun mute() {
        sendKey(RemoteKey.VOLUME_MUTE)
    }

    override fun up() {
        sendKey(RemoteKey.UP)
    }

    override fun down() {
        sendKey(RemoteKey.DOWN)
    }

    override fun left() {
        sendKey(RemoteKey.LEFT)
    }

    override fun right() {
        sendKey(RemoteKey.RIGHT)
    }

    override fun sendPairingCode(device: ConnectableDevice, pin: String) {
    }

    override fun power() {
        sendKey(RemoteKey.POWER_ON)
    }

    override fun exit() {
        // With no activity in the foreground the toast is skipped and the call does nothing. Every
        // method below that shows feature_not_supported follows this pattern.
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun sendKey(key: KeyControl.KeyCode) {

    }

    override fun playPause() {
        // play and playPause send the same PLAY key, and no playback state is tracked here.
        sendKey(RemoteKey.PLAY)
    }

    override fun play() {
        sendKey(RemoteKey.PLAY)
    }

    override fun home() {
        sendKey(RemoteKey.HOME)
    }

    override fun info() {
        sendKey(RemoteKey.INFO)
    }

    override fun back() {
        sendKey(RemoteKey.BACK)
    }

    override fun channelUp() {
        sendKey(RemoteKey.CHANNELUP)
    }

    override fun channelDown() {
        sendKey(RemoteKey.CHANNELDOWN)
    }

    override fun ok() {
        sendKey(RemoteKey.SELECT)
    }

    override fun sendKeypad(dx: Int, dy: Int) {

    }
    //stub
    override fun fastForward() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun record() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun menu() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun guide() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun browser() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun source() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun input() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun apps() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun settings() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun caption() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun stop() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun search() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun tools() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //Media controls
    //stub
    override fun rewind() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    override fun pause() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun previous() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    //stub
    override fun skip() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }


    override fun options() {
        val activity = App.app.currentActivity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }


    override fun sendChar(char: String) {

    }

    //Popular apps
    override fun netflix() {
        val activity = App.app.currentActivity ?: return
        // Titles are compared case-insensitively against RokuChannel.Netflix's title, and the
        // first match's appId is used. youtube and appleTv repeat this with their own titles.
        // Without a foreground activity the method returns before searching.
        val channel = channels.find {
            it.title.lowercase() == RokuChannel.Netflix.title.lowercase()
        }?.appId

        if (channel != null) launchApp(channel)
        else activity.showToastRes(R.string.channel_not_found)
    }

    override fun youtube() {
        val activity = App.app.currentActivity ?: return
        val channel = channels.find {
            it.title.lowercase() == RokuChannel.Youtube.title.lowercase()
        }?.appId

        if (channel != null) launchApp(channel)
        else activity.showToastRes(R.string.channel_not_found)
    }

    override fun appleTv() {
        val activity = App.app.currentActivity ?: return
        val channel = channels.find {
            it.title.lowercase() == RokuChannel.AppleTv.title.lowercase()
        }?.appId

        if (channel != null) launchApp(channel)
        else activity.showToastRes(R.string.channel_not_found)
    }

    override fun launchApp(fireTvApp: FireTvApp) {

    }

    //casting
    override fun castUrl(url: String, castMimeType: CastMimeType, castStatus: (CastStatus) -> Unit) {
        // The callback gets CASTING before the SDK call and later SUCCESS or ERROR from the launch
        // listener. If configApp.mediaPlayer is null, nothing is dispatched and CASTING is the
        // last status reported.
        coroutineScope.launch {
            val mediaInfo = MediaInfo
                .Builder(encodeUrlText(url), castMimeType.mimeType)
                .build()

            castInProgress.set(false)
            if (castInProgress.getAndSet(true)) return@launch
            castStatus(CastStatus.CASTING)
            // Only Photo goes to displayImage. Every other CastMimeType is sent to playMedia with
            // its loop flag set to true.
            when (castMimeType) {
                CastMimeType.Photo ->
                    App.app.configApp.mediaPlayer?.displayImage(
                        mediaInfo,
                        ImageLaunchListener(castStatus, this@RemoteRokuRepositoryImpl)
                    )

                else ->
                    App.app.configApp.mediaPlayer?.playMedia(
                        mediaInfo, true,
                        MediaLaunchListener(castStatus, this@RemoteRokuRepositoryImpl)
                    )
            }
        }
    }

    override fun launch(chromecastApp: ChromecastApp) {

    }

    override suspend fun getChannels(): List<Any> {
        // With no connected device this returns an empty list and leaves the cache alone.
        val device = App.app.configApp.connectedDevice ?: return emptyList()
        // The fetch runs only while the cache is empty. An empty result is fetched again on the
        // next call, and a non-empty one is reused by later calls.
        if (channels.isEmpty()) kotlin.run {
            val rokuUrl = "http://${device.ipAddress}:$PORT"
            channels = RokuChannelFetcher(rokuUrl).fetch()
        }

        return channels
    }

    override fun select(channel: Any) {
        // Anything that is not a String is ignored. A String is used as the channel id for
        // launchApp.
        launchApp((channel as? String) ?: return)
    }

    fun sendKey(remoteKey: RemoteKey) {
        // The device is looked up inside the coroutine, so the request goes to whichever device is
        // connected when it runs. If none is connected, the key is dropped silently.
        coroutineScope.launch {
            val device = App.app.configApp.connectedDevice ?: return@launch
            val rokuUrl = "http://${device.ipAddress}:$PORT"
            val keyRequestData = KeyRequest(rokuUrl, remoteKey.code())
            val rokuRequest = RokuRequestBlock(keyRequestData, null)

            // Can be Success or Failure if there's an error.
            val result = RokuRequest(context, rokuRequest, RokuRequestType.keypress).execute()
            // Success hands the response on through deliver(). Failure is only logged, so callers
            // such as volumeUp get no error back.
            when (result) {
                is RokuRequest.Result.Success -> {
                    result.deliver()
                }
                is RokuRequest.Result.Failure -> {
                    val error = result.exception()
                    Timber.d("Error: ${error.message}")
                }
            }
        }
    }

    private fun sendLiteralKeypress(text: String) {
        val device = App.app.configApp.connectedDevice
        device ?: return
        val rokuUrl = "http://${device.ipAddress}:$PORT"
        // The request path is the LIT_ key code with the character appended, so each request
        // carries one character.
        val keyRequestData = KeyRequest(rokuUrl, RemoteKey.LIT_.code() + text)
        val rokuRequest = RokuRequestBlock(keyRequestData, null)
        val task = AsyncRokuTask(rokuRequest, KeyPressCallback())
        task.execute(RokuRequestType.keypress)
    }

    fun launchApp(channelId: String) {
        // With no connected device the launch is skipped with no toast, unlike the
        // channel_not_found path in netflix.
        val device = App.app.configApp.connectedDevice
        device ?: return
        val rokuUrl = "http://${device.ipAddress}:$PORT"
        val launchRequestData = LaunchRequest(rokuUrl, channelId)
        val rokuRequest = RokuRequestBlock(launchRequestData, null)
        val task = AsyncRokuTask(rokuRequest, RokuResponseCallback())
        task.execute(RokuRequestType.launch)
    }

    private fun encodeUrlText(url: String): String {
        // Characters in the second argument stay unescaped, so separators such as ?, & and = and
        // existing %XX escapes survive. Spaces and other characters are percent-encoded, so "a
        // b.mp4?x=1" becomes "a%20b.mp4?x=1".
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
    }

}
