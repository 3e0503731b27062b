package tvcast.casttv.castchromecast.screencast.feature.main

import com.connectsdk.device.ConnectableDevice
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowLooper
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.common.App

/** Starts the stand-in TVs, lets the app discover them and connects it to the one at host, as a user would. */
fun App.connectToStandIn(tv: StandInTv, host: (StandInTv) -> String): ConnectableDevice {
    System.setProperty("connectsdk.ssdp.target", "127.0.0.1:" + tv.start(0))
    syncDevices()
    val deadline = System.currentTimeMillis() + 10_000
    var device: ConnectableDevice? = null
    while (device == null && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
        device = configApp.devices.firstOrNull { it.ipAddress == host(tv) }
    }
    assertNotNull("the app found the stand-in TV", device)
    connectDevice(device!!)
    return device
}

/** Stops the stand-in TVs and points discovery back at the default target. */
fun StandInTv.stop() {
    close()
    System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
}

/** Waits (bounded) until the stand-in TV has logged a line containing text count times. */
fun StandInTv.awaitCount(text: String, count: Int): Int {
    val deadline = System.currentTimeMillis() + 5_000
    var seen: Int
    do {
        ShadowLooper.idleMainLooper()
        seen = log().count { it.contains(text) }
        if (seen >= count) break
        Thread.sleep(20)
    } while (System.currentTimeMillis() < deadline)
    return seen
}
