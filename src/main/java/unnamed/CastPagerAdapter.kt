/*
 * Keeps the page fragments in a list that setFragments replaces whole; ViewPager2 reads the page
 * count and each page from it.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages: the fragments given to [setFragments], in that order. */
class CastPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments = mutableListOf<Fragment>()

    fun setFragments(pages: List<Fragment>) {
        fragments.clear()
        fragments.addAll(pages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance stored at that position, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
