/*
 * Taps each row of the settings screen and of the main screen's Settings tab and checks what each
 * one starts. The rows lead to the store page, the privacy and terms pages, a mail to support, a
 * share text, the language screen, the paywall, and Back. Most targets are read with nextStarted.
 * The paywall is read from the activity's shadow because it is started for a result. The premium
 * test sets the flag and then pauses and resumes the screen before it reads the icon. The tab test
 * expects the fragment's rows to behave like the activity's, including the paywall request code
 * 1001.
 */
package tvcast.casttv.castchromecast.screencast.feature

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity
import tvcast.casttv.castchromecast.screencast.feature.languge.LanguageActivity
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity
import tvcast.casttv.castchromecast.screencast.feature.settings.SettingsActivity
import unnamed.SettingFragment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsRowsOpenTheirPages() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val b = settings.binding
        tap(b.rateUsView)
        // The rate row opens the store details page for this app's own package id.
        assertEquals(Uri.parse("market://details?id=tvcast.casttv.castchromecast.screencast"), nextStarted()!!.data)
        tap(b.privacyView)
        assertEquals(Uri.parse("https://legal.example/privacy-policy"), nextStarted()!!.data)
        tap(b.termOfUseView)
        assertEquals(Uri.parse("https://legal.example/terms"), nextStarted()!!.data)
        tap(b.contactView)
        // nextStarted has already unwrapped any chooser, so action and extras belong to the mail
        // intent itself. The support address must be the only entry in EXTRA_EMAIL.
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        tap(b.shareAppView)
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Checks only that the shared text contains a store details link, not the whole text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))
        tap(b.languageView)
        val language = nextStarted()!!
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        // The language screen is opened with isKill set to true. A missing extra reads as false
        // and fails the test.
        assertTrue(language.getBooleanExtra("isKill", false))
        tap(b.iconPremium)
        // Read from the settings activity's shadow, where starts for a result are recorded along
        // with their request code.
        assertEquals(IAPActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)
        tap(b.iconBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun premiumIconShowsOnlyWhileNotPremium() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertEquals(View.VISIBLE, controller.get().binding.iconPremium.visibility)
        app.prefs.premium().set(true) // test code only: no store here
        // Pausing and resuming runs the screen's resume path again, and only then is the icon
        // expected to reflect the new premium flag.
        controller.pause().resume()
        assertEquals(View.GONE, controller.get().binding.iconPremium.visibility)
    }

    @Test
    fun settingsTabOffersTheSameRows() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        idle()
        tap(main.binding.tabSetting)
        // single() requires exactly one SettingFragment to be attached once the tab is selected.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val view = tab.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(tvcast.casttv.castchromecast.screencast.R.id.iconPremium).visibility)
        tap(view.findViewById(tvcast.casttv.castchromecast.screencast.R.id.contactView))
        assertEquals(Intent.ACTION_SENDTO, nextStarted()!!.action)
        tap(view.findViewById(tvcast.casttv.castchromecast.screencast.R.id.iconPremium))
        val paywall = shadowOf(main).nextStartedActivityForResult
        assertEquals(IAPActivity::class.java.name, paywall.intent.component!!.className)
        // Same request code that the main screen's premium button uses.
        assertEquals(1001, paywall.requestCode)
    }
}
