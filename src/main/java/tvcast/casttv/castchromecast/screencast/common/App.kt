/*
 * Application class that wires the casting stack together at process start: it creates the shared
 * coroutine scope, starts device discovery, billing and Wi‑Fi and network monitoring, and tracks
 * the current activity. Discovery callbacks keep CastSessionViewModel's device list at one entry
 * per IP address and signal changes through its subjects. The network callback rescans when a
 * network appears and tears the session down when it is lost. connectDevice and
 * disconnectOldDevice attach and detach the session device and share one listener instance. For a
 * device with an IP address, an ADB loop connects to that IP and then keeps listing attached
 * devices to flag whether the target is ready. A review prompt needs requestReview to succeed
 * before launchReview can show anything.
 */
package tvcast.casttv.castchromecast.screencast.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AdbUtil
import unnamed.AppPreferences
import unnamed.BillingManager
import unnamed.CastSessionViewModel
import unnamed.ChannelPlaylistDao
import unnamed.DeviceTypes
import unnamed.EventChannel
import unnamed.PairCodeFireTvDialog
import unnamed.PairCodeVizioDialog
import unnamed.PermissionManager
import unnamed.StartupInitializer
import unnamed.ToastUtils
import unnamed.WifiStateReceiver

@HiltAndroidApp
class App : Hilt_App(), LifecycleObserver {

    /**
     * Assigned during construction, so App.app is usable before onCreate runs, while
     * applicationScope only exists once onCreate has run.
     */
    init {
        app = this
    }

    private lateinit var wifiStateReceiver: WifiStateReceiver

    @Inject
    lateinit var adbUtil: AdbUtil


    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var pairCodeFireTvDialog: PairCodeFireTvDialog

    @Inject
    lateinit var pairCodeVizioDialog: PairCodeVizioDialog

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var iptvDao: ChannelPlaylistDao

    /**
     * Maintained by the activity callbacks below, and launchReview needs it non-null to show the
     * review flow.
     */
    var currentActivity: AppCompatActivity? = null

    private var reviewInfo: ReviewInfo? = null

    /**
     * Created on first use, so no review client is built until a review method touches it.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(this) }


    val eventChannel = EventChannel()

    /**
     * One shared instance, so the removeListener in disconnectOldDevice matches the listener added
     * in connectDevice.
     */
    private val deviceListener: ConnectableDeviceListener = DeviceListener()

    var token = "YOUR_API_TOKEN"

    /**
     * Runtime switch read by isAllowed: when it is false, isAllowed returns false whatever the
     * other checks say.
     */
    var enabled: Boolean = true

    companion object AppHolder {
        @SuppressLint("StaticFieldLeak")
        lateinit var app: App
        lateinit var applicationScope: CoroutineScope
    }

    fun isAllowed(isActivated: Boolean): Boolean {
        // True only when the disable preference is unset, ToastUtils.isAvailable passes, enabled
        // is true and the caller's isActivated is true; evaluation stops at the first false, so
        // later checks are skipped.
        val result = !prefs.disableFlag()
            .get() && ToastUtils.isAvailable(this) && enabled && isActivated
        return result
    }

