/*
 * Runs a subscription purchase screen that offers a yearly plan and a weekly trial plan, with an
 * auto-advancing feature pager on top. setupViews wires the views first, then the Rx streams, then
 * the click handlers. Two BehaviorSubjects hold the shared state: pageTickSubject restarts the
 * pager timer, and selectedProduct drives the plan highlight and decides which product a purchase
 * launches. The canClose and isUpgraded flags, set by timers, the premium preference and
 * purchases, control when back navigation is allowed and what result the screen returns.
 */
package tvcast.casttv.castchromecast.screencast.feature.iap

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.google.android.material.card.MaterialCardView
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ActivityIapBinding
import unnamed.AppPreferences
import unnamed.BillingManager
import unnamed.IntentLauncher
import unnamed.PlanPagerAdapter
import unnamed.PriceFormatter
import unnamed.WindowInsetsHelper
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.getColorCompat
import unnamed.pulseScale
import unnamed.runAnimated
import unnamed.setInsetsListener

@AndroidEntryPoint
class IAPActivity : Hilt_IAPActivity<ActivityIapBinding>(ActivityIapBinding::inflate) {

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var navigator: IntentLauncher

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var viewAdapter: PlanPagerAdapter

    /**
     * Reads the extra once, on first access; it defaults to false when the launching intent did
     * not set it.
     */
    private val startMainLazy by lazy { intent.getBooleanExtra(EXTRA_START_MAIN_KEY, false) }

    private val isStartMain get() = startMainLazy

    private val defaultTitle by lazy { getString(R.string.go_premium) }
    private val trialTitle by lazy { getString(R.string.first_trial_week) }

    /**
     * Stays false until the 3-second timer fires or premium is granted, and while it is false the
     * back callback swallows every back press.
     */
    private var canClose: Boolean = false
    /**
     * Set only by the premium stream, and used to choose between RESULT_OK and RESULT_CANCELED, or
     * passed on to startMainWithPurchase.
     */
    private var isUpgraded: Boolean = false

    /**
     * The default Unit means the auto-advance timer starts as soon as initObservable subscribes,
     * before any page is selected.
     */
    private val pageTickSubject: Subject<Unit> = BehaviorSubject.createDefault(Unit)
    /**
     * Always holds a value, so blockingFirst on it returns the current product id at once instead
     * of waiting.
     */
    private var selectedProduct: Subject<String> = BehaviorSubject.createDefault("buy_year")

    override fun setupViews() {
        WindowInsetsHelper.setDecorFitsSystemWindows(this, false)
        window.navigationBarColor = Color.parseColor("#ECF5FF")

        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)

