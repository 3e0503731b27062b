package tvcast.casttv.castchromecast.screencast.feature.search_device

import android.app.Activity
import android.view.View
import com.connectsdk.device.ConnectableDevice
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver.app
import standin.AppDriver.idle
import standin.AppDriver.pause
import standin.AppDriver.rows
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.tap
import standin.AppDriver.waitFor
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App

@RunWith(RobolectricTestRunner::class)
class SearchDeviceActivityTest {

    private val tv = StandInTv(140) // 127.0.0.140-147

    @After
    fun stop() {
        tv.stopAll()
    }

    private fun openScreen(): SearchDeviceActivity {
        tv.startAll()
        val activity = Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
        pause()
        return activity
    }

    @Test
    fun theTvsOnTheNetworkAreListedAndWithNoneTheEmptyHelpShows() {
        val activity = openScreen()
        waitFor("all eight stand-in TVs listed") { activity.rows().size == 8 }
        assertTrue(activity.rows().containsAll(listOf("Stand-in Roku", "Stand-in LG webOS TV", "Stand-in Fire TV")))

        // Nothing answers any more: a refresh empties the list and the empty help shows.
        tv.close()
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:9")
        activity.binding.refresh.performClick()
        ShadowLooper.idleMainLooper(6L, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, activity.binding.viewEmpty.visibility)
        assertEquals(activity.getString(R.string.no_device_found), activity.binding.tvStatus.text.toString())

        activity.binding.tvCantFindTv.visibility = View.VISIBLE
        activity.binding.tvCantFindTv.performClick()
        assertEquals("FaqActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun aRokuIsSelectedAtOnceAndTappingTheConnectedTvOffersDisconnect() {
        val activity = openScreen()
        waitFor("the Roku listed") { app.configApp.devices.any { it.ipAddress == tv.rokuHost() } }
        activity.tap(tv.rokuHost())
        val selected: ConnectableDevice? = app.configApp.connectionResultStream.value!!.second
        assertEquals(tv.rokuHost(), selected?.ipAddress)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The main screen connects the chosen TV; the search screen then offers to disconnect it.
        app.connectDevice(selected!!)
        val again = Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
        again.tap(tv.rokuHost())
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        assertNull(app.configApp.connectedDevice)
    }

    @Test
    fun anLgTvPairsWithThePinItShowsAndAWrongPinShowsTheError() {
        val activity = openScreen()
        waitFor("the LG TV listed") { app.configApp.devices.any { it.ipAddress == tv.webOsHost() } }

        activity.tap(tv.webOsHost())
        waitFor("the TV shows a PIN") { tv.webOsPin() != null }
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.pinCode).setText("000000".takeIf { it != tv.webOsPin() } ?: "111111")
        dialog.findViewById<View>(R.id.ok).performClick()
        waitFor("the error state shows") { dialog.findViewById<View>(R.id.viewError).visibility == View.VISIBLE }

        // The dialog closes when the error animation ends; Lottie does not run its animation here.
        dialog.dismiss()
        activity.tap(tv.webOsHost())
        waitFor("a new PIN") { tv.log().count { it.contains("PIN shown on the TV") } == 2 }
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.pinCode).setText(tv.webOsPin())
        dialog.findViewById<View>(R.id.ok).performClick()
        waitFor("the LG TV selected") { app.configApp.connectionResultStream.value!!.second?.ipAddress == tv.webOsHost() }
    }
}
