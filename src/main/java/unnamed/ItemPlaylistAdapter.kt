/*
 * Lists saved IPTV playlists in a RecyclerView, each row showing a name and a formatted channel
 * count. submitList copies the list and redraws every row. Two replaceable listeners, no-ops by
 * default, receive the tapped Playlist, one for the whole row and one for its more icon. Each
 * bound row captures the Playlist object itself rather than its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist

/**
 * The saved IPTV playlists: shown name (oldNamePlaylist, the one rename edits) and channel count.
 * A tap opens the playlist; the more icon opens its options.
 */
class ItemPlaylistAdapter @Inject constructor() : RecyclerView.Adapter<ItemPlaylistAdapter.Holder>() {

    private var items: List<Playlist> = emptyList()
    /**
     * A no-op until setOnMoreClickListener is called, so early taps are ignored.
     */
    private var onMoreClick: (Playlist, ImageView) -> Unit = { _, _ -> }
    private var onItemClick: (Playlist) -> Unit = {}

    class Holder(val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Playlist>) {
        /**
         * A copy, so the item count stays fixed until the next submitList.
         */
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setOnMoreClickListener(listener: (Playlist, ImageView) -> Unit) {
        onMoreClick = listener
    }

    fun setOnItemClickListener(listener: (Playlist) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val playlist = items[position]
        holder.binding.textNamePlaylist.text = playlist.oldNamePlaylist
        // countPlaylist is passed as the format argument of the iptv_channels_count string.
        holder.binding.textCountChannel.text =
            holder.itemView.context.getString(R.string.iptv_channels_count, playlist.countPlaylist)
        // Besides the playlist, the listener receives the icon view itself.
        ViewClicks.setOnClick(holder.binding.iconMore, 500L, false) { onMoreClick(playlist, holder.binding.iconMore) }
        // Captures the playlist at bind time; rebinding a recycled row replaces this listener, so
        // a tap reports the row's current playlist.
        ViewClicks.setOnClick(holder.itemView) { onItemClick(playlist) }
    }
}
