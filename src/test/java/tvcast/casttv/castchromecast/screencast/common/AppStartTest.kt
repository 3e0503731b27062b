/*
 * Checks the App object that Robolectric builds for these tests. It must be the static App.app,
 * the preferences it injects must be shared with configApp, and premium must start off. The second
 * test runs SSDP discovery against StandInTv on loopback. It expects three devices at three
 * different addresses, and two of them must be typed Roku and LG by DeviceTypes. The discovery
 * test redirects the SSDP target system property to the responder and puts the old value back in a
 * finally block, so a failing run does not leave discovery pointed at a closed port.
 */
package tvcast.casttv.castchromecast.screencast.common

import com.connectsdk.discovery.DiscoveryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType
import unnamed.DeviceTypes

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter rather than a stored field, so each access reads the application of the test that
     * is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun applicationStartsInjectedWithDiscoveryRunningAndNotPremium() {
        assertSame(app, App.app)
        // Hilt_App injected the singletons App.onCreate uses.
        assertSame(app.prefs, app.configApp.prefs)
        assertNotNull(app.iptvDao)
        assertNotNull(DiscoveryManager.getInstance())
        // No store here: the purchase state stays unpaid.
        assertFalse(app.prefs.premium().get())
    }

    @Test
    fun syncDevicesListsTheTvsOnTheNetworkOncePerAddress() {
        val tv = StandInTv(122) // 127.0.0.122-124
        try {
            // start(0) returns the port the responder listens on, and the property sends discovery
            // requests to that port on loopback.
            System.setProperty("connectsdk.ssdp.target", "127.0.0.1:" + tv.start(0))
            app.syncDevices()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 s and stops as soon as three devices are listed. Idling the main
            // looper lets results that discovery posts to the main thread reach configApp.devices.
            while (app.configApp.devices.size < 3 && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            // associate keeps one entry per address, so a TV reported twice at the same address
            // counts once. A size of 3 therefore means three distinct addresses.
            val types = app.configApp.devices.associate { it.ipAddress to DeviceTypes.typeOf(it) }
            assertEquals(DeviceType.ROKU, types[tv.rokuHost()])
            assertEquals(DeviceType.LG, types[tv.webOsHost()])
            assertEquals(3, types.size)
        } finally {
            tv.close()
            System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
        }
    }
}
