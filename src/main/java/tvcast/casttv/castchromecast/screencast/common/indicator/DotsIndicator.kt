/*
 * Keeps a horizontal row of dots in step with a ViewPager2: one dot per adapter item, with the dot
 * at the current item selected and tinted primary. setViewPager2 registers a page callback and an
 * adapter observer. The observer calls rebuild, which recreates every dot and then calls select,
 * while the callback calls select alone. The adapter is read once, when setViewPager2 runs.
 */
package tvcast.casttv.castchromecast.screencast.common.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import tvcast.casttv.castchromecast.screencast.R
import unnamed.ViewClicks

/**
 * A row of dots, one per page of a ViewPager2, the current page's dot in the primary colour. It
 * follows the pager's page changes and the pages its adapter holds.
 */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var viewPager: ViewPager2? = null

    /**
     * Kept apart from viewPager.adapter so the observer is unregistered from the adapter it was
     * registered on, even if the pager has since been given another adapter.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    /**
     * Only full changes, inserts and removals redraw the row; range changes and moves keep the dot
     * count, so they leave it alone.
     */
    private val pagesObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuild()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebuild()
    }

    init {
        orientation = HORIZONTAL
    }

    /** Shows the pager's pages; call it after the pager has its adapter. */
    fun setViewPager2(pager: ViewPager2) {
        // Dropping the old pager's callback first stops a replaced pager from still moving these
        // dots.
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = pager
        pager.registerOnPageChangeCallback(pageCallback)
        observedAdapter?.unregisterAdapterDataObserver(pagesObserver)
        observedAdapter = pager.adapter
        observedAdapter?.registerAdapterDataObserver(pagesObserver)
        rebuild()
    }

    private fun rebuild() {
        val pager = viewPager ?: return
        removeAllViews()
        // One dimension sets both dot size and spacing: with size s, each dot has s/2 on both
        // sides, so neighbours sit s apart, e.g. s = 16 px gives 8 + 8 = 16 px between dots.
        val size = resources.getDimensionPixelSize(R.dimen.dp8)
        repeat(pager.adapter?.itemCount ?: 0) {
            addView(View(context).apply {
                setBackgroundResource(R.drawable.ic_dot)
                layoutParams = LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 }
            })
        }
        // New dots start unselected, so the current page is marked again; a currentItem with no
        // matching dot leaves every dot inactive.
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        children.forEachIndexed { index, dot ->
            dot.isSelected = index == position
            ViewClicks.backgroundTint(
                dot,
                ContextCompat.getColor(context, if (index == position) R.color.primary else R.color.dot_inactive),
            )
        }
    }
}
