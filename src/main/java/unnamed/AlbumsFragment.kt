/*
 * Shows the albums in a two-column grid through an injected AlbumItemAdapter, filled from
 * AudioViewModel's albums LiveData. A tap on an album opens its detail screen.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.databinding.FragmentAlbumsBinding

/** The music screen's albums tab; a tap opens the album's tracks. */
@AndroidEntryPoint
class AlbumsFragment : Hilt_AlbumsFragment<FragmentAlbumsBinding>(FragmentAlbumsBinding::inflate) {

    @Inject
    lateinit var albumItemAdapter: AlbumItemAdapter

    /**
     * ViewModelProvider(this) scopes the view model to this fragment; it is created on first
     * access.
     */
    private val viewModel: AudioViewModel by lazy {
        ViewModelProvider(this).get(AudioViewModel::class.java)
    }

    override fun setupViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = albumItemAdapter
        albumItemAdapter.setOnItemClick { album ->
            activity?.let { DialogUtils.startAlbumDetailActivity(it, album) {} }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. An empty
        // list shows viewEmpty.
        viewModel.albums.observe(viewLifecycleOwner) { albums ->
            albumItemAdapter.submitList(albums)
            binding.viewEmpty.isVisible = albums.isEmpty()
        }
    }
}
