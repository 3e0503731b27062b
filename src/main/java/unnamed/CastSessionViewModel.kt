/*
 * Holds one shared cast session: the connected ConnectSDK device, the capability interfaces taken
 * from it, the selected web source and URL, a cached device list, and Rx subjects that observers
 * subscribe to. The main path is attachDevice, which records the device, emits a Device snapshot
 * on deviceStream and then reads every capability from that device. The per-capability setters can
 * later replace single values, so they may stop matching connectedDevice. getRepository hands out
 * the injected DeviceConnection for a DeviceType. The Behavior subjects replay their latest value
 * to each new subscriber, while the Publish subjects deliver only later events.
 */
package unnamed

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.PlaylistControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.VolumeControl

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import tvcast.casttv.castchromecast.screencast.domain.model.Device
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType
import tvcast.casttv.castchromecast.screencast.domain.model.Web

/**
 * Singleton scope makes the injector hand out one instance, so every class that injects this one
 * shares its fields and subjects.
 */
@Singleton
class CastSessionViewModel @Inject constructor(
    // Repository for each device type
    private val repositoryMap: Map<DeviceType, @JvmSuppressWildcards DeviceConnection>
) {

    companion object {
        const val dialPort = 8060
    }

    /**
     * Field-injected after construction, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var prefs: AppPreferences

    /**
     * The JvmName pairs rename the generated accessors, so they do not clash in JVM signature with
     * the explicit getX/setX functions declared below.
     */
    @get:JvmName("connectedDevice") @set:JvmName("connectedDevice") var connectedDevice: ConnectableDevice? = null

    @get:JvmName("connectSignal") @set:JvmName("connectSignal") var connectSignal: (() -> Unit)? = null

    // Capability references of the connected device, filled by attachDevice()
    @get:JvmName("keyControl") @set:JvmName("keyControl") var keyControl: KeyControl? = null
    /**
     * Each capability field is null when no device is attached or when getCapability yields
     * nothing for that interface.
     */
    @get:JvmName("volumeControl") @set:JvmName("volumeControl") var volumeControl: VolumeControl? = null
    @get:JvmName("playlistControl") @set:JvmName("playlistControl") var playlistControl : PlaylistControl? = null
    @get:JvmName("powerControl") @set:JvmName("powerControl") var powerControl: PowerControl? = null
    @get:JvmName("mediaPlayer") @set:JvmName("mediaPlayer") var mediaPlayer: MediaPlayer? = null
    @get:JvmName("launcher") @set:JvmName("launcher") var launcher: Launcher? = null
    @get:JvmName("textInputControl") @set:JvmName("textInputControl") var textInputControl: TextInputControl? = null
    @get:JvmName("mediaControl") @set:JvmName("mediaControl") var mediaControl: MediaControl? = null
    @get:JvmName("tvControl") @set:JvmName("tvControl") var tvControl: TVControl? = null

    // Shared app state
    @get:JvmName("web") @set:JvmName("web") var web: Web = Web.Youtube
    @get:JvmName("currentUrl") @set:JvmName("currentUrl") var currentUrl: String = ""

    /**
     * Seeded with Unit, so every subscriber gets one emission at once, even if onNext is never
     * called.
     */
    @get:JvmName("readySignal") val readySignal: Subject<Unit> = BehaviorSubject.createDefault(Unit)
    @get:JvmName("refreshSignal") val refreshSignal: Subject<Unit> = BehaviorSubject.createDefault(Unit)

    // Local cache of ConnectableDevices
    @get:JvmName("devices") @set:JvmName("devices") var devices = arrayListOf<ConnectableDevice>()

    /**
     * Replacing this subject through the setter leaves earlier subscribers on the old instance, so
     * they miss later events.
     */
    @get:JvmName("booleanSubject") @set:JvmName("booleanSubject") var booleanSubject: Subject<Boolean> = PublishSubject.create()
    /**
     * Starts true, so isNetworkReady reports ready until false is pushed.
     */
    @get:JvmName("connectedStream") val connectedStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    // Stream of device snapshots for observers
    @get:JvmName("deviceStream") val deviceStream: BehaviorSubject<Device> = BehaviorSubject.createDefault(Device(null))
    @get:JvmName("eventSubject") val eventSubject: Subject<Unit> = PublishSubject.create()
    /**
     * The cast on null fixes the Pair's second type as ConnectableDevice?, so the default value
     * matches the declared stream type.
     */
    @get:JvmName("connectionResultStream") val connectionResultStream: BehaviorSubject<Pair<Boolean, ConnectableDevice?>> = BehaviorSubject.createDefault(Pair(false, null as ConnectableDevice?))


    // ── Getters / Setters ───────────────────────────────────────────────────
    fun getVolumeControl(): VolumeControl? = volumeControl
    fun getTextInputControl(): TextInputControl? = textInputControl
    fun getTvControl(): TVControl? = tvControl
    fun getMediaControl(): MediaControl? = mediaControl
    fun getLauncher(): Launcher? = launcher
    fun getWeb() = web
    fun getEventSubject() = eventSubject
    fun getDevices() = devices
    fun getConnectedDevice() = connectedDevice
    fun getKeyControl() = keyControl
    fun getPlaylistControl() = playlistControl
    fun getPowerControl() = powerControl
    fun getConnectionResultStream() = connectionResultStream
    fun getReadySignal() = readySignal
    fun getBooleanSubject() = booleanSubject

    fun getConnectedStream() = connectedStream
    fun getRefreshSignal() = refreshSignal

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    fun setDevices(value: ArrayList<ConnectableDevice>) {
        devices = value
    }
    fun getDeviceStream() = deviceStream
    fun setKeyControl(value: KeyControl?) {
        keyControl = value
    }
    fun setVolumeControl(value: VolumeControl?) {
        volumeControl = value
    }
    fun setPlaylistControl(value: PlaylistControl?) {
        playlistControl = value
    }
    fun setPowerControl(value: PowerControl?) {
        powerControl = value
    }
    fun getMediaPlayer(): MediaPlayer? = mediaPlayer
    fun getCurrentUrl() = currentUrl

    fun setLauncher(value: Launcher?) {
        launcher = value
    }
    fun setTvControl(value: TVControl?) {
        tvControl = value
    }
    fun setMediaControl(value: MediaControl?) {
        mediaControl = value

    }
    /**
     * The snapshot is emitted before the capability fields are reassigned, so a subscriber that
     * reads them synchronously inside onNext still sees the previous device's capabilities.
     * attachDevice(null) emits Device(null) and sets all nine capabilities to null.
     */
    fun attachDevice(device: ConnectableDevice?) {
        connectedDevice = device
        deviceStream.onNext(Device(device))
        keyControl = device?.getCapability(KeyControl::class.java)
        volumeControl = device?.getCapability(VolumeControl::class.java)
        playlistControl = device?.getCapability(PlaylistControl::class.java)
        powerControl = device?.getCapability(PowerControl::class.java)
        mediaPlayer = device?.getCapability(MediaPlayer::class.java)
        launcher = device?.getCapability(Launcher::class.java)
        textInputControl = device?.getCapability(TextInputControl::class.java)
        mediaControl = device?.getCapability(MediaControl::class.java)
        tvControl = device?.getCapability(TVControl::class.java)
    }
    fun setTextInputControl(value: TextInputControl?) { textInputControl = value }
    fun setWeb(value: Web) { web = value }

    fun setMediaPlayer(value: MediaPlayer?) { mediaPlayer = value }
    fun setCurrentUrl(value: String) { currentUrl = value }
    fun setBooleanSubject(subject: Subject<Boolean>)
    {
        booleanSubject = subject;
    }
    fun setConnectSignal(value: (() -> Unit)?) { connectSignal = value }
    fun getConnectSignal() = connectSignal


    /**
     * Yields null for any DeviceType that has no entry in the injected map.
     */
    fun getRepository(deviceType: DeviceType): DeviceConnection? {
        return repositoryMap[deviceType]
    }

    /** True unless Wi-Fi was reported off (connectedStream): the remote's "network ready" check. */
    fun isNetworkReady(): Boolean = connectedStream.value != false
}
