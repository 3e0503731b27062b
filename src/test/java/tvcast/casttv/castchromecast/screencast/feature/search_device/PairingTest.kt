package tvcast.casttv.castchromecast.screencast.feature.search_device

import android.app.Dialog
import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AppDriver.app
import standin.AppDriver.connectTo
import standin.AppDriver.mainScreen
import standin.AppDriver.press
import standin.AppDriver.searchScreen
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.tap
import standin.AppDriver.waitFor
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R

/** Pairing with the TVs that show a code, as a tap in the main screen's device list opens it; a wrong code first each time. */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val tv = StandInTv(150) // 127.0.0.150-157

    @After
    fun stop() = tv.stopAll()

    /** The device list, opened from the main screen's cast button. */
    private fun screen(): SearchDeviceActivity {
        tv.startAll()
        return searchScreen()
    }

    private fun Dialog.enter(code: String) {
        findViewById<EditText>(R.id.pinCode).setText(code)
        findViewById<View>(R.id.ok).press()
    }

    /** The TV the main screen connected. */
    private fun selected() = app.configApp.connectedDevice?.ipAddress

    private fun wrong(code: String) = code.map { if (it == '1') '2' else '1' }.joinToString("")

    /**
     * For the TVs whose dialog closes on a refused code: taps the TV, enters a wrong code (the dialog
     * closes with "connect failed" and nothing is selected), taps it again and enters the new code
     * it shows (the log line that shownLine matches, a second time); the TV is then selected.
     */
    private fun pairAfterAWrongCode(host: String, shownCode: () -> String?, shownLine: (String) -> Boolean) {
        val screen = screen()
        screen.tap(host)
        waitFor("$host shows a code") { shownCode() != null }
        var dialog = ShadowDialog.getLatestDialog()
        dialog.enter(wrong(shownCode()!!))
        waitFor("the wrong code closes the dialog") { !dialog.isShowing }
        assertEquals(screen.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(selected() == host)

        screen.tap(host)
        waitFor("a new code") { tv.log().count(shownLine) == 2 }
        dialog = ShadowDialog.getLatestDialog()
        dialog.enter(shownCode()!!)
        waitFor("$host selected") { selected() == host }
    }

    @Test
    fun vizioPairsWithItsPinAndIsThenSelectedWithoutOne() {
        pairAfterAWrongCode(tv.vizioHost(), { tv.vizioPin() }) { it.contains("PIN shown on the TV") && it.contains("vizio") }
        assertTrue(app.prefs.authToken().get().isNotEmpty())
        assertEquals(tv.vizioHost(), app.prefs.ipAddress().get())

        // Paired: once disconnected, the next tap connects it at once.
        mainScreen().binding.btnCast.press()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).press()
        connectTo(tv.vizioHost())
        assertEquals(2, tv.log().count { it.contains("PIN shown on the TV") && it.contains("vizio") })
    }

    @Test
    fun fireTvPairsWithItsPinAndAWrongPinShowsTheError() {
        val screen = screen()
        screen.tap(tv.fireTvHost())
        waitFor("the Fire TV shows a PIN") { tv.fireTvPin() != null }
        assertTrue(tv.log().any { it.contains("DIAL launch FireTVRemote") })
        var dialog = ShadowDialog.getLatestDialog()
        dialog.enter(wrong(tv.fireTvPin()))
        waitFor("the error state") { dialog.findViewById<View>(R.id.viewError).visibility == View.VISIBLE }
        dialog.dismiss() // the error animation's end closes it; Lottie does not animate here

        screen.tap(tv.fireTvHost())
        waitFor("a new PIN") { tv.log().count { it.contains("PIN shown on the TV") && it.contains("firetv") } == 2 }
        dialog = ShadowDialog.getLatestDialog()
        dialog.enter(tv.fireTvPin())
        waitFor("the Fire TV selected") { selected() == tv.fireTvHost() }
        assertTrue(app.prefs.sessionToken().get().isNotEmpty())
        assertEquals(tv.fireTvHost(), app.prefs.lastIpAddress().get())
    }

    @Test
    fun aFireTvThatCannotBeReachedShowsTheErrorInsteadOfWaitingForAPin() {
        val screen = screen()
        waitFor("the Fire TV listed") { app.configApp.devices.any { it.ipAddress == tv.fireTvHost() } }
        tv.close() // the TV leaves the network after it was found
        screen.tap(tv.fireTvHost())
        val dialog = ShadowDialog.getLatestDialog()
        waitFor("the error state") { dialog.findViewById<View>(R.id.viewError).visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun androidTvPairsWithTheCodeItShowsAndAWrongCodeShowsTheError() {
        val screen = screen()
        screen.tap(tv.androidTvHost())
        waitFor("the Android TV shows a code") { tv.androidTvCode() != null }
        assertTrue(tv.log().any { it.contains("remote channel refused: not paired") })
        var dialog = ShadowDialog.getLatestDialog()
        // A code whose first two digits do not fit the TV's key is refused.
        val code = tv.androidTvCode()
        dialog.enter((if (code.startsWith("AA")) "BB" else "AA") + code.substring(2))
        waitFor("the error state") { dialog.findViewById<View>(R.id.viewError).visibility == View.VISIBLE }
        dialog.dismiss()

        screen.tap(tv.androidTvHost())
        waitFor("a new code") { tv.log().count { it.contains("code shown on the TV") } == 2 }
        dialog = ShadowDialog.getLatestDialog()
        dialog.enter(tv.androidTvCode().lowercase())
        waitFor("the Android TV selected") { selected() == tv.androidTvHost() }
        assertTrue(tv.log().any { it.contains("remote paired") })
        assertTrue(tv.androidTvHost() in app.prefs.pairedAndroidTvs().get())
    }

    @Test
    fun netcastPairsWithTheKeyItShowsAndAWrongKeyClosesTheDialog() {
        pairAfterAWrongCode(tv.netcastHost(), { tv.netcastKey() }) { it.contains("key shown on the TV") }
        assertTrue(tv.log().any { it.contains("key accepted") })
    }
}
