/*
 * Drives the device list and the main screen against a StandInTv that is stopped after each test.
 * searchScreen opens the list, rows() reads its row names, and connectTo picks a TV as the main
 * screen would. The tests cover four things: listing the TVs and the help link, the empty state
 * when nothing answers, connecting and disconnecting a Roku, and checking that rescans after
 * switching from an LG TV to a Roku do not bring the LG TV back.
 */
package tvcast.casttv.castchromecast.screencast.feature.search_device

import android.view.View
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver.app
import standin.AppDriver.connectTo
import standin.AppDriver.idle
import standin.AppDriver.mainScreen
import standin.AppDriver.press
import standin.AppDriver.rows
import standin.AppDriver.searchScreen
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.waitFor
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R

/** The device list, opened from the main screen's cast button, and the main screen connecting the chosen TV. */
@RunWith(RobolectricTestRunner::class)
class SearchDeviceActivityTest {

    /**
     * This is an instance field, so each test gets its own TV, which each test starts itself.
     */
    private val tv = StandInTv(140) // 127.0.0.140-147

    @After
    fun stop() {
        tv.stopAll()
    }

    @Test
    fun theTvsOnTheNetworkAreListedWithTheHelpLinkAndWithNoneTheEmptyStateShows() {
        tv.startAll()
        val list = searchScreen()
        waitFor("all eight stand-in TVs listed") { list.rows().size == 8 }
        assertTrue(list.rows().containsAll(listOf("Stand-in Roku", "Stand-in LG webOS TV", "Stand-in Fire TV")))
        list.binding.tvCantFindTv.press()
        // Only the last segment of the class name is compared, so the check does not depend on the
        // package.
        assertEquals("FaqActivity", shadowOf(list).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))

        // Nothing answers: after 5 s the list gives way to the empty state, without the help link.
        tv.stopAll()
        // Points the SSDP target property at loopback port 9 before the second list opens, so its
        // search finds no TVs.
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:9")
        // Finishing the first list makes the next searchScreen start a fresh search.
        list.finish()
        val empty = searchScreen()
        // Six seconds of looper time is past the five-second wait, so the empty state has already
        // been applied.
        ShadowLooper.idleMainLooper(6L, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, empty.binding.viewEmpty.visibility)
        assertEquals(View.GONE, empty.binding.tvCantFindTv.visibility)
        assertEquals(empty.getString(R.string.no_device_found), empty.binding.tvStatus.text.toString())
    }

    /** The main screen's name of the connected TV, tapped, offers to disconnect it. */
    private fun disconnect() {
        // The cast button on a connected main screen opens a confirm dialog, and its btnConfirm
        // does the disconnecting.
        mainScreen().binding.btnCast.press()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).press()
        assertNull(app.configApp.connectedDevice)
    }

    @Test
    fun aRokuIsConnectedAtOnceAndTheMainScreenDisconnectsIt() {
        tv.startAll()
        val roku = connectTo(tv.rokuHost())
        assertEquals(roku.friendlyName, mainScreen().binding.textDeviceName.text.toString())
        disconnect()
        assertEquals(mainScreen().getString(R.string.no_device_connected), mainScreen().binding.textDeviceName.text.toString())
    }

    @Test
    fun anLgTvPairedOnceLetsAnotherTvChosenNextStayConnected() {
        tv.startAll()
        connectTo(tv.webOsHost())
        // Each webOS register line marks one connection to the LG TV.
        fun lgConnections() = tv.log().count { it.contains("webos") && it.contains("register") }
        val connections = lgConnections()
        disconnect()
        connectTo(tv.rokuHost())
        // Three rescans, each followed by 2 s of idling, must leave the Roku connected every time.
        repeat(3) {
            app.syncDevices() // the main screen's rescans
            idle(2_000)
            assertEquals(tv.rokuHost(), app.configApp.connectedDevice?.ipAddress)
        }
        // An unchanged register count shows the rescans never reconnected the LG TV.
        assertEquals(connections, lgConnections())
    }
}
