/*
 * Shows the channels of one stored IPTV playlist and lets the user search and cast them. The
 * playlist id comes from the launching intent. loadChannels reads every channel from the DAO,
 * keeps those whose playlist links contain this playlist's link, and caches them in channels. The
 * search watcher then filters that cache case-insensitively without querying the DAO again.
 * setupViews fixes the order: bar colours and insets, channel loading, adapter wiring, then
 * listeners. Tapping a channel goes through runIfConnected, which checks the premium preference
 * and a connected device before opening the cast screen.
 */
package tvcast.casttv.castchromecast.screencast.feature.detailplaylist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist
import unnamed.ActivityDetailPlaylistBinding
import unnamed.DialogUtils
import unnamed.CastSessionViewModel
import unnamed.ChannelAdapter
import unnamed.ChannelPlaylistDao
import unnamed.ResourceIds
import tvcast.casttv.castchromecast.screencast.R
import unnamed.WindowInsetsHelper
import unnamed.hideKeyboard
import unnamed.ViewClicks
import unnamed.getColorCompat
import unnamed.showKeyboard

@AndroidEntryPoint
class DetailPlaylistActivity : Hilt_DetailPlaylistActivity<ActivityDetailPlaylistBinding>(ActivityDetailPlaylistBinding::inflate) {

    @Inject
    lateinit var channelAdapter: ChannelAdapter

    @Inject
    lateinit var iptvDao: ChannelPlaylistDao

    @Inject
    lateinit var configApp: CastSessionViewModel

    /**
     * Defaults to 0 when the intent carries no EXTRA_ID_PLAYLIST; lazy, so the intent is read
     * once, on first use.
     */
    val playlistId: Long by lazy {
        intent.getLongExtra(EXTRA_ID_PLAYLIST, 0)
    }

    /**
     * Not cached: each read queries the DAO again, so every call of loadChannels uses the current
     * playlist row.
     */
    val playlist: Playlist
        get() = iptvDao.findPlaylistById(playlistId)
    /**
     * Full, unfiltered channel set for this playlist; search results are derived from it, and an
     * empty query shows it again.
     */
    private var channels: List<Channel> = mutableListOf()

    override fun setupViews() {
        window.statusBarColor =
            getColorCompat(R.color.barBackground)
        window.navigationBarColor =
            getColorCompat(R.color.barBackground)

        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)

        setupPlaceholder()
        loadChannels()
        setupChannelList()
        setupListeners()
    }

    private fun setupChannelList() = with(binding) {
        recyclerChannel.adapter = channelAdapter
        channelAdapter.setOnItemClick { channel ->
            runIfConnected {
                // The loading card is a fixed 1.5 second overlay tied to the activity lifecycle;
                // it does not wait for the cast screen to open.
                lifecycleScope.launch(Dispatchers.Main) {
                    cardViewLoading.visibility = View.VISIBLE
                    delay(1500)
                    cardViewLoading.visibility = View.GONE
                }

                // The device is read again here for its friendly name; if it is null at this
                // point, nothing opens.
                configApp.connectedDevice?.let {
                    DialogUtils.startCastIptvActivity(
                        this@DetailPlaylistActivity,
                        channel.nameChannel,
                        it.friendlyName,
                        channel.linkChannel,
                        channel.idChannelFav
                    ) {}
                }
            }
        }
    }

    // Runs the action only when casting is enabled and a device is connected
    private fun runIfConnected(action: () -> Unit) {
        // Branch order matters: a non-premium user always gets the purchase screen with request
        // code 1001, even with a device connected. Only premium users reach the device check, and
        // without a device the search screen opens with request code 2002.
        when {
            !lsPrefs.premium().get() -> {
                DialogUtils.startIapForResult(this, false, 1001) {}
            }
            configApp.connectedDevice != null -> action()
            else -> DialogUtils.startSearchDeviceActivity(this, false, 2002) {}
        }
    }

    private fun setupPlaceholder() {
    }

    private fun setupListeners() = with(binding) {
        ViewClicks.setOnClick(iconBack) {
            DialogUtils.`finishWithAnimation$default`(this@DetailPlaylistActivity, 0, 1, null)
        }

        ViewClicks.setOnClick(iconSearch) {
            binding.viewHeader.visibility = View.GONE
            binding.viewSearch.visibility = View.VISIBLE

            binding.edtSearch.requestFocus()
            binding.edtSearch.showKeyboard()
        }

        ViewClicks.setOnClick(cancel) {
            binding.viewHeader.visibility = View.VISIBLE
            binding.viewSearch.visibility = View.GONE

            // Clearing the text fires onTextChanged with an empty sequence, which restores the
            // full channel list and hides the close icon.
            binding.edtSearch.text = null
            binding.edtSearch.clearFocus()
            binding.edtSearch.hideKeyboard()
        }

        ViewClicks.setOnClick(iconClose) {
            binding.edtSearch.setText("")
        }

        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only queries count as empty, so "  " shows all channels.
                if (sequence?.trim()?.isEmpty() == true) {
                    channelAdapter.updateData(channels)
                    viewEmpty.visibility = if (channelAdapter.items.isNotEmpty()) View.GONE
                    else
                        View.VISIBLE
                    iconClose.visibility = View.GONE
                } else {
                    // Matches a case-insensitive substring of the trimmed query; for example,
                    // "bbc" matches "BBC One".
                    val listChannelSearch = channels.filter { it ->
                        it.nameChannel.lowercase()
                            .contains(sequence.toString().trim().lowercase())
                    }.toMutableList()

                    iconClose.visibility = View.VISIBLE
                    channelAdapter.updateData(listChannelSearch)
                    viewEmpty.visibility = if (channelAdapter.items.isNotEmpty()) View.GONE
                    else
                        View.VISIBLE
                }
            }

            override fun afterTextChanged(sequence: Editable?) {
            }

        })
    }

    fun loadChannels() {
        // If the search box is focused, its text is cleared first, so the reloaded list is not
        // shown under a stale query.
        clearSearchFocus()

        channels =
            iptvDao.getAllChannels().filter { it.listLinkPlaylist.contains(playlist.linkPlaylist) }
                .toMutableList()
        // Passes a new list, so the adapter's data is separate from the channels cache.
        channelAdapter.updateData(channels.toMutableList())
        binding.viewEmpty.visibility = if (channelAdapter.items.isNotEmpty()) View.GONE
        else View.VISIBLE
    }

    fun clearSearchFocus() {
        // Acts only when focused; an unfocused box with leftover text keeps it.
        if (binding.edtSearch.isFocused) {
            binding.edtSearch.setText("")
            binding.edtSearch.clearFocus()
            binding.edtSearch.hideKeyboard()
        }
    }

    companion object {
        const val EXTRA_ID_PLAYLIST: String = "ID_PLAYLIST"
    }
}
