/*
 * Opens the main screen with no TV connected and taps its tabs, its premium button and its cast
 * button. Each tab tap must move the view pager to its page and set the title text. The premium
 * and cast buttons start activities for a result. Those are read back from the activity's shadow,
 * which records the target class together with the request code.
 */
package tvcast.casttv.castchromecast.screencast.feature

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity
import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun startMain(): NewMainActivity {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        idle()
        return main
    }

    @Test
    fun tabsSwitchPagesAndTitles() {
        val main = startMain()
        val b = main.binding
        // With no device connected, the Remote page shows this text in the title.
        assertEquals("No device connected", b.textDeviceName.text.toString())
        tap(b.tabChannel)
        assertEquals(1, b.viewPager.currentItem)
        assertEquals("Apps", b.textDeviceName.text.toString())
        // The microphone button is hidden on the Apps page and visible again once Remote, page 0,
        // is selected.
        assertEquals(View.GONE, b.btnMicro.visibility)
        tap(b.tabCast)
        assertEquals("Cast", b.textDeviceName.text.toString())
        tap(b.tabSetting)
        assertEquals(3, b.viewPager.currentItem)
        assertEquals("Settings", b.textDeviceName.text.toString())
        tap(b.tabRemote)
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(View.VISIBLE, b.btnMicro.visibility)
    }

    @Test
    fun premiumButtonOpensThePaywallUntilPremium() {
        val main = startMain()
        assertEquals(View.VISIBLE, main.binding.premium.visibility)
        tap(main.binding.premium)
        // nextStartedActivityForResult gives both the intent and the request code, so the test
        // checks the target and the code separately.
        val paywall = shadowOf(main).nextStartedActivityForResult
        assertEquals(IAPActivity::class.java.name, paywall.intent.component!!.className)
        assertEquals(1001, paywall.requestCode)

        // Idling after the flag changes lets queued main-thread work run. The button must then
        // hide on the screen that is already open, with no restart.
        app.prefs.premium().set(true) // test code only: no store here
        idle()
        assertEquals(View.GONE, main.binding.premium.visibility)
    }

    @Test
    fun castButtonOpensTheDeviceList() {
        val main = startMain()
        tap(main.binding.btnCast)
        val search = shadowOf(main).nextStartedActivityForResult
        assertEquals(SearchDeviceActivity::class.java.name, search.intent.component!!.className)
        // The cast button uses a different request code from the premium button's 1001.
        assertEquals(2002, search.requestCode)
    }
}