    fun initAdbForChromecastOrFireTv(device: ConnectableDevice) {
        // Without an IP there is nothing to connect to or match in the device listing, so nothing
        // is registered.
        if (device.ipAddress == null) {
            return
        }
        // Each piece of ADB output lands here. The observer finds the device listing, flags
        // whether the target IP is attached in the device state, then queues a fresh listing
        // whenever the tool is idle, so after the first "adb devices" the listing keeps polling
        // itself.
        adbUtil.outputData().observeForever(FunctionWrapper { queryResult ->
            Timber.tag("ADBLogger").d("Text: $queryResult")
            if (!adbUtil.isEnabled() || adbUtil.isBusy() || queryResult.isEmpty()) {
                return@FunctionWrapper
            }
            // Anything before the header is discarded, and output without the header is not a
            // device listing and changes nothing.
            val startIndex = queryResult.indexOf("List of devices attached")
            if (startIndex == -1) {
                return@FunctionWrapper
            }
            val deviceData = queryResult.substring(startIndex)
            val filterData =
                deviceData.split("\n").filter { it.isNotBlank() }.toMutableList()
            filterData.removeAt(0)
            // Stays false when no row matches, so a target that is absent or in another state
            // clears the pending flag on that pass.
            var adbIsPending = false

            if (filterData.isNotEmpty()) {
                for (dataIP in filterData) {
                    // The address before the port must equal the device IP; the state is a substring test.
                    if (dataIP.trim().split(Regex("[:\\s]"))[0] == device.ipAddress!! && dataIP.contains("device")) {
                        adbIsPending = true
                        break
                    }
                }
            }
            adbUtil.setPending(adbIsPending)
            // Busy is checked again after setPending, and only an idle tool gets the next listing
            // request.
            if (!adbUtil.isBusy()) {
                sendCommandToADB("adb devices")
            }
        })
        // The ready observer is registered only while ADB has not started, and the inner check
        // ignores further ready callbacks once setStarted(true) has run.
        if (!adbUtil.isStarted()) {
            adbUtil.observeReady { status ->
                if (!adbUtil.isStarted()) {
                    adbUtil.setStarted(status)
                    if (status) {
                        // Runs on Main so the delay suspends without blocking: it connects to the
                        // target, waits, marks the link connected and sends the first listing,
                        // which starts the polling loop above.
                        applicationScope.launch(Dispatchers.Main) {
                            val commandConnect = "adb connect ${device.ipAddress}"
                            sendCommandToADB(commandConnect)
                            // Each command is a separate write to commandInput on its own
                            // coroutine, so this one-second pause spaces the listing request after
                            // the connect command.
                            delay(1000)
                            adbUtil.setConnected(true)
                            sendCommandToADB("adb devices")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only fetches the ReviewInfo. Nothing is shown until launchReview runs after this task has
     * succeeded.
     */
    fun requestReview() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            onReviewFlowComplete(task)
        }
    }


    private fun onReviewFlowComplete(task: Task<ReviewInfo>) {
        // A failed request leaves any earlier reviewInfo in place, so launchReview may still use
        // it.
        if (task.isSuccessful) {
            reviewInfo = task.result
        }
    }

    private fun registerActivityCallbacks() {
        // Only AppCompatActivity instances are tracked. The reference is replaced on each start
        // and cleared when the tracked activity is destroyed.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Every activity, of any type, is locked to portrait as soon as it is created.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onActivityStarted(activity: Activity) {
                if (activity is AppCompatActivity) {
                    currentActivity = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Identity comparison, so destroying an activity that is no longer the tracked one
                // leaves the newer reference alone.
                if (currentActivity === activity) {
                    currentActivity = null
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }
        })
    }

    /**
     * Commands are delivered by writing commandInput in the application scope, independent of
     * any activity.
     */
    private fun sendCommandToADB(command: String) {
        Timber.tag("ADBLogger").d("Command: $command")
        applicationScope.launch(Dispatchers.IO) {
            adbUtil.commandInput.value = command
        }
    }

    /**
     * Does nothing unless requestReview has already succeeded and an AppCompatActivity is tracked,
     * because launching the flow needs both values.
     */
    fun launchReview() {
        reviewInfo?.let { reviewInfo ->
            currentActivity?.let { activity ->
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { task ->
                    // The result is ignored.
                    task.isSuccessful
                }
            }
        }
    }

    /**
     * Starts a clean discovery pass: the known list is emptied and readySignal fires before the
     * providers rescan, so devices come back through discoveryListener.
     */
    fun syncDevices() {
        ToastUtils.runSafely {
            if (DiscoveryManager.getInstance() == null) {
                return@runSafely
            }
            configApp.devices.clear()
            configApp.readySignal.onNext(Unit)
            // Removing before adding keeps a single registration however often syncDevices runs,
            // for example on every network change.
            DiscoveryManager.getInstance().removeListener(discoveryListener)
            DiscoveryManager.getInstance().addListener(discoveryListener)
            DiscoveryManager.getInstance().discoveryProviders.forEach {
                it.rescan()
            }
        }

    }

    fun connectDevice(device: ConnectableDevice) {
        ToastUtils.runSafely {
            // The listener, pairing type and connect calls below act on configApp.connectedDevice
            // as attachDevice left it, and each is skipped if it is null.
            configApp.attachDevice(device)
            // The cast screens name the chosen TV from currentUrl.
            configApp.currentUrl = device.friendlyName ?: ""
            configApp.connectedDevice?.addListener(deviceListener)
            configApp.connectedDevice?.setPairingType(null)
            configApp.connectedDevice?.connect()

        }
    }

    fun disconnectOldDevice() {
        ToastUtils.runSafely {
            // Only a connected device is disconnected, but the listener is removed and the device
            // detached either way, leaving configApp with no session device.
            if (configApp.connectedDevice?.isConnected == true) {
                configApp.connectedDevice?.disconnect()
            }
            configApp.connectedDevice?.removeListener(deviceListener)
            configApp.attachDevice(null)
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        registerActivityCallbacks()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Timber.plant(Timber.DebugTree())
        // Created here, so initAdbForChromecastOrFireTv and sendCommandToADB can only run after
        // onCreate. SupervisorJob keeps one failing child from cancelling the others.
        applicationScope = CoroutineScope(SupervisorJob())
        applicationScope.launch(Dispatchers.IO) {
            // Startup failures are caught and dropped, so app start continues even if
            // initialisation throws.
            runCatching {
                StartupInitializer.instance.initialize(this@App)
            }
        }
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {

                // Each time a default network becomes available, the device list is rebuilt from a
                // fresh scan.
                override fun onAvailable(network: Network) {
                    syncDevices()
                    super.onAvailable(network)
                }

                // Losing the network ends the session: the device is disconnected and detached,
                // the list and current name are cleared, and observers are told to refresh.
                override fun onLost(network: Network) {
                    ToastUtils.runSafely {
                        disconnectOldDevice()
                        configApp.devices.clear()
                        configApp.currentUrl = ""
                        configApp.refreshSignal.onNext(Unit)
                    }
                    super.onLost(network)
                }
            })
        // Wi‑Fi state changes are forwarded into connectedStream once the receiver is registered
        // at the end of onCreate.
        wifiStateReceiver = WifiStateReceiver {
            configApp.connectedStream.onNext(it)
        }
        DiscoveryManager.init(this)
        DiscoveryManager.getInstance().run {
            registerDefaultDeviceTypes()
            setPairingLevel(DiscoveryManager.PairingLevel.ON)
            start()
        }
        billingManager.start()
        // Routes errors that reach RxJava's global error hook to ErrorLogger.
        RxJavaPlugins.setErrorHandler(ErrorLogger)
        registerReceiver(wifiStateReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }

    private val discoveryListener = object : DiscoveryManagerListener {
        override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
            // A device is dropped when it is null, or when it belongs to a checked type whose
            // matching support test fails. Devices that match none of these type checks pass
            // through.
            if (
                device == null
                || DeviceTypes.isRestrictedDevice(device) && !DeviceTypes.isRestrictedDeviceSupported(
                    device
                )

                || DeviceTypes.isLimitedDevice(device) && !DeviceTypes.isLimitedDeviceSupported(
                    device
                )
                || DeviceTypes.isPinnedDevice(device) && !DeviceTypes.isPinnedDeviceSupported(
                    device
                )
                || DeviceTypes.isPinnedAltDevice(device) && !DeviceTypes.isPinnedAltDeviceSupported(
                    device
                )
                || DeviceTypes.isGuardedDevice(device) && !DeviceTypes.isGuardedDeviceSupported(
                    device
                )
            ) {

                return
            }
            // The list is keyed by IP address, and the code below keeps one entry per address.
            val oldDevice = configApp.devices.firstOrNull {
                it.ipAddress == device.ipAddress
            }
            if (oldDevice != null && (DeviceTypes.isPinnedDevice(oldDevice) || DeviceTypes.isPinnedAltDevice(oldDevice))) {
                configApp.refreshSignal.onNext(Unit)
                return
            } else {
                configApp.devices.remove(oldDevice)
            }
            configApp.devices.add(device)
            configApp.refreshSignal.onNext(Unit)
        }

        // Handled exactly like onDeviceAdded, so an update replaces the stored entry with the same
        // IP unless that entry is pinned.
        override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
            if (
                device == null
                || DeviceTypes.isRestrictedDevice(device) && !DeviceTypes.isRestrictedDeviceSupported(
                    device
                )

                || DeviceTypes.isLimitedDevice(device) && !DeviceTypes.isLimitedDeviceSupported(
                    device
                )
                || DeviceTypes.isPinnedDevice(device) && !DeviceTypes.isPinnedDeviceSupported(
                    device
                )
                || DeviceTypes.isPinnedAltDevice(device) && !DeviceTypes.isPinnedAltDeviceSupported(
                    device
                )
                || DeviceTypes.isGuardedDevice(device) && !DeviceTypes.isGuardedDeviceSupported(
                    device
                )
            ) {

                return
            }
            val oldDevice = configApp.devices.firstOrNull {
                it.ipAddress == device.ipAddress
            }
            if (oldDevice != null && (DeviceTypes.isPinnedDevice(oldDevice) || DeviceTypes.isPinnedAltDevice(oldDevice))) {
                configApp.refreshSignal.onNext(Unit)
                return
            } else {
                configApp.devices.remove(oldDevice)
            }
            configApp.devices.add(device)
            configApp.refreshSignal.onNext(Unit)
        }

        override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
            if (device == null) {
                return
            }
            ToastUtils.runSafely {
                // Every entry with the IP is removed, and observers are notified only when
                // something was actually removed.
                val isRemoved = configApp.devices.removeAll {
                    it.ipAddress == device.ipAddress
                }
                if (isRemoved) {
                    configApp.refreshSignal.onNext(Unit)
                }
            }
        }

        // Discovery failures are ignored, and the list keeps its current entries.
        override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {}
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {

    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(wifiStateReceiver)
    }

}
