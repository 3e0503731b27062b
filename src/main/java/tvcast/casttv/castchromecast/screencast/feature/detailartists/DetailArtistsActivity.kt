package tvcast.casttv.castchromecast.screencast.feature.detailartists

import android.view.ViewGroup
import androidx.core.view.isVisible
import unnamed.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.domain.model.Artist
import tvcast.casttv.castchromecast.screencast.domain.model.Device
import unnamed.ActivityDetailArtistsBinding
import unnamed.CastSessionViewModel
import unnamed.ItemArtistsDetailAdapter
import unnamed.ResourceIds
import unnamed.ResourceIds2
import unnamed.castAudios
import unnamed.clicks
import unnamed.dimenPx
import unnamed.eu1
import unnamed.formatDuration
import unnamed.goBack
import unnamed.loadImageDrawable
import unnamed.navigationBarHeight
import unnamed.showCastUnavailableDialog
import unnamed.showConnectDeviceDialog

@AndroidEntryPoint
class DetailArtistsActivity :
    Hilt_DetailArtistsActivity<ActivityDetailArtistsBinding>(ActivityDetailArtistsBinding::inflate) {

    @Inject
    lateinit var itemArtistsDetailAdapter: ItemArtistsDetailAdapter

    @Inject
    lateinit var configApp: CastSessionViewModel

    private var selectedPosition = 0
    private fun hasDevice(): Boolean {
        return (configApp.deviceStream.current() as Device).device != null
    }

    private fun ensureDevice(action: () -> Unit) {
        if (hasDevice()) {
            action()
        } else {
            showConnectDeviceDialog {}
        }
    }


    /**
     * Cast availability is checked before the connection, so an unavailable cast always shows its
     * own dialog. When either check fails, the action is dropped.
     */
    private fun ensureConnected(action: () -> Unit) {
        if (!lsPrefs.castAvailable().get()) {
            showCastUnavailableDialog {}
        } else if (configApp.connectedDevice != null) {
            action()
        } else {
            showConnectDeviceDialog {}
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            iconBack.clicks {
                this@DetailArtistsActivity.goBack()
            }


            closeCast.clicks {
                // Only hides the info bar.
                layoutInfoMusicCast.isVisible = false
            }

            layoutInfoMusicCast.clicks {
                // Casts a copy of the adapter's current items starting at the saved position. The
                // bar is only shown after a tap passed ensureConnected.
                ensureConnected {
                    this@DetailArtistsActivity.castAudios(
                        ArrayList(itemArtistsDetailAdapter.items()),
                        selectedPosition
                    ) {}

                }
            }
        }
    }

    private fun initView() {
        binding.apply {
            val layoutParams = navigatorBar.layoutParams as ViewGroup.MarginLayoutParams
            val mHeight = this@DetailArtistsActivity.navigationBarHeight()
            // Fall back to a fixed height when the navigation bar height is unknown
            layoutParams.bottomMargin =
                if (mHeight == 0) this@DetailArtistsActivity.dimenPx(ResourceIds.dimen.navigation_bar_height)
                    .toInt() else mHeight
            navigatorBar.layoutParams = layoutParams

            // Without an Artist extra, setup stops here: the list stays empty and no item click is
            // set, but the bottom margin above is already applied.
            val data: Artist = intent.getParcelableExtra(EXTRA_ARTISTS) ?: return

            nameArtist.text = data.name
            avtPreviewArtist.loadImageDrawable(
                eu1.G2(data.audios)?.imageUri, drawableRes = ResourceIds2.drawable.ic_placeholder
            )
            recyclerAudios.adapter = itemArtistsDetailAdapter
            recyclerAudios.setHasFixedSize(true)
            itemArtistsDetailAdapter.setItems(data.audios)
            itemArtistsDetailAdapter.setOnItemClick { it, position ->
                selectedPosition = position
                ensureConnected {
                    this@DetailArtistsActivity.castAudios(ArrayList(data.audios), position) {}

                    layoutInfoMusicCast.isVisible = true

                    nameMusicCast.text = it.name

                    durationMusicCast.text = formatDuration(it.duration)
                }
            }

        }
    }

    override fun setupViews() {
        initView()
        setupClickListeners()
    }

    companion object {
        /**
         * Senders must use this constant, since the key string differs from its name.
         */
        const val EXTRA_ARTISTS = "DATA_ARTISTS"
    }
}
