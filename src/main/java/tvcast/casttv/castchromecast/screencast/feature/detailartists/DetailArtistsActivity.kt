/*
 * Shows one artist's track list, taken from the launching intent, and hands playback off to a
 * music-cast screen. setupViews runs initView and then setupClickListeners. initView fills the
 * header and the adapter from the Artist extra. Tapping a track records selectedPosition, which
 * the mini-player bar later reuses to reopen the cast screen at that same track. Every cast launch
 * goes through ensureConnected, which gates it on a premium flag and a connected device.
 */
package tvcast.casttv.castchromecast.screencast.feature.detailartists

import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.domain.model.Artist
import tvcast.casttv.castchromecast.screencast.domain.model.Device
import unnamed.ActivityDetailArtistsBinding
import unnamed.CastSessionViewModel
import unnamed.ItemArtistsDetailAdapter
import unnamed.ResourceIds
import unnamed.ResourceIds2
import tvcast.casttv.castchromecast.screencast.R
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper
import io.reactivex.subjects.BehaviorSubject
import unnamed.formatDuration
import unnamed.loadImageDrawable

@AndroidEntryPoint
class DetailArtistsActivity :
    Hilt_DetailArtistsActivity<ActivityDetailArtistsBinding>(ActivityDetailArtistsBinding::inflate) {

    @Inject
    lateinit var itemArtistsDetailAdapter: ItemArtistsDetailAdapter

    @Inject
    lateinit var configApp: CastSessionViewModel

    /**
     * Index of the last tapped track. It stays 0 until the first tap, so the bar would open the
     * cast screen at the first item.
     */
    private var selectedPosition = 0
    private fun hasDevice(): Boolean {
        // Reads the device stream's current value synchronously instead of subscribing.
        return ((configApp.deviceStream as BehaviorSubject).value as Device).device != null
    }

    private fun ensureDevice(action: () -> Unit) {
        if (hasDevice()) {
            action()
        } else {
            DialogUtils.startSearchDeviceActivity(this, true, 2002) {}
        }
    }


    private fun ensureConnected(action: () -> Unit) {
        // The premium check comes first, so a non-premium user goes to the purchase screen even
        // when a device is connected.
        if (!lsPrefs.premium().get()) {
            DialogUtils.startIapForResult(this, false, 1001) {}
        } else if (configApp.connectedDevice != null) {
            action()
        } else {
            DialogUtils.startSearchDeviceActivity(this, true, 2002) {}
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            ViewClicks.setOnClick(iconBack) {
                DialogUtils.`finishWithAnimation$default`(this@DetailArtistsActivity, 0, 1, null)
            }


            ViewClicks.setOnClick(closeCast) {
                layoutInfoMusicCast.isVisible = false
            }

            // Passes a copy of the adapter's current items together with the last selected
            // position.
            ViewClicks.setOnClick(layoutInfoMusicCast) {
                ensureConnected {
                    DialogUtils.startMusicCastActivity(this@DetailArtistsActivity, 
                        ArrayList(itemArtistsDetailAdapter.items),
                        selectedPosition
                    ) {}

                }
            }
        }
    }

    private fun initView() {
        binding.apply {
            val layoutParams = navigatorBar.layoutParams as ViewGroup.MarginLayoutParams
            val mHeight = WindowInsetsHelper.navigationBarHeight(this@DetailArtistsActivity)
            // Fall back to a fixed height when the navigation bar height is unknown
            layoutParams.bottomMargin =
                if (mHeight == 0) resources.getDimension(R.dimen.navigation_bar_height)
                    .toInt() else mHeight
            navigatorBar.layoutParams = layoutParams

            // Without the extra this returns early, leaving the name, image and list empty;
            // setupViews still attaches the click listeners afterwards.
            val data: Artist = intent.getParcelableExtra(EXTRA_ARTISTS) ?: return

            nameArtist.text = data.name
            // The first track's image stands in for the artist picture; with no tracks, the
            // placeholder is shown.
            avtPreviewArtist.loadImageDrawable(
                data.audios.firstOrNull()?.imageUri, placeholder = R.drawable.ic_placeholder
            )
            recyclerAudios.adapter = itemArtistsDetailAdapter
            recyclerAudios.setHasFixedSize(true)
            itemArtistsDetailAdapter.setItems(data.audios)
            // The position is stored before the connection gate, so the bar remembers it even when
            // the user is redirected.
            itemArtistsDetailAdapter.setOnItemClick { it, position ->
                selectedPosition = position
                ensureConnected {
                    DialogUtils.startMusicCastActivity(this@DetailArtistsActivity, ArrayList(data.audios), position) {}

                    // The bar is revealed only on the connected path, after the cast screen has
                    // been launched.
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
         * Callers must put the Artist parcelable under this key.
         */
        const val EXTRA_ARTISTS = "DATA_ARTISTS"
    }
}
