/*
 * Turns a mixed list of banner, heading and entry items into three row layouts, chosen by view
 * type, and sends every tap into one PublishSubject that is read through clicks(). submitList
 * replaces the whole list. The subject reaches only observers that are already subscribed when the
 * tap happens.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.Cast
import tvcast.casttv.castchromecast.screencast.domain.model.Web

/**
 * The Cast tab's list: the screen mirroring banner (Empty), section titles and one cell per Cast
 * or Web entry. clicks() gives the tapped entry, or Unit for the banner.
 */
class CastItemAdapter @Inject constructor() : RecyclerView.Adapter<CastItemAdapter.Holder>() {

    /**
     * Empty is the banner, Title is a heading and Entry wraps a value; an entry's cell is filled
     * in only for a Cast or a Web.
     */
    sealed class Item {
        object Empty : Item()
        data class Title(val text: String) : Item()
        data class Entry(val value: Any) : Item()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Emits Unit for a banner tap and the entry's value for an entry tap. Headings emit nothing.
     */
    private val clicks = PublishSubject.create<Any>()
    private var items: List<Item> = emptyList()

    fun clicks(): Observable<Any> = clicks

    fun submitList(list: List<Item>) {
        // A copy, so later changes to the caller's list reach the rows only through another
        // submitList.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * Types 0, 1 and 2 select the banner, heading and entry layouts in onCreateViewHolder. Any
     * other type would also get the entry layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        Item.Empty -> 0
        is Item.Title -> 1
        is Item.Entry -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = when (viewType) {
            0 -> R.layout.item_cast_banner
            1 -> R.layout.item_cast_title
            else -> R.layout.item_cast_entry
        }
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            Item.Empty -> view.setOnClickListener { clicks.onNext(Unit) }
            is Item.Title -> (view as TextView).text = item.text
            is Item.Entry -> {
                val image = view.findViewById<ImageView>(R.id.imageEntry)
                val text = view.findViewById<TextView>(R.id.textEntry)
                // A value that is neither a Cast nor a Web leaves the cell's image and text as
                // they were, but its tap is still reported.
                when (val value = item.value) {
                    is Cast -> { image.setImageResource(value.preview); text.setText(value.title) }
                    is Web -> { image.setImageResource(value.preview); text.text = value.display }
                }
                view.setOnClickListener { clicks.onNext(item.value) }
            }
        }
    }

    override fun getItemCount() = items.size
}
