/*
 * Shows the list of channels or apps for the connected TV and sends taps on that list to the
 * matching device repository. Each emission of configApp.deviceStream calls connectDevice. That
 * method picks one adapter by device type and fills it from a channel enum, the Roku repository or
 * a DAO LiveData of recent apps. It then installs the adapter in a 4-column grid. Typing in the
 * search field stores searchQuery and calls connectDevice again, so every branch filters again.
 * Every click goes through ensureLoggedInThen, and the LiveData observer is replaced on each
 * reload and removed in onDestroy.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.connectsdk.device.ConnectableDevice
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.domain.model.LGChannel
import tvcast.casttv.castchromecast.screencast.domain.model.SamsungChannel
import tvcast.casttv.castchromecast.screencast.domain.model.VizioChannel
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent
import tvcast.casttv.castchromecast.screencast.feature.main.ViewModel

/**
 * The injected fields are lateinit, so reading them before Hilt has injected the fragment throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class AppsFragment : Hilt_AppsFragment<FragmentAppsBinding>(FragmentAppsBinding::inflate) {

    @Inject
    lateinit var channelVizioAdapter: ChannelVizioAdapter

    @Inject
    lateinit var channelLGAdapter: ChannelLGAdapter

    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var appOrGameInRecentDao: AppOrGameInRecentDao

    /**
     * This field and recentAppsObserver are assigned together, and only in the Android TV and Fire
     * TV branches of connectDevice. They keep the current subscription so that the next reload or
     * onDestroy can detach it.
     */
    private var appsLiveData: LiveData<List<AppOrGameInRecent>>? = null
    private var recentAppsObserver: Observer<List<AppOrGameInRecent>>? = null

    @Inject
    lateinit var channelRokuAdapter: ChannelRokuAdapter

    @Inject
    lateinit var channelSamsungAdapter: ChannelSamsungAdapter

    @Inject
    lateinit var channelChromecastAdapter: ChannelChromecastAdapter

    @Inject
    lateinit var channelFireTvAdapter: ChannelFireTvAdapter
    /**
     * Shared with the host activity. It is used only to build the filtered recent lists for
     * Chromecast and Fire TV.
     */
    private val viewModel by activityViewModels<ViewModel>()

    /**
     * An empty query means no filtering. Otherwise each branch keeps items whose lowercased title
     * contains the lowercased query, so "TV" matches a title containing "tv".
     */
    private var searchQuery: String = ""

    /**
     * Chạy action khi đã login và có connectedDevice; nếu chưa login → mở màn login,
     * nếu chưa có thiết bị → mở Search Device Activity.
     */
    private fun ensureLoggedInThen(action: () -> Unit) {
        // The premium preference is checked before the device. A user without it goes to the
        // purchase screen even when a device is connected.
        val isLoggedIn = configApp.prefs.premium().get()
        if (!isLoggedIn) {
            (activity as? androidx.appcompat.app.AppCompatActivity)
                ?.let { DialogUtils.startIapForResult(it, false, 1001) {} }
            return
        }

        // This reads configApp.connectedDevice at call time, not the device carried by a stream
        // event.
        if (configApp.connectedDevice == null) {
            (activity as? androidx.appcompat.app.AppCompatActivity)
                ?.let { DialogUtils.startSearchDeviceActivity(it, false, 2002) {} }
            return
        }
        action()
    }

    override fun initViews() {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Once both checks pass, this opens the same device search screen that the gate opens when
        // no device is connected.
        ViewClicks.setOnClick(binding.btnConnect) {
            ensureLoggedInThen {
                (activity as? AppCompatActivity)
                    ?.let { DialogUtils.startSearchDeviceActivity(it, false, 2002) {} }
            }
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit rebuilds the list and the layout manager for the last known device. It
                // does not wait for a new device event.
                searchQuery = editable.toString()
                connectDevice(configApp.connectedDevice)
            }
        })
    }

    override fun onLifecycleEvent(untilEvent: Lifecycle.Event) {
        // Subscriptions end at the lifecycle event passed in, and each call to this method adds a
        // fresh set of them.
        configApp.deviceStream
            .observeOn(AndroidSchedulers.mainThread()).autoDispose(scope(untilEvent)).subscribe {
                // This must run before the visibility changes so the transition animates them. A
                // null device shows the empty view and hides the list and the search bar.
                TransitionManager.beginDelayedTransition(binding.root)
                binding.empty.isVisible = it.device == null
                binding.recyclerView.isVisible = it.device != null
                binding.viewSearch.isVisible = it.device != null
                connectDevice(it.device)
            }
        // Roku clicks pass the item's appId, while the other adapters pass the clicked item
        // itself. The repository is looked up at click time, and a null result means the click is
        // ignored.
        channelRokuAdapter.itemClicks
            .autoDispose(scope(untilEvent)).subscribe { pl ->
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                        ?.select(pl.appId)
                }
            }
        channelSamsungAdapter.itemClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.select(it)
                }
            }
        channelChromecastAdapter.itemClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.select(it)
                }
            }
        // The Chromecast and Fire TV adapters expose two streams: itemClicks go to select, and
        // appClicks go to launch or launchApp.
        channelChromecastAdapter.appClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.launch(it)
                }
            }
        channelFireTvAdapter.itemClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.select(it)
                }
            }
        channelFireTvAdapter.appClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.launchApp(it)
                }
            }
        channelVizioAdapter.itemClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.select(it)
                }
            }
        channelLGAdapter.itemClicks
            .autoDispose(scope(untilEvent)).subscribe {
                ensureLoggedInThen {
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.select(it)
                }
            }
    }

    private fun connectDevice(device: ConnectableDevice?) {
        // This detaches the previous recent-apps observer, so an earlier device or query stops
        // pushing lists into an adapter.
        appsLiveData?.removeObserver(recentAppsObserver!!)
        lifecycleScope.launch(Dispatchers.Main) {
            // The adapter checks use the same order as the fill branches below, so the first match
            // picks both. If no type matches, the Fire TV adapter is installed and no fill branch
            // runs.
            val adapter = when {
                DeviceTypes.isRoku(device) -> channelRokuAdapter
                DeviceTypes.isSamsung(device) -> channelSamsungAdapter
                DeviceTypes.isAndroidTv(device) -> channelChromecastAdapter
                DeviceTypes.isFireTv(device) -> channelFireTvAdapter
                DeviceTypes.isVizio(device) -> channelVizioAdapter
                DeviceTypes.isLg(device) -> channelLGAdapter
                else -> channelFireTvAdapter
            }
            when {
                DeviceTypes.isRoku(device) -> {
                    // This is-check smart-casts adapter for submitList. It holds whenever isRoku
                    // matched above.
                    if (adapter is ChannelRokuAdapter) {
                        val repo = configApp.getRepository(DeviceTypes.typeOf(device))
                        // Titles are read through a cast to RokuChannelInfo. With a query set,
                        // items of any other type are dropped, but with an empty query they are
                        // kept. A null repository gives an empty list.
                        val list =
                            repo?.getChannels()?.filter { a ->
                                searchQuery.isEmpty() ||
                                        ((a as? RokuChannelInfo)?.title?.lowercase()
                                            ?.contains(searchQuery.lowercase()) == true)
                            }.orEmpty()
                        adapter.submitList(list)
                    }
                }

                DeviceTypes.isSamsung(device) -> {
                    val list = SamsungChannel.entries.filter { a ->
                        searchQuery.isEmpty() ||
                                a.title.lowercase().contains(searchQuery.lowercase())
                    }
                    channelSamsungAdapter.submitList(list)
                }

                DeviceTypes.isAndroidTv(device) -> {
                    // A new LiveData is fetched, keyed by the ordinal of the device type. Its
                    // observer is bound to viewLifecycleOwner, so it also stops when the view is
                    // destroyed. Each emitted list is filtered by the view model using searchQuery
                    // as it is at emission time.
                    appsLiveData =
                        appOrGameInRecentDao.getAll(DeviceTypes.typeOf(device).ordinal).also {
                            recentAppsObserver = Observer<List<AppOrGameInRecent>> { list ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    (adapter as? ChannelChromecastAdapter)?.submitList(
                                        withContext(Dispatchers.Main) {
                                            viewModel.getAllAppsOrGamesInRecentForChromecast(
                                                list,
                                                searchQuery
                                            )
                                        })
                                }
                            }.also { observer ->
                                it.observe(viewLifecycleOwner, observer)
                            }
                        }
                }

                DeviceTypes.isFireTv(device) -> {
                    // This mirrors the Android TV branch but feeds the Fire TV adapter through the
                    // view model's Fire TV method.
                    appsLiveData =
                        appOrGameInRecentDao.getAll(DeviceTypes.typeOf(device).ordinal).also {
                            recentAppsObserver = Observer<List<AppOrGameInRecent>> { list ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    (adapter as? ChannelFireTvAdapter)?.submitList(
                                        withContext(Dispatchers.Main) {
                                            viewModel.getAllAppsOrGamesInRecentForFireTv(
                                                list,
                                                searchQuery
                                            )
                                        })
                                }
                            }.also { observer ->
                                it.observe(viewLifecycleOwner, observer)
                            }
                        }
                }

                DeviceTypes.isVizio(device) -> {
                    val list = VizioChannel.entries.filter { a ->
                        searchQuery.isEmpty() ||
                                a.title.lowercase().contains(searchQuery.lowercase())
                    }.toMutableList().apply {
                        // WatchFree is removed after filtering, so it never appears, even when its
                        // title matches the query.
                        remove(VizioChannel.WatchFree)
                    }
                    channelVizioAdapter.submitList(list)
                }

                DeviceTypes.isLg(device) -> {
                    val list = LGChannel.entries.filter { a ->
                        searchQuery.isEmpty() ||
                                a.title.lowercase().contains(searchQuery.lowercase())
                    }
                    channelLGAdapter.submitList(list)
                }
            }
            val recyclerView = binding.recyclerView
            // The manager is rebuilt on every call so getSpanSize asks the adapter chosen here.
            // For example, a type-1 item at position 0 takes all 4 spans, and the next four items
            // share the following row.
            val manager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            // View type 1 takes the full row of 4 columns
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == 1) 4 else 1
            }
            recyclerView.layoutManager = manager
            // Setting the adapter replaces whichever adapter the previous device type used.
            recyclerView.adapter = adapter
        }
    }

    override fun onDestroy() {
        // This detaches the same observer that connectDevice swaps out, so the DAO LiveData keeps
        // no reference after the fragment is gone.
        appsLiveData?.removeObserver(recentAppsObserver!!)
        super.onDestroy()
    }
}
