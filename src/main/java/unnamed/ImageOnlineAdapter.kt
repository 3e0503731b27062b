/*
 * Shows image URLs in a RecyclerView grid, loading each into its ImageView with Glide. Taps are
 * reported by adapter position to one replaceable listener, which does nothing until
 * setOnItemClick is called. setData replaces the whole list and redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject

/** The grid of image search results (URLs); a tap gives the result's position. */
class ImageOnlineAdapter @Inject constructor() : RecyclerView.Adapter<ImageOnlineAdapter.Holder>() {

    private var urls: List<String> = emptyList()
    private var onItemClick: (Int) -> Unit = {}

    class Holder(val binding: ItemImageOnlineBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<String>) {
        /**
         * A copy, so the count reported here stays fixed until the next setData.
         */
        urls = list.toList()
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemImageOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.binding.imageOnline).load(urls[position]).into(holder.binding.imageOnline)
        // The position is read when the tap happens, not captured at bind time, so a moved row
        // reports where it is now; during removal it can be RecyclerView.NO_POSITION (-1).
        ViewClicks.setOnClick(holder.itemView) { onItemClick(holder.bindingAdapterPosition) }
    }
}
