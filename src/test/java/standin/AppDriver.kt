package standin

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import unnamed.RemoteFragment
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

    /** Connects the app to the TV at host, as the main screen does once a TV is chosen. */
    fun connectTo(host: String): ConnectableDevice {
        val device = discovered(host)
        app.connectDevice(device)
        waitFor("the TV at $host connected") { device.isConnected }
        return device
    }

    /** The remote tab (RemoteFragment) on a screen, showing the panel for the connected TV. */
    fun remoteTab(): RemoteFragment {
        val host = Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
        val tab = RemoteFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        pause()
        return tab
    }

    /** The panel the remote tab shows now. */
    fun RemoteFragment.panel(): Fragment {
        waitFor("a panel shown") { childFragmentManager.findFragmentById(R.id.container)?.view != null }
        val panel = childFragmentManager.findFragmentById(R.id.container)!!
        val root = panel.requireView().rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return panel
    }

    /** A tap on the touch area at the centre of target (a button drawn on it), in screen points. */
    fun View.tapAt(target: View) {
        val at = IntArray(2)
        target.getLocationOnScreen(at)
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** A fling across the touch area, dx/dy in pixels. */
    fun View.swipe(dx: Float, dy: Float) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 200f + dx, 200f + dy, 0))
        idle()
    }

    /** Taps a button, after the repeat-guard time. */
    fun View.press() {
        pause()
        performClick()
        idle()
    }
}
