/*
 * Shows the TV and cast devices found on the network and connects the one the user taps, either
 * directly or through a pairing dialog chosen by device type. setupViews starts discovery, binds
 * the injected adapter and subscribes to the shared CastSessionViewModel streams: refreshSignal
 * refills the list, connectedStream switches between the list and the empty state, and
 * eventSubject ends the screen with RESULT_OK. A main-looper handler runs hideRunnable 5 seconds
 * after each resume or refresh, so the empty state comes back if no device has turned up. Leaving
 * through back, or after a disconnect, returns RESULT_CANCELED.
 */
package tvcast.casttv.castchromecast.screencast.feature.search_device

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.android.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.base.LsActivity
import tvcast.casttv.castchromecast.screencast.databinding.ActivitySearchDeviceBinding
import unnamed.AppPreferences
import unnamed.CastSessionViewModel
import unnamed.ConnectedDialog
import unnamed.DeviceAdapter
import unnamed.DisconnectDialog
import unnamed.IntentLauncher
import unnamed.KeyboardVisibility
import unnamed.PairCodeChromeCastDialog
import unnamed.PairCodeFireTvDialog
import unnamed.PairCodeLgDialog
import unnamed.PairCodeVizioDialog
import unnamed.R
import unnamed.RequestConnectDialog
import unnamed.SearchDeviceViewModel
import unnamed.WindowInsetsHelper
import unnamed.ViewClicks
import unnamed.DialogUtils
import unnamed.getColorCompat
import unnamed.isAppleTV
import unnamed.isConnectSdkDevice
import unnamed.isLgTV
import unnamed.isNetcast
import unnamed.isSamsungDIALDevice
import unnamed.isTV
import unnamed.isVizioTV
import unnamed.requiresChromecastPairing
import unnamed.requiresVizioPairing
import unnamed.ToastUtils
import unnamed.showToastRes

