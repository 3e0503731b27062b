/*
 * Puts each channel's name on a row and passes the tapped channel to the listener. updateData
 * swaps in a copy of the list and redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel

/** The channels of a playlist by name; a tap hands the channel to the click listener. */
class ChannelAdapter @Inject constructor() : RecyclerView.Adapter<ChannelAdapter.Holder>() {

    /** The channels shown now. */
    var items: List<Channel> = emptyList()
        private set

    /**
     * Starts as a no-op, so taps before setOnItemClick are ignored.
     */
    private var onItemClick: (Channel) -> Unit = {}

    class Holder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateData(list: List<Channel>) {
        /**
         * toList makes a copy, so the caller can change its list without changing the rows shown.
         */
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (Channel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = items[position]
        holder.binding.textNameChannel.text = channel.nameChannel
        // The channel is captured when the row is bound, so a recycled row reports the channel
        // bound to it last.
        ViewClicks.setOnClick(holder.itemView) { onItemClick(channel) }
    }
}
