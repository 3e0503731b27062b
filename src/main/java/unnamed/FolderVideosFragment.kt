package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.FragmentFolderVideosBinding
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem
import tvcast.casttv.castchromecast.screencast.feature.videos.VideosActivity

/**
 * One page of the videos screen: the grid of the videos in its "videos" argument (all videos, or
 * one folder's). The grid is the screen's shared adapter, which the screen fills with the page on
 * show, so a tap goes to the screen's click handler.
 */
@AndroidEntryPoint
class FolderVideosFragment : Hilt_FolderVideosFragment<FragmentFolderVideosBinding>(FragmentFolderVideosBinding::inflate) {

    private val videos: List<VideoItem> by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList<VideoItem>("videos").orEmpty()
    }

    override fun setupViews() {
        val screen = activity as? VideosActivity ?: return
        val columns = if (resources.getBoolean(R.bool.isTablet)) 4 else 3
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columns)
        binding.recyclerView.adapter = screen.previewStorageVideoAdapter
        binding.recyclerView.isVisible = videos.isNotEmpty()
    }
}