@AndroidEntryPoint
class SearchDeviceActivity :
    Hilt_SearchDeviceActivity<ActivitySearchDeviceBinding>(ActivitySearchDeviceBinding::inflate) {

    companion object {
        const val CONNECT_FROM_HOME_EXTRA = "IS_CONNECT_FROM_HOME"
    }

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var pairCodeFireTvDialog: PairCodeFireTvDialog

    @Inject
    lateinit var pairCodeChromecastDialog: PairCodeChromeCastDialog

    @Inject
    lateinit var pairCodeVizioDialog: PairCodeVizioDialog

    @Inject
    lateinit var pairCodeLGDialog: PairCodeLgDialog

    @Inject
    lateinit var connectedDialog: ConnectedDialog

    @Inject
    lateinit var requestConnectDialog: RequestConnectDialog

    /**
     * Holds the latest value from configApp.connectedStream, written by both subscriptions in
     * initObservables.
     */
    private var isConnected = false

    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var navigator: IntentLauncher

    @Inject
    lateinit var deviceAdapter: DeviceAdapter

    private val viewModel by viewModels<SearchDeviceViewModel>()

    @Inject
    lateinit var disconnectDialog: DisconnectDialog

    /**
     * Bound to the main looper, so hideRunnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Falls back to the empty state when no device has been found
    private val hideRunnable = Runnable {
        if (configApp.devices.isEmpty())
            updateContentVisibility(false)
    }

    /**
     * Sets system bar colors and insets, asks App.app to sync devices, starts view-model
     * discovery, then binds the adapter, subscribes to the streams and attaches listeners.
     */
    override fun setupViews() {
        window.apply {
            statusBarColor = getColorCompat(R.color.system_bar)
            navigationBarColor = getColorCompat(R.color.system_bar)
        }


        WindowInsetsHelper.setDecorFitsSystemWindows(this, true)
        WindowInsetsHelper.applyEdgeToEdge(this)
        App.app.syncDevices()
        startDiscovery()
        bindAdapter()
        initObservables()
        bindListeners()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending hideRunnable so it cannot touch the views of a destroyed activity.
        handler.removeCallbacks(hideRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the 5-second countdown.
        scheduleHide()
    }


    private fun startDiscovery() {
        viewModel.startDiscovery(this)
    }

    private fun bindListeners() {

        // While the keyboard is open, the "can't find TV" link is hidden.
        KeyboardVisibility.setListener(this) { isOpen ->
            binding.tvCantFindTv.isVisible = !isOpen
        }

        // The back arrow and the disconnect action both go through the dispatcher, so they end
        // here with RESULT_CANCELED and the exit animation.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            DialogUtils.finishWithAnimation(this@SearchDeviceActivity, R.anim.exit)
        }

        // Acts only when the view model reports ready. It shows the list at once and restarts the
        // timer, so the empty state returns 5 seconds later if configApp.devices is still empty.
        ViewClicks.setOnClick(binding.refresh) {
            runIfConnected {
                scheduleHide()
                updateContentVisibility(true)
                App.app.syncDevices()
            }
        }

        ViewClicks.setOnClick(binding.iconBack) {
            onBackPressedDispatcher.onBackPressed()
        }
        ViewClicks.setOnClick(binding.tvCantFindTv) {
            DialogUtils.startFaqActivity(this) { }
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                refreshDevices()
            }
        }

        // The first matching branch wins. An existing connection takes precedence, so tapping any
        // device while connected offers to disconnect. The remembered Samsung DIAL branch must
        // come before the general Samsung DIAL branch or it could never match. A device that
        // matches no branch gets no response, and the !! throws if deviceStream holds no value
        // yet.
        deviceAdapter.setOnItemClick { device ->
            when {
                configApp.deviceStream.value!!.device != null -> {
                    showDisconnectDialog()
                }

                device.isAppleTV() -> {
                    // The emission reaches the eventSubject subscription, which sets RESULT_OK and
                    // finishes; finish is not immediate, so the connection result below is still
                    // published.
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(Pair(true, device))
                }

                (device.isNetcast() && device.isTV()) -> {
                    requestConnectDialog.show(this, device)
                }

                (device.isConnectSdkDevice() && device.requiresChromecastPairing()) -> {
                    pairCodeChromecastDialog.show(this, device)
                }

                // The device remembered from the last session connects without pairing again
                device.isSamsungDIALDevice() && prefs.lastDeviceName().get().isNotEmpty()
                        && prefs.lastIpAddress().get() == device.ipAddress -> {
                    configApp.eventSubject.onNext(Unit)
                    configApp.connectionResultStream.onNext(Pair(true, device))
                }

                device.isSamsungDIALDevice() -> {
                    pairCodeFireTvDialog.show(this, device)
                }

                (device.isVizioTV() && device.requiresVizioPairing()) -> {
                    pairCodeVizioDialog.show(this, device)
                }

                device.isLgTV() -> {
                    pairCodeLGDialog.show(this, device)
                }
            }

        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservables() {
        // Tied to this activity's lifecycle through autoDispose.
        configApp.connectedStream.autoDispose(this).subscribe {
            isConnected = it
        }

        configApp.eventSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe {

                setResult(Activity.RESULT_OK)
                this.finish()
            }


        // Rebuilds the whole list on every signal, which is why the lint check for
        // notifyDataSetChanged is suppressed. The empty view is toggled here directly, apart from
        // updateContentVisibility.
        configApp.refreshSignal.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                deviceAdapter.apply {
                    setDevices(configApp.devices)
                    notifyDataSetChanged()
                }
                binding.viewEmpty.isVisible = configApp.devices.isEmpty()
            }

        // A lost connection swaps the list for the empty state and refresh button; a restored one
        // shows the list again.
        configApp.connectedStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                isConnected = it
                if (!isConnected) {
                    updateContentVisibility(false)
                } else {
                    updateContentVisibility(true)
                }
            }
        // Each time readyState becomes false, a not-connected toast is shown.
        viewModel.readyState.observe(this) { ready ->
            if (!ready) {
                showToastRes(R.string.not_connected)
            }
        }
    }

    /**
     * Clears the swipe spinner as soon as syncDevices returns rather than when refreshSignal
     * delivers devices; the IO coroutine only hops back to Main to do so.
     */
    private fun refreshDevices() {
        App.app.syncDevices()
        this.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Disconnecting detaches the device, clears currentUrl, then triggers back, so the screen
     * closes with RESULT_CANCELED.
     */
    private fun showDisconnectDialog() {
        disconnectDialog.show(this)
        disconnectDialog.setOnDisconnectAction {
            configApp.attachDevice(null)
            configApp.currentUrl = ""
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun scheduleHide() {
        ToastUtils.runSafely {
            // Removing before posting keeps at most one pending hideRunnable, so repeated
            // refreshes push the deadline back to 5 × 1000 = 5000 ms after the latest call.
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, 5 * 1000L)
        }
    }

    /**
     * With false, the status reads no_device_found, the empty view and refresh button appear, and
     * the list, its container and the help link are hidden; true is the exact inverse.
     */
    private fun updateContentVisibility(visible: Boolean) {
        if (!visible) {
            binding.tvStatus.text = resources.getString(R.string.no_device_found)
            binding.viewEmpty.visibility = View.VISIBLE
            binding.refresh.visibility = View.VISIBLE
            binding.layoutDevices.visibility = View.GONE
            binding.rvDevice.visibility = View.GONE
            binding.tvCantFindTv.visibility = View.GONE
        } else {
            binding.tvStatus.text = resources.getString(R.string.select_device)
            binding.viewEmpty.visibility = View.GONE
            binding.refresh.visibility = View.GONE
            binding.layoutDevices.visibility = View.VISIBLE
            binding.rvDevice.visibility = View.VISIBLE
            binding.tvCantFindTv.visibility = View.VISIBLE
        }
    }

    private fun runIfConnected(block: () -> Unit) {
        // Discovery restarts on each call, but readyState is read right after it returns, so block
        // runs only if the LiveData already holds true at that moment; a null value counts as not
        // ready.
        startDiscovery()

        if (viewModel.readyState.value == true) {
            block()
        } else {
            showToastRes(R.string.not_connected)
        }
    }

    private fun bindAdapter() {
        binding.rvDevice.adapter = deviceAdapter
    }
}
