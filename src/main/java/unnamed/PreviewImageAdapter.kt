/*
 * Backs a pager of online images. submitList replaces the whole URL list and redraws every page,
 * onCreateViewHolder inflates one media row per page, and onBindViewHolder has Glide load the URL
 * at that position into the row's image view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject

/** Pages of the online image preview: one image (URL) per page. */
class PreviewImageAdapter @Inject constructor() : RecyclerView.Adapter<PreviewImageAdapter.Holder>() {

    private var urls: List<String> = emptyList()

    class Holder(val binding: ItemPreviewMediaOnlineBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<String>) {
        // Copies the list, so later changes to the caller's list can't change the count the
        // RecyclerView was given.
        urls = list.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPreviewMediaOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Glide's request is bound to the view, so a recycled row's earlier load is replaced by
        // this one.
        Glide.with(holder.binding.imagePreviewOnline).load(urls[position]).into(holder.binding.imagePreviewOnline)
    }
}
