package tvcast.casttv.castchromecast.screencast.feature.main

import com.connectsdk.device.ConnectableDevice
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver
import standin.AppDriver.use
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.common.App

/** Starts the stand-in TVs and connects the app to the one at host, as a user does from the main screen. */
fun App.connectToStandIn(tv: StandInTv, host: (StandInTv) -> String): ConnectableDevice {
    tv.use(tv.start(0))
    return AppDriver.connectTo(host(tv))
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
