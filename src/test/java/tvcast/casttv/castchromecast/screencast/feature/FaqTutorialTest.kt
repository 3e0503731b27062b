/*
 * Drives two screens through taps. The FAQ list behaves as an accordion: tapping a row shows its
 * answer and hides the answer that was open, and Back finishes the screen. The tutorial test marks
 * the language as chosen, runs the splash, and builds the tutorial from the intent the splash
 * started. It jumps to the third page and expects Continue to start the main screen.
 */
package tvcast.casttv.castchromecast.screencast.feature

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity
import tvcast.casttv.castchromecast.screencast.feature.main.setting.faq.FaqActivity
import tvcast.casttv.castchromecast.screencast.feature.splash.SplashActivity
import tvcast.casttv.castchromecast.screencast.feature.tutorial.TutorialActivity

@RunWith(RobolectricTestRunner::class)
class FaqTutorialTest {

    @Test
    fun faqTapOpensThatAnswerAndClosesTheOther() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idle()
        val list = faq.binding.recyclerView
        assertEquals(5, list.adapter!!.itemCount)
        // Looks the answer view up again on every call, so each assert sees the view the list
        // holds after the most recent tap.
        fun answer(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvDesc)
        // Every answer starts hidden. Position 2 is the third entry, whose text must match
        // faq_desc_3 once it is opened.
        assertEquals(View.GONE, answer(2).visibility)
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(View.VISIBLE, answer(2).visibility)
        assertEquals(faq.getString(R.string.faq_desc_3), answer(2).text.toString())
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(View.VISIBLE, answer(0).visibility)
        assertEquals(View.GONE, answer(2).visibility)
        tap(faq.binding.backButton)
        assertTrue(faq.isFinishing)
    }

    @Test
    fun tutorialAfterTheLanguageChoiceGoesToMain() {
        // Set before the splash runs, so the splash takes its path for a language that has already
        // been chosen.
        app.prefs.languageSelected().set(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, nextStarted()).setup().get()
        idle()
        // Jumping without a smooth scroll lands on the third page at once, so a single Continue
        // tap acts as the final step.
        tutorial.binding.viewPagerTutorial.setCurrentItem(2, false)
        tap(tutorial.binding.buttonContinue)
        assertEquals(NewMainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
