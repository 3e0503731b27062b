package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** RecyclerView adapter whose rows are view bindings; subclasses fill a row in bindItem. */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<VB>>() {

    private var items: List<T> = emptyList()

    fun items(): List<T> = items

    /** Replaces the rows; the caller notifies the change. */
    fun updateItems(list: List<T>) {
        items = list.toList()
    }

    abstract fun bindItem(item: T, binding: VB, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(bindingInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindItem(items[position], holder.binding, position)
    }

    override fun getItemCount(): Int = items.size

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
