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
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App

@RunWith(RobolectricTestRunner::class)
class SearchDeviceActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val tv = StandInTv(140) // 127.0.0.140-146

    @After
    fun stop() {
        tv.close()
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
    }

    private fun idle(ms: Long = 50) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(ms)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) idle()
        assertTrue(what, condition())
    }

    private fun openScreen(): SearchDeviceActivity {
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:" + tv.start(0, true))
        val activity = Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
        // Taps closer than 500 ms to the clock's start count as repeats.
        ShadowLooper.idleMainLooper(1L, TimeUnit.SECONDS)
        return activity
    }

    private fun SearchDeviceActivity.rows(): List<String> {
        val list = binding.rvDevice
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvDeviceName).text.toString() }
    }

    private fun SearchDeviceActivity.tap(host: String) {
        val device = app.configApp.devices.first { it.ipAddress == host }
        val index = app.configApp.devices.indexOf(device)
        rows()
        binding.rvDevice.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    @Test
    fun theTvsOnTheNetworkAreListedAndWithNoneTheEmptyHelpShows() {
        val activity = openScreen()
        waitFor("all seven stand-in TVs listed") { activity.rows().size == 7 }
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
        ShadowLooper.idleMainLooper(1L, TimeUnit.SECONDS)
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
        ShadowLooper.idleMainLooper(1L, TimeUnit.SECONDS)
        activity.tap(tv.webOsHost())
        waitFor("a new PIN") { tv.log().count { it.contains("PIN shown on the TV") } == 2 }
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.pinCode).setText(tv.webOsPin())
        dialog.findViewById<View>(R.id.ok).performClick()
        waitFor("the LG TV selected") { app.configApp.connectionResultStream.value!!.second?.ipAddress == tv.webOsHost() }
    }
}
