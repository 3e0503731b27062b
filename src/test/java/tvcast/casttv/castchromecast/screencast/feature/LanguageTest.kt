/*
 * Changes the app language twice from the main screen's Settings tab and checks the texts of the
 * main screen started afterwards. chooseLanguage runs one round: Settings tab, language row, the
 * row showing the given name, then Done. It builds the main activity from the intent Done started
 * and returns it. Because that result is passed back in, the second round starts from the French
 * screen and switches back to English.
 */
package tvcast.casttv.castchromecast.screencast.feature

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.feature.languge.LanguageActivity
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity
import unnamed.SettingFragment

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    /** The Settings tab's language entry, the row named [name] tapped, Done: the main screen it starts. */
    private fun chooseLanguage(main: NewMainActivity, name: String): NewMainActivity {
        tap(main.binding.tabSetting)
        // single() fails the test unless exactly one SettingFragment is attached after the tab
        // tap.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        tap(tab.requireView().findViewById(R.id.languageView))
        val language = Robolectric.buildActivity(LanguageActivity::class.java, nextStarted()).setup().get()
        idle()
        val screen = language.window.decorView
        // Measures and lays out the window at 1080 by 1920 px so the RecyclerView attaches rows as
        // children. The search on the next lines reaches those rows through getChildAt.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val rows = language.binding.recyclerView
        // Only rows that are attached are searched. single() fails if none of them, or more than
        // one, shows the name.
        tap((0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvLanguage).text == name })
        tap(language.binding.viewDone)
        val next = Robolectric.buildActivity(NewMainActivity::class.java, nextStarted()).setup().get()
        idle()
        return next
    }

    @Test
    fun theChosenLanguageShowsOnTheMainScreen() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        idle()
        val french = chooseLanguage(main, "Français")
        assertEquals("Paramètres", french.binding.textSetting.text.toString())
        assertEquals("Aucun appareil connecté", french.binding.textDeviceName.text.toString())
        // Starts from the French main screen, so this proves the choice can be reversed, not just
        // made once.
        val english = chooseLanguage(french, "English")
        assertEquals("Settings", english.binding.textSetting.text.toString())
        assertEquals("No device connected", english.binding.textDeviceName.text.toString())
    }
}
