/*
 * Checks the paywall with no store connected. Without a store, no prices show and choosing the
 * weekly plan changes the title without completing a purchase. Close appears only after 3 s and
 * returns RESULT_CANCELED. A premium flag set elsewhere closes the screen with RESULT_OK. The
 * carousel advances and wraps around, and the links lead where expected. Before each test the Rx
 * computation scheduler is replaced by one TestScheduler, and it is reset afterwards. Nothing
 * timed on that scheduler fires until after() moves the clock forward.
 */
package tvcast.casttv.castchromecast.screencast.feature

import android.app.Activity
import android.net.Uri
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /** The paywall's 3 s waits run on the computation scheduler: the test moves its clock. */
    private val clock = TestScheduler()

    @Before
    fun controlTime() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun restoreTime() = RxJavaPlugins.reset()

    private fun after(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        // Advancing the clock only fires the computation-scheduler timers. idle() then runs what
        // those timers posted to the main thread, such as view updates.
        idle()
    }

    @Test
    fun withoutAStoreThePurchaseDoesNotGoThroughAndCloseReturnsCanceled() {
        val paywall = Robolectric.buildActivity(IAPActivity::class.java).setup().get()
        idle()
        val b = paywall.binding
        assertEquals("Go Premium", b.titleText.text.toString())
        assertEquals("", b.yearPriceText.text.toString()) // no prices without a store
        tap(b.viewWeek) // selects the weekly plan and asks the store for it
        assertEquals("Try 3 days free", b.titleText.text.toString())
        assertEquals(View.VISIBLE, b.viewNoPayment.visibility)
        tap(b.viewContinue)
        // Continue starts no purchase that completes here, so the premium flag stays false.
        assertFalse(app.prefs.premium().get())

        // Back is ignored while close is still hidden, so the screen is not finishing yet.
        paywall.onBackPressedDispatcher.onBackPressed() // not before 3 s
        assertFalse(paywall.isFinishing)
        assertEquals(View.INVISIBLE, b.iconClose.visibility)
        after(3)
        assertEquals(View.VISIBLE, b.iconClose.visibility)
        tap(b.iconClose)
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
    }

    @Test
    fun premiumReportedClosesWithOk() {
        val paywall = Robolectric.buildActivity(IAPActivity::class.java).setup().get()
        idle()
        // Nothing on the screen is tapped. The screen reacts to the preference change by itself
        // once idle() runs its queued work.
        app.prefs.premium().set(true) // test code only: what BillingManager writes after a purchase
        idle()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
    }

    @Test
    fun carouselAdvancesEveryThreeSecondsAndWraps() {
        val pager = Robolectric.buildActivity(IAPActivity::class.java).setup().get().binding.viewPager
        idle()
        after(3)
        // At least one 3 s step has to move the carousel away from page 0.
        assertTrue(pager.currentItem > 0)
        // Past the last page it starts again at the first.
        repeat(3) { if (pager.currentItem != 0) after(3) }
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun linksOpenTermsPrivacyAndSubscriptions() {
        val b = Robolectric.buildActivity(IAPActivity::class.java).setup().get().binding
        tap(b.terms)
        // If the link is sent through a chooser, nextStarted unwraps it, so the data compared
        // belongs to the intent inside.
        assertEquals(Uri.parse("https://legal.example/terms"), nextStarted()!!.data)
        tap(b.privacy)
        assertEquals(Uri.parse("https://legal.example/privacy-policy"), nextStarted()!!.data)
        tap(b.store)
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), nextStarted()!!.data)
    }
}
