/*
 * Checks the main screen's mic button against three kinds of TV, all served by one StandInTv that
 * is started once before the class and stopped once after it. Each test builds NewMainActivity
 * with premium set and a host connected, then clicks btnMicro. For webOS and Android TV, the test
 * takes the speech-recognizer intent the activity started and feeds back a result list through
 * Robolectric's activity shadow, then reads what the TV logged. For Roku, it checks that a toast
 * appears instead.
 */
package tvcast.casttv.castchromecast.screencast.feature.main

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppDriver.app
import standin.AppDriver.connectTo
import standin.AppDriver.idle
import standin.AppDriver.pause
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.waitFor
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R

/** The main screen's mic button: speech goes to the TV's text input, or a toast says it can't. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    /**
     * One shared StandInTv means every test reads the same log, so assertions count or filter
     * lines rather than expecting a fresh log.
     */
    companion object {
        private val tv = StandInTv(240) // 127.0.0.240-247

        @BeforeClass
        @JvmStatic
        fun start() = tv.startAll()

        @AfterClass
        @JvmStatic
        fun stop() = tv.stopAll()
    }

    /** The main screen with the TV at host connected and its remote panel shown. */
    private fun mainWith(host: String): NewMainActivity {
        app.prefs.premium().set(true) // test code only: no store here
        // setup() runs create, start and resume, so the binding exists before connectTo runs.
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        connectTo(host)
        idle()
        pause()
        return main
    }

    @Test
    fun spokenPhraseIsTypedIntoTheLgTv() {
        val main = mainWith(tv.webOsHost())
        main.binding.btnMicro.performClick()
        // The returned intent must be handed back to receiveResult so Robolectric routes the
        // result to this request's callback.
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // Two alternatives are given, but only the first is expected on the TV, with its "!" gone:
        // "Netflix!" arrives as "Netflix".
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Netflix!", "net flicks"))
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, heard)
        // Exactly one insertText line carrying that text must appear.
        assertEquals(1, tv.awaitCount("ssap://com.webos.service.ime/insertText {\"text\":\"Netflix\"", 1))
    }

    @Test
    fun spokenPhraseIsTypedIntoTheAndroidTvOverItsRemote() {
        val main = mainWith(tv.androidTvHost())
        main.binding.btnMicro.performClick()
        val asked = shadowOf(main).nextStartedActivityForResult
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Tv 4"))
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, heard)
        // Keeps only the Android TV key lines and drops their bracketed prefix, leaving entries
        // like "key 48 direction 3".
        fun keys() = tv.log().filter { it.startsWith("[androidtv") && it.contains("] key ") }.map { it.substringAfter("] ") }
        // The comparison waits until four keys are logged, so it does not run against a partial
        // sequence.
        waitFor("four keys") { keys().size >= 4 }
        // T, V, space, 4 as the TV's key codes
        assertEquals(listOf("key 48 direction 3", "key 50 direction 3", "key 62 direction 3", "key 11 direction 3"), keys())
    }

    @Test
    fun rokuSaysVoiceIsNotSupported() {
        val main = mainWith(tv.rokuHost())
        assertNull(ShadowToast.getLatestToast()) // no toast until the mic is tapped
        main.binding.btnMicro.performClick()
        // The toast is posted, so the looper must run before it can be read.
        idle()
        assertEquals(app.getString(R.string.feature_not_supported), ShadowToast.getTextOfLatestToast())
    }
}
