package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.updateLayoutParams
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.databinding.ItemPreviewImageBinding
import tvcast.casttv.castchromecast.screencast.databinding.ItemPreviewVideoBinding
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem

/** The photo cast screen's strip of thumbnails; a tap selects one (the current one is marked). */
class ItemPreviewCastAdapter @Inject constructor() :
    BaseBindingAdapter<String, ItemPreviewImageBinding>(ItemPreviewImageBinding::inflate) {

    private var currentPosition = 0
    private var onItemSelect: ((String, Int) -> Unit)? = null

    fun currentPosition() = currentPosition

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        notifyDataSetChanged()
    }

    fun setOnItemSelectListener(listener: (String, Int) -> Unit) {
        onItemSelect = listener
    }

    override fun bindItem(item: String, binding: ItemPreviewImageBinding, position: Int) {
        binding.imagePreview.loadImageDrawable(java.io.File(item))
        binding.viewSelected.visibility = if (position == currentPosition) View.VISIBLE else View.GONE
        ViewClicks.setOnClick(binding.root) { onItemSelect?.invoke(item, position) }
    }
}

/** The photo cast screen's pager: one full picture per page. */
class ViewPagerPreviewCastAdapter @Inject constructor() :
    BaseBindingAdapter<String, ItemPreviewImageBinding>(ItemPreviewImageBinding::inflate) {

    override fun bindItem(item: String, binding: ItemPreviewImageBinding, position: Int) {
        binding.imagePreview.loadImageDrawable(java.io.File(item))
        binding.viewSelected.visibility = View.GONE
        // The row is a grid cell; a page fills the pager (ViewPager2 requires it) and shows the
        // picture at that size.
        binding.root.updateLayoutParams { width = MATCH_PARENT; height = MATCH_PARENT }
        binding.imagePreview.updateLayoutParams { width = MATCH_PARENT; height = MATCH_PARENT }
    }
}

/** A grid of the phone's videos (thumbnail and length); a tap gives the video and its position. */
class PreviewStorageVideoAdapter @Inject constructor() :
    BaseBindingAdapter<VideoItem, ItemPreviewVideoBinding>(ItemPreviewVideoBinding::inflate) {

    private var onItemClick: ((VideoItem, Int) -> Unit)? = null

    fun setData(list: List<VideoItem>) = setItems(list)

    fun setOnItemClick(listener: (VideoItem, Int) -> Unit) {
        onItemClick = listener
    }

    override fun bindItem(item: VideoItem, binding: ItemPreviewVideoBinding, position: Int) {
        binding.imageThumb.loadImageDrawable(item.uri)
        binding.textDuration.text = formatDuration(item.duration)
        ViewClicks.setOnClick(binding.root) { onItemClick?.invoke(item, position) }
    }
}

/** The photos screen's grid of the phone's pictures (file paths); a tap gives the path and its position. */
class PhotosAdapter @Inject constructor() :
    BaseBindingAdapter<String, ItemPreviewImageBinding>(ItemPreviewImageBinding::inflate) {

    private var onItemClick: ((String, Int) -> Unit)? = null

    fun setOnItemClick(listener: (String, Int) -> Unit) {
        onItemClick = listener
    }

    override fun bindItem(item: String, binding: ItemPreviewImageBinding, position: Int) {
        binding.imagePreview.loadImageDrawable(java.io.File(item))
        binding.viewSelected.visibility = View.GONE
        ViewClicks.setOnClick(binding.root) { onItemClick?.invoke(item, position) }
    }
}
