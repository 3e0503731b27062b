package standin

import android.view.View
import android.widget.TextView
import com.connectsdk.device.ConnectableDevice
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity

/** Drives the app the way a user does, against the stand-in TVs (Robolectric tests). */
object AppDriver {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Lets the main looper run ms of app time, and the TVs as long in real time. */
    fun idle(ms: Long = 50) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(ms)
    }

    /** Moves the app clock past the 500 ms in which a second tap counts as a repeat. */
    fun pause() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Waits (at most 10 s) for the condition. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) idle()
        assertTrue(what, condition())
    }

    /** Starts all stand-in TVs and points the app's discovery at them. */
    fun StandInTv.startAll() {
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:" + start(0, true))
    }

    fun StandInTv.stopAll() {
        close()
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
    }

    /** Lets discovery run until the TV at host is listed. */
    fun discovered(host: String): ConnectableDevice {
        app.syncDevices()
        waitFor("the TV at $host found") { app.configApp.devices.any { it.ipAddress == host } }
        return app.configApp.devices.first { it.ipAddress == host }
    }

    /** The names in the device list, laid out as on a phone screen. */
    fun SearchDeviceActivity.rows(): List<String> {
        val list = binding.rvDevice
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDeviceName).text.toString() }
    }

    /** Taps the TV at host in the device list. */
    fun SearchDeviceActivity.tap(host: String) {
        waitFor("the TV at $host listed") { app.configApp.devices.any { it.ipAddress == host } }
        val index = app.configApp.devices.indexOfFirst { it.ipAddress == host }
        rows()
        pause()
        binding.rvDevice.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }
}
