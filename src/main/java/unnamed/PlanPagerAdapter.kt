/*
 * Feeds the paywall carousel a fixed set of pages. The init block loads every Page constant once
 * into the BaseBindingAdapter, and bindItem fills each row's image and text from that page's
 * resource ids.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R

/** The paywall's carousel: one page per thing premium offers, a picture and a line of text. */
class PlanPagerAdapter @Inject constructor() :
    BaseBindingAdapter<PlanPagerAdapter.Page, ItemPlanBinding>(ItemPlanBinding::inflate) {

    /**
     * Declaration order is page order, so adding or moving a constant adds or moves a page with no
     * other change.
     */
    enum class Page(@DrawableRes val image: Int, @StringRes val text: Int) {
        Remote(R.drawable.plan_remote, R.string.plan_page_remote),
        Cast(R.drawable.plan_cast, R.string.plan_page_cast),
        Web(R.drawable.plan_web, R.string.plan_page_web),
    }

    init {
        setItems(Page.values().toList())
    }

    override fun bindItem(item: Page, binding: ItemPlanBinding, position: Int) {
        binding.ivPlan.setImageResource(item.image)
        binding.tvPlan.setText(item.text)
    }
}
