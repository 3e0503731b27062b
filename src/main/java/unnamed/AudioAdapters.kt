package unnamed

import android.annotation.SuppressLint
import android.view.View
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.databinding.ItemAudioBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Audio

/**
 * Rows of tracks (name, length, album art); a tap calls the click listener with the track and its
 * position. The selected row (the one being cast) shows a mark.
 */
open class AudioAdapter : BaseBindingAdapter<Audio, ItemAudioBinding>(ItemAudioBinding::inflate) {

    private var onItemClick: ((Audio, Int) -> Unit)? = null
    private var selectedPosition = -1

    fun setOnItemClick(listener: (Audio, Int) -> Unit) {
        onItemClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun bindItem(item: Audio, binding: ItemAudioBinding, position: Int) {
        binding.textName.text = item.name
        binding.textDuration.text = formatDuration(item.duration)
        binding.imageAudio.loadImageDrawable(item.imageUri, placeholder = tvcast.casttv.castchromecast.screencast.R.drawable.ic_album_default)
        binding.viewSelected.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        ViewClicks.setOnClick(binding.root) { onItemClick?.invoke(item, position) }
    }
}

/** The songs tab's list. */
class SongsAdapter @Inject constructor() : AudioAdapter()

/** An album's tracks. */
class AlbumDetailAdapter @Inject constructor() : AudioAdapter()

/** An artist's tracks. */
class ItemArtistsDetailAdapter @Inject constructor() : AudioAdapter()

/** The music cast screen's queue. */
class MusicCastAdapter @Inject constructor() : AudioAdapter()
