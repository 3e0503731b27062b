/*
 * Robolectric tests type into KeyBoardActivity's text box and check what each kind of TV receives
 * in a StandInTv's log: Roku keypress POSTs, webOS insertText calls and Android TV key events.
 * Each test connects to one host of the TV, edits the box with setText, insert or a dispatched
 * delete key, and then counts matching log lines with awaitCount. The TV is stopped in finally, so
 * a failed assertion still shuts it down.
 */
package tvcast.casttv.castchromecast.screencast.feature.keyboard

import android.view.KeyEvent
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver.connectTo
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.feature.main.awaitCount
import tvcast.casttv.castchromecast.screencast.feature.main.connectToStandIn
import tvcast.casttv.castchromecast.screencast.feature.main.stop

@RunWith(RobolectricTestRunner::class)
class KeyBoardActivityTest {

    @Test
    fun typingPastingAndDeletingReachTheRokuAsKeypresses() {
        val tv = StandInTv(140)
        try {
            (RuntimeEnvironment.getApplication() as App).connectToStandIn(tv) { it.rokuHost() }
            val box = Robolectric.buildActivity(KeyBoardActivity::class.java).setup().get().binding.edtTextBox

            box.setText("h") // typed: the character
            // Only the part added after "h", that is "i, you?", is sent, as the assertion on
            // %2C%20 and %3F below shows.
            box.setText("hi, you?") // pasted: the added text as one literal, URL-encoded
            box.setText("hi, you? ") // a space goes as %20
            box.text.insert(4, "dear ") // pasted in the middle: just the pasted text
            box.setSelection(box.length())
            box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) // delete key
            box.setText("") // cleared: one Backspace per character left ("hi, dear you?")

            // With a count of 1, awaitCount returns as soon as one match is logged, so these
            // checks fail only if extra copies were already there by then.
            assertEquals(1, tv.awaitCount("POST /keypress/Lit_h", 1))
            assertEquals(1, tv.awaitCount("POST /keypress/Lit_i%2C%20you%3F", 1))
            assertEquals(1, tv.awaitCount("POST /keypress/Lit_%20", 1))
            assertEquals(1, tv.awaitCount("POST /keypress/Lit_dear%20", 1))
            // Fourteen follows from one delete-key press on "hi, dear you? " plus thirteen
            // Backspaces to clear the remaining "hi, dear you?".
            assertEquals(14, tv.awaitCount("POST /keypress/Backspace", 14))
        } finally {
            tv.stop()
        }
    }

    @Test
    fun typingReachesAnLgTvThroughItsTextInput() {
        val tv = StandInTv(230) // 127.0.0.230-232
        try {
            val lg = (RuntimeEnvironment.getApplication() as App).connectToStandIn(tv) { it.webOsHost() }
            // The test waits for the webOS connection, because insertText can only reach the TV
            // once it is connected.
            waitFor("the TV connected") { lg.isConnected }
            val box = Robolectric.buildActivity(KeyBoardActivity::class.java).setup().get().binding.edtTextBox
            box.setText("h") // typed: the character
            box.setText("hi you") // pasted: the added text, as typed
            assertEquals(1, tv.awaitCount("ssap://com.webos.service.ime/insertText {\"text\":\"h\"", 1))
            // Only the text added after "h" is sent, so "hi you" goes out as "i you".
            assertEquals(1, tv.awaitCount("ssap://com.webos.service.ime/insertText {\"text\":\"i you\"", 1))
        } finally {
            tv.stop()
        }
    }

    @Test
    fun typingAndDeletingReachAnAndroidTvAsKeyEvents() {
        val tv = StandInTv(230) // 127.0.0.230-237
        try {
            tv.startAll()
            // The Android TV host asks for pairing, and connectTo completes it with the code the
            // TV shows.
            connectTo(tv.androidTvHost()) // paired with the code it shows
            val box = Robolectric.buildActivity(KeyBoardActivity::class.java).setup().get().binding.edtTextBox

            box.setText("ab") // one key a character, 1.4 s apart
            // Two seconds of main-looper time let both keys, paced 1.4 s apart, go out before the
            // delete.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            box.setSelection(box.length())
            box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) // one press of the delete key
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertEquals("a", box.text.toString())
            assertEquals(1, tv.awaitCount("key 29 direction 3", 1)) // KEYCODE_A
            assertEquals(1, tv.awaitCount("key 30 direction 3", 1)) // KEYCODE_B
            // Asking awaitCount for 2 makes it wait the full 5 s unless a second DEL is logged, so
            // a result of 1 shows that only one was sent.
            assertEquals(1, tv.awaitCount("key 67 direction 3", 2)) // KEYCODE_DEL, once
        } finally {
            // stopAll here matches the startAll used above, unlike the stop helper used by the
            // other tests.
            tv.stopAll()
        }
    }
}
