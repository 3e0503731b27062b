package tvcast.casttv.castchromecast.screencast.feature.keyboard

import android.view.KeyEvent
import org.junit.Assert.assertEquals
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
            box.setText("hello") // pasted: the added text as one literal
            box.setText("hello ") // a space goes as %20
            box.setSelection(box.length())
            box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) // delete key
            box.setText("") // cleared: one Backspace per character left ("hello")

            assertEquals(1, tv.awaitCount("POST /keypress/Lit_h", 1))
            assertEquals(1, tv.awaitCount("POST /keypress/Lit_ello", 1))
            assertEquals(1, tv.awaitCount("POST /keypress/Lit_%20", 1))
            assertEquals(6, tv.awaitCount("POST /keypress/Backspace", 6))
        } finally {
            tv.stop()
        }
    }
}
