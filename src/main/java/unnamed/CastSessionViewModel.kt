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
 * One instance serves every injection point, so the device, capability and stream state here is
 * shared by all callers.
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
     * This is field-injected after construction, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var prefs: AppPreferences

    var connectedDevice: ConnectableDevice? = null

    var connectSignal: (() -> Unit)? = null

    // Capability references of the connected device, filled by attachDevice()
    var keyControl: KeyControl? = null
    var volumeControl: VolumeControl? = null
    var playlistControl : PlaylistControl? = null
    var powerControl: PowerControl? = null
    var mediaPlayer: MediaPlayer? = null
    var launcher: Launcher? = null
    var textInputControl: TextInputControl? = null
    var mediaControl: MediaControl? = null
    var tvControl: TVControl? = null

    // Shared app state
    var web: Web = Web.Youtube
    var currentUrl: String = ""

    /**
     * BehaviorSubject seeded with Unit, so every new subscriber fires once at once.
     */
    val readySignal: Subject<Unit> = BehaviorSubject.createDefault(Unit)
    val refreshSignal: Subject<Unit> = BehaviorSubject.createDefault(Unit)

    // Local cache of ConnectableDevices. Assigning stores the given list itself, not a copy.
    var devices = arrayListOf<ConnectableDevice>()

    /**
     * PublishSubject keeps no value, so subscribers miss earlier emissions. setBooleanSubject
     * swaps it, and old subscribers stay on the old subject.
     */
    var booleanSubject: Subject<Boolean> = PublishSubject.create()
    val connectedStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    // Stream of device snapshots for observers
    val deviceStream: BehaviorSubject<Device> = BehaviorSubject.createDefault(Device(null))
    val eventSubject: Subject<Unit> = PublishSubject.create()
    /**
     * Starts as (false, null) until a connection result is pushed.
     */
    val connectionResultStream: BehaviorSubject<Pair<Boolean, ConnectableDevice?>> = BehaviorSubject.createDefault(Pair(false, null as ConnectableDevice?))


    /**
     * Passing null clears the device and every capability. deviceStream is notified before the
     * capabilities below are reassigned, so a subscriber reading them synchronously sees the
     * previous values.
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

    /**
     * Returns null for a DeviceType with no entry in the injected map.
     */
    fun getRepository(deviceType: DeviceType): DeviceConnection? {
        return repositoryMap[deviceType]
    }

    /** True unless Wi-Fi was reported off (connectedStream): the remote's "network ready" check. */
    fun isNetworkReady(): Boolean = connectedStream.value != false
}
