package standin

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import unnamed.RemoteFragment
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity
import com.connectsdk.device.ConnectableDevice
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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

    /** The stand-in TVs the app is pointed at (their shown codes are typed into the pairing dialogs). */
    private var tv: StandInTv? = null
    private var main: NewMainActivity? = null

    /** Starts all stand-in TVs and points the app's discovery at them. */
    fun StandInTv.startAll() = use(start(0, true))

    /** Points the app's discovery at these started stand-in TVs, answering SSDP on ssdpPort. */
    fun StandInTv.use(ssdpPort: Int) {
        tv = this
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:$ssdpPort")
    }

    fun StandInTv.stopAll() {
        close()
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
    }

    /** The main screen, built directly (the splash and language steps are StartFlowTest's), one per test. */
    fun mainScreen(): NewMainActivity {
        main?.takeIf { it.application === app && !it.isDestroyed }?.let { return it }
        val screen = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        idle()
        main = screen
        return screen
    }

    /** The device list, opened as the main screen's cast button opens it. */
    fun searchScreen(): SearchDeviceActivity {
        val main = mainScreen()
        main.binding.btnCast.press()
        val started = checkNotNull(shadowOf(main).nextStartedActivityForResult) { "no device list; connected: ${app.configApp.connectedDevice?.ipAddress}" }
        val search = Robolectric.buildActivity(SearchDeviceActivity::class.java, started.intent).setup().get()
        idle()
        return search
    }

    /**
     * Connects the app to the TV at host as a user does: the main screen's cast button, a tap on the
     * TV in the device list, the code the TV shows typed into its pairing dialog if it asks, and the
     * main screen connecting the chosen TV.
     */
    fun connectTo(host: String): ConnectableDevice {
        val search = searchScreen()
        search.tap(host)
        val code = tv?.shownCode(host)
        if (code != null) {
            waitFor("the TV at $host shows a code") { code() != null }
            idle(300) // the TV's answer reaches the dialog while the user reads the code
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.pinCode).setText(code())
            dialog.findViewById<View>(R.id.ok).press()
        }
        waitFor("the device list closed") { search.isFinishing }
        shadowOf(mainScreen()).receiveResult(search.intent, shadowOf(search).resultCode, null)
        waitFor("the main screen connected the TV at $host") { app.configApp.connectedDevice?.ipAddress == host }
        idle()
        return app.configApp.connectedDevice!!
    }

    /** The code the TV at host shows while it pairs, for the TVs that pair with one. */
    private fun StandInTv.shownCode(host: String): (() -> String?)? = when (host) {
        webOsHost() -> { -> webOsPin() }
        vizioHost() -> if (host == app.prefs.ipAddress().get()) null else { -> vizioPin() }
        fireTvHost() -> { -> fireTvPin() }
        androidTvHost() -> if (host in app.prefs.pairedAndroidTvs().get()) null else { -> androidTvCode() }
        netcastHost() -> { -> netcastKey() }
        else -> null
    }

    /** The names the device list shows. */
    fun SearchDeviceActivity.rows(): List<String> {
        idle()
        val list = binding.rvDevice
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDeviceName).text.toString() }
    }

    /**
     * Taps the TV at host in the device list: the row that shows its name (rediscovery reorders the
     * rows, so the row is read just before the tap, with no time passing in between).
     */
    fun SearchDeviceActivity.tap(host: String) {
        waitFor("the TV at $host listed") { app.configApp.devices.any { it.ipAddress == host } }
        val name = app.configApp.devices.first { it.ipAddress == host }.run { friendlyName.ifEmpty { ipAddress } }
        waitFor("the TV at $host shown") { name in rows() }
        pause()
        val list = binding.rvDevice
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvDeviceName).text.toString() == name }
        row.assertShown()
        row.performClick()
        idle()
    }

    /** The main screen's Remote tab, showing the panel for the connected TV. */
    fun remoteTab(): RemoteFragment {
        val main = mainScreen()
        main.binding.tabRemote.press()
        pause()
        return main.supportFragmentManager.fragments.filterIsInstance<RemoteFragment>().single()
    }

    /** The panel the remote tab shows now. */
    fun RemoteFragment.panel(): Fragment {
        waitFor("a panel shown") { childFragmentManager.findFragmentById(R.id.container)?.view != null }
        val panel = childFragmentManager.findFragmentById(R.id.container)!!
        idle()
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
    fun View.assertShown() = assertTrue("$this is shown with a size", isShown && width > 0 && height > 0)

    fun View.press() {
        pause()
        assertShown()
        performClick()
        idle()
    }

    /** Asserts the image is shown with a size and shows the art of res (the art carries the button's word). */
    fun ImageView.shows(res: Int) {
        assertShown()
        assertEquals(resources.getResourceEntryName(res), resources.getResourceEntryName(shadowOf(drawable).createdFromResId))
    }
}
