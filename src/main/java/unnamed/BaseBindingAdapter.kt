package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings made by [inflate]; subclasses fill a row in
 * [bindItem]. The list is replaced whole (setItems/submitList) and read back with items. With
 * [hasStableIds] the rows keep their ids (the item's hash) across updates.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    hasStableIds: Boolean = false,
) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    init {
        setHasStableIds(hasStableIds)
    }

    private var rows: List<T> = emptyList()

    /** The rows shown. */
    val items: List<T>
        get() = rows

    /** Replaces the rows and redraws the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>) {
        rows = ArrayList(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<T>) = setItems(list)

    abstract fun bindItem(item: T, binding: VB, position: Int)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindItem(items[position], holder.binding, position)
    }
}
