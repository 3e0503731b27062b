package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A ViewPager2 adapter over a given list of fragments, one page each. */
open class FragmentListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var fragments: List<Fragment> = emptyList()

    fun setFragments(list: List<Fragment>) {
        fragments = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}

/** The videos screen's pages: all videos, then one per folder. */
class VideosPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentListPagerAdapter(fragmentManager, lifecycle)

/** The music screen's pages: songs, albums, artists. */
class MusicPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentListPagerAdapter(fragmentManager, lifecycle)