        // initObservable must run after initView, because the selectedProduct subscription calls
        // updateSelection straight away and that reads the bound views.
        initView()
        initObservable()
        bindClickListeners()
    }

    private fun initView() = with(binding) {
        root.setInsetsListener { statusBarHeight, bottomInset ->
            statusBar.updateLayoutParams { height = statusBarHeight }

            // The bottom margin follows the navigation bar inset only on API 35 and later; on
            // older versions the bottom view keeps its layout margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                viewBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = bottomInset
                }
            }
        }
        viewContinue.pulseScale()

        viewPager.apply {
            adapter = viewAdapter
            // Setting the limit to the item count keeps every page created, so the wrap back to
            // page 0 does not rebuild the pages.
            offscreenPageLimit = viewAdapter.itemCount
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Each selection, whether by swipe or by the timer below, emits a tick, and
                    // switchMap drops the pending timer, so the page always waits a full 3 seconds
                    // after it was shown.
                    pageTickSubject.onNext(Unit)
                    super.onPageSelected(position)
                }
            })
        }
        dotsIndicator.setViewPager2(viewPager)
    }

    private fun initObservable() {
        // Enable after 3 seconds
        Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope())
            .subscribe {
                canClose = true
                binding.iconClose.visibility = View.VISIBLE
            }

        // Move to the next page 3 seconds after a page change, wrapping back to the first one
        pageTickSubject.switchMap { Observable.timer(3, TimeUnit.SECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope())
            .subscribe {
                // With three items, lastIndex is 2: page 2 goes to 0, and pages 0 and 1 go to the
                // next index.
                binding.viewPager.currentItem =
                    if (binding.viewPager.currentItem == viewAdapter.items.lastIndex) 0
                    else binding.viewPager.currentItem + 1
            }

        selectedProduct
            .autoDispose(scope())
            .subscribe { updateSelection(it) }

        // distinctUntilChanged together with filter reacts only to a change to true, so a repeated
        // true does not close the screen twice.
        prefs
            .premium().asObservable()
            .distinctUntilChanged()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope())
            .subscribe {
                isUpgraded = true
                canClose = true
                // Sends the press through the dispatcher callback registered in
                // bindClickListeners, so a premium user leaves with RESULT_OK or is passed on to
                // the main flow.
                onBackPressed()
            }

        billingManager
            .productsStream()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope())
            .subscribe { products ->
                products?.forEach { (productId, offers) ->
                    val priceAmount = offers.firstOrNull()?.priceAmount ?: 0.0
                    // A product with no offers shows a price of 0.0 in USD.
                    val currency = offers.firstOrNull()?.currencyCode ?: "USD"
                    // Product ids other than these two are ignored, and a null product list skips
                    // the loop entirely.
                    when (productId) {
                        "buy_week_3day_trial" -> {
                            lsPrefs.weekPrice().set(priceAmount.toFloat())
                            lsPrefs.weekCurrency().set(currency)
                            binding.weekPriceText.text =
                                getString(
                                    R.string.full_price_per_week,
                                    PriceFormatter.format(priceAmount.toFloat(), currency)
                                )
                        }

                        "buy_year" -> {
                            lsPrefs.yearPrice().set(priceAmount.toFloat())
                            lsPrefs.yearCurrency().set(currency)
                            binding.yearPriceText.text =
                                getString(
                                    R.string.full_price_per_year,
                                    PriceFormatter.format(priceAmount.toFloat(), currency)
                                )
                            // Shows the yearly price split over 52 weeks; for example, 52.00 in
                            // the store currency gives 1.00 per week.
                            binding.yearMonthlyText.text =
                                getString(
                                    R.string.full_year_weekly_price,
                                    PriceFormatter.format(priceAmount.toFloat() / 52, currency)
                                )
                        }
                    }
                }
                // Each emission from the product stream resets the highlight to the yearly plan,
                // even if the user had picked the weekly one.
                selectedProduct.onNext("buy_year")
            }

        // Runs after the product subscription above has been set up.
        billingManager.startConnection()
    }

    private fun bindClickListeners() = with(binding) {
        // The callback is tied to this activity's lifecycle and replaces the default back
        // handling, so a press before canClose is true does nothing.
        onBackPressedDispatcher.addCallback(this@IAPActivity) {
            if (canClose) {
                if (isStartMain) {
                    // The finish animation runs in the callback passed to startMainWithPurchase
                    // rather than straight away.
                    DialogUtils.startMainWithPurchase(this@IAPActivity, isUpgraded) { DialogUtils.finishWithAnimation(this@IAPActivity, R.anim.finish_anim) }
                } else {
                    setResult(if (isUpgraded) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                    DialogUtils.finishWithExitAnimation(this@IAPActivity, R.anim.finish_exit_anim)
                }
            }
        }
        ViewClicks.setOnClick(iconClose) { onBackPressedDispatcher.onBackPressed() }
        ViewClicks.setOnClick(terms) { navigator.openTermsOfService() }
        ViewClicks.setOnClick(store) { navigator.openSubscriptions() }
        ViewClicks.setOnClick(privacy) { navigator.openPrivacyPolicy() }
        ViewClicks.setOnClick(viewContinue) { purchaseSelected() }
        // Tapping a plan card both selects it and starts the purchase; blockingFirst returns the
        // id that was just emitted, because the subject keeps its latest value.
        ViewClicks.setOnClick(viewYear, withAnim = false) {
            selectedProduct.onNext("buy_year")
            billingManager.launchPurchase(
                this@IAPActivity,
                selectedProduct.blockingFirst(),
                BillingClient.ProductType.SUBS
            )
        }
        ViewClicks.setOnClick(viewWeek, withAnim = false) {
            selectedProduct.onNext("buy_week_3day_trial")
            billingManager.launchPurchase(
                this@IAPActivity,
                selectedProduct.blockingFirst(),
                BillingClient.ProductType.SUBS
            )
        }
    }

    /**
     * Buys whichever plan is currently highlighted, which is the yearly plan unless a plan card
     * was tapped since the last product update.
     */
    private fun purchaseSelected() {
        billingManager.launchPurchase(
            this@IAPActivity,
            selectedProduct.blockingFirst(),
            BillingClient.ProductType.SUBS
        )
    }

    /**
     * A null drawable clears the background, so an unselected view has no plan frame.
     */
    private fun View.updateBackground(isSelected: Boolean) {
        setBackgroundDrawable(
            if (isSelected) ContextCompat.getDrawable(
                this@IAPActivity,
                R.drawable.ic_iap_plan_selected
            ) else null
        )
    }

    /**
     * The selected and unselected states swap the white color and the unselected stroke color
     * between the icon tint and its background tint.
     */
    private fun AppCompatImageView.updateCloseIcon(isSelected: Boolean) {
        setImageDrawable(if (isSelected) ContextCompat.getDrawable(this@IAPActivity, R.drawable.ic_iap_plan_close) else null)
        ViewClicks.tint(this, if (isSelected) Color.WHITE else this@IAPActivity.getColorCompat(R.color.unselected_plan_stroke))
        ViewClicks.backgroundTint(this, if (!isSelected) this@IAPActivity.getColorCompat(R.color.unselected_plan_stroke) else Color.WHITE)
    }

    private fun MaterialCardView.updateCardStroke(isSelected: Boolean) {
        strokeColor = if (isSelected) Color.TRANSPARENT else this@IAPActivity.getColorCompat(
            R.color.unselected_plan_stroke
        )
    }

    /**
     * Applies the same color to every TextView in the list: white when selected, otherwise the
     * secondary text color.
     */
    private fun List<TextView>.updateTextColors(isSelected: Boolean) {
        forEach {
            it.setTextColor(if (isSelected) Color.WHITE else this@IAPActivity.getColorCompat(R.color.secondary_content_text))
        }
    }

    // Slides the view left, waits, slides it back, then repeats
    private fun View.translationAnim() {
        // Each cycle starts a new coroutine from the animation end action, and a launch into a
        // cancelled lifecycleScope does not run, so the loop stops once the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val dp200 = resources.getDimension(R.dimen.dp8)

            runAnimated { this@translationAnim.translationX = -dp200 }
            delay(2000)
            runAnimated {
                this@translationAnim
                    .animate()
                    .translationX(dp200)
                    .setDuration(750)
                    .withEndAction { this@translationAnim.translationAnim() }
                    .start()
            }
        }
    }

    /**
     * An id that matches neither product leaves both plans unselected and shows the default title.
     */
    private fun updateSelection(productId: String) =
        with(binding) {
            val isWeekSelected = productId == "buy_week_3day_trial"
            val isYearSelected = productId == "buy_year"

            // Must be called before the view changes below so that the stroke, icon, title and
            // visibility updates animate together.
            TransitionManager.beginDelayedTransition(root)

            viewYear.strokeColor = if (isYearSelected) getColor(R.color.selected_plan_stroke) else 0
            iconYear.setImageResource(if(isYearSelected) R.drawable.ic_selected else R.drawable.ic_unselected)

            viewWeek.strokeColor = if (isWeekSelected) getColor(R.color.selected_plan_stroke) else 0
            iconWeek.setImageResource(if(isWeekSelected) R.drawable.ic_selected else R.drawable.ic_unselected)

            titleText.text = getString(if (isWeekSelected) R.string.first_trial_week else R.string.go_premium)
            // The no-payment notice is shown only while the trial week is selected.
            viewNoPayment.isVisible = isWeekSelected
            viewYear.strokeColor = if (isYearSelected) this@IAPActivity.getColorCompat(R.color.selected_plan_stroke) else Color.parseColor("#7FBDCDFF")
            viewWeek.strokeColor = if (isWeekSelected) this@IAPActivity.getColorCompat(R.color.selected_plan_stroke) else Color.parseColor("#7FBDCDFF")
        }

    companion object {

        /**
         * The intent extra key that the lazy startMainLazy value reads.
         */
        const val EXTRA_START_MAIN_KEY = "IS_START_MAIN"
    }
}
