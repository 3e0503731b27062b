/*
 * Follows the first run from the splash through the tutorial and the language choice to the main
 * screen, then checks that the next start goes straight to main. It also covers leaving the
 * first-run language screen with Back, the splash's two legal links, and when the stored language
 * is applied to an activity's resources. Each step builds the next activity from the intent the
 * previous one started, taken with nextStarted, so the screens' own navigation is what is tested.
 * The locale test changes the JVM default locale and restores it in a finally block.
 */
package tvcast.casttv.castchromecast.screencast.feature

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity
import tvcast.casttv.castchromecast.screencast.feature.languge.LanguageActivity
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity
import tvcast.casttv.castchromecast.screencast.feature.splash.SplashActivity
import tvcast.casttv.castchromecast.screencast.feature.tutorial.TutorialActivity

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        return splash
    }

    @Test
    fun firstRunShowsTheTutorialAndChoosesALanguageThenTheNextStartGoesStraightToMain() {
        val splash = startSplash()
        val toTutorial = nextStarted()!!
        assertEquals(TutorialActivity::class.java.name, toTutorial.component!!.className)
        // The splash finishes itself once it has started the tutorial.
        assertTrue(splash.isFinishing)

        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, toTutorial).setup().get()
        idle()
        val b = tutorial.binding
        // Three taps in all. The first two turn pages, and the label reads Next and then Get
        // started. The third finishes the tutorial and starts the language screen.
        tap(b.buttonContinue)
        assertEquals("Next", b.tvContinue.text.toString())
        tap(b.buttonContinue)
        assertEquals("Get started", b.tvContinue.text.toString())
        tap(b.buttonContinue)
        assertTrue(tutorial.isFinishing)
        val toLanguage = nextStarted()!!
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        idle()
        val rows = language.binding.recyclerView
        // Fourteen rows. Row 1 must be French, which the stored value "fr" confirms below.
        assertEquals(14, rows.adapter!!.itemCount)
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView) // French
        tap(language.binding.viewDone)
        val toMain = nextStarted()!!
        assertEquals(NewMainActivity::class.java.name, toMain.component!!.className)
        // Tested bit by bit, so other flags may be set as well. CLEAR_TASK has to be among them.
        assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("fr", app.prefs.language().get())
        assertTrue(app.prefs.languageSelected().get())

        // languageSelected is now true, so this second splash must start main directly and skip
        // the tutorial.
        startSplash()
        assertEquals(NewMainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun languageBackOnFirstRunSavesNothingAndCloses() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("isKill", true)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // With isKill set, Back finishes the screen without starting another one and without
        // storing a choice.
        language.onBackPressedDispatcher.onBackPressed()
        assertTrue(language.isFinishing)
        assertEquals(null, nextStarted())
        assertFalse(app.prefs.languageSelected().get())
    }

    @Test
    fun splashLinksOpenTheTermsAndPrivacyPages() {
        val text = startSplash().binding.tvLoading
        // Takes the tutorial intent the splash started out of the queue, so the next calls return
        // the intents the links start.
        nextStarted() // the tutorial
        // The legal links are ClickableSpans in the loading text. Span 0 must open terms and span
        // 1 privacy.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        spans[0].onClick(text)
        assertEquals(Uri.parse("https://legal.example/terms"), nextStarted()!!.data)
        spans[1].onClick(text)
        assertEquals(Uri.parse("https://legal.example/privacy-policy"), nextStarted()!!.data)
    }

    @Test
    fun theChosenLanguageIsAppliedOnlyOnceChosen() {
        val deviceLocale = Locale.getDefault()
        // Sets a default locale the app does not support while "fr" is stored but not yet marked
        // as chosen.
        Locale.setDefault(Locale("xx"))
        app.prefs.language().set("fr")
        // Not chosen yet: the device language when supported, else English.
        val before = try {
            Robolectric.buildActivity(IAPActivity::class.java).setup().get()
        } finally {
            // Restores the default locale even if building the activity throws, so later tests run
            // under the device locale.
            Locale.setDefault(deviceLocale)
        }
        // Before the choice, the stored "fr" is ignored and the unsupported "xx" falls back to
        // English.
        assertEquals("en", before.resources.configuration.locales[0].language)
        app.prefs.languageSelected().set(true)
        val after = Robolectric.buildActivity(IAPActivity::class.java).setup().get()
        // Once languageSelected is true, the same stored value is applied.
        assertEquals("fr", after.resources.configuration.locales[0].language)
        // LsActivity applies the stored language as it is.
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }
}
