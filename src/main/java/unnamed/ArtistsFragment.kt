/*
 * Shows the artists the AudioViewModel publishes, one row each with the name, track count and
 * first track's art, and passes a tapped artist to the listener set through setOnArtistClick.
 * setupViews connects the list to the view model. The listener is read only when a tap happens, so
 * it may be set before or after the view exists.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tvcast.casttv.castchromecast.screencast.databinding.FragmentArtistsBinding
import tvcast.casttv.castchromecast.screencast.databinding.ItemAudioBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Artist

/** The music screen's artists tab; a tap goes to the listener the screen sets (its artist page). */
@AndroidEntryPoint
class ArtistsFragment : Hilt_ArtistsFragment<FragmentArtistsBinding>(FragmentArtistsBinding::inflate) {

    /**
     * Null until setOnArtistClick runs, so a tap before then does nothing.
     */
    private var onArtistClick: ((Artist) -> Unit)? = null

    private val artistsAdapter = object : BaseBindingAdapter<Artist, ItemAudioBinding>(ItemAudioBinding::inflate) {
        @SuppressLint("SetTextI18n")
        override fun bindItem(item: Artist, binding: ItemAudioBinding, position: Int) {
            binding.textName.text = item.name
            // This column holds the artist's track count, not a length: three audios show "3".
            binding.textDuration.text = item.audios.size.toString()
            binding.imageAudio.loadImageDrawable(item.audios.firstOrNull()?.imageUri)
            binding.viewSelected.isVisible = false
            ViewClicks.setOnClick(binding.root) { onArtistClick?.invoke(item) }
        }
    }

    /**
     * ViewModelProvider(this) ties the model to this fragment, so it is created on first use and
     * outlives view re-creation.
     */
    private val viewModel: AudioViewModel by lazy {
        ViewModelProvider(this).get(AudioViewModel::class.java)
    }

    fun setOnArtistClick(listener: (Artist) -> Unit) {
        onArtistClick = listener
    }

    override fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = artistsAdapter
        viewModel.artists.observe(viewLifecycleOwner) { artists ->
            artistsAdapter.submitList(artists)
            // The empty view shows only when there are zero artists.
            binding.viewEmpty.isVisible = artists.isEmpty()
        }
    }
}
