/*
 * Connects the app to one kind of TV after another, each served on its own loopback host by the
 * shared tv object. Each test finds the remote tab's panel for that TV, presses its buttons and
 * checks the TV's log for the command each press must produce. The TV servers run once for the
 * whole class. Each test records mark in @Before, so sent() counts only log lines from its own
 * run. Some tests set premium, stored tokens or the deny flag to reach the paid, refused-token and
 * refused-remote paths.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AppDriver.app
import standin.AppDriver.connectTo
import standin.AppDriver.panel
import standin.AppDriver.pause
import standin.AppDriver.press
import standin.AppDriver.remoteTab
import standin.AppDriver.shows
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.swipe
import standin.AppDriver.tapAt
import standin.AppDriver.waitFor
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.KeypadChromecast
import tvcast.casttv.castchromecast.screencast.feature.keyboard.KeyBoardActivity
import tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv.RemoteFireTvFragment
import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity
import tvcast.casttv.castchromecast.screencast.feature.search_device.control.PressControlRemoteActivity

/** The remote tab's panel for each kind of TV, its buttons reaching the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class RemotePanelsTest {
    companion object {
        /**
         * Shared by every test in the class, so its log keeps growing from one test to the next.
         */
        private val tv = StandInTv(160) // 127.0.0.160-167

        /**
         * Started once before the first test and stopped after the last, not per test.
         */
        @BeforeClass
        @JvmStatic
        fun start() = tv.startAll()

        @AfterClass
        @JvmStatic
        fun stop() = tv.stopAll()
    }

    /** Where this test's part of the TVs' log begins. */
    private var mark = 0

    @Before
    fun markLog() {
        // The log length at test start; every earlier line belongs to earlier tests.
        mark = tv.log().size
    }

    /** The TVs logged text (times times) since the test began. */
    private fun sent(text: String, times: Int = 1): Boolean {
        // Recounted on each loop, so lines logged while idling are seen.
        fun count() = tv.log().drop(mark).count { it.contains(text) }
        val deadline = System.currentTimeMillis() + 5_000
        // idle lets the app's pending work run between checks for up to 5 seconds; on timeout the
        // final count decides.
        while (count() < times && System.currentTimeMillis() < deadline) standin.AppDriver.idle()
        return count() >= times
    }

    @Test
    fun rokuPanelSendsEachButtonAsItsEcpKey() {
        connectTo(tv.rokuHost())
        val panel = remoteTab().panel() as PowerPanel
        val b = panel.binding
        b.buttonPower.press()
        b.buttonHome.press()
        b.back.press()
        b.info.press()
        b.mute.press()
        // Buttons inside the d-pad, volume and channel areas are reached with tapAt on the
        // enclosing area, the others with press.
        b.dpadArea.tapAt(b.layoutDpad.btnUp)
        b.dpadArea.tapAt(b.layoutDpad.btnOk)
        b.volumeControl.tapAt(b.btnVolumeDown)
        b.channelControl.tapAt(b.btnChannelUp)
        // Each of the nine keys is checked on its own, so they may arrive in any order.
        for (key in listOf("PowerOn", "Home", "Back", "Info", "VolumeMute", "Up", "Select", "VolumeDown", "ChannelUp")) {
            assertTrue("keypress $key", sent("POST /keypress/$key"))
        }
        // The shortcut opens the app found in the TV's list.
        assertTrue(sent("GET /query/apps"))
        b.btnNetflix.press()
        assertTrue(sent("POST /launch/12"))
    }

    @Test
    fun rokuPanelKeyboardButtonOpensTheKeyboardWhoseLettersReachTheRoku() {
        connectTo(tv.rokuHost())
        val panel = remoteTab().panel() as PowerPanel
        panel.binding.keyBoard.press()
        // The keyboard button only starts an activity; the test takes the started intent and
        // builds a live activity from it to type into.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(KeyBoardActivity::class.java.name, started.component!!.className)
        val box = Robolectric.buildActivity(KeyBoardActivity::class.java, started).setup().get().binding.edtTextBox
        box.setText("h") // typed: the character
        // Each new character goes out as its own Lit_ key.
        box.setText("hi")
        assertTrue(sent("POST /keypress/Lit_h"))
        assertTrue(sent("POST /keypress/Lit_i"))
    }

    @Test
    fun lgPanelButtonsTouchpadAndPowerReachTheTvForAPremiumUser() {
        app.prefs.premium().set(true)
        connectTo(tv.webOsHost())
        val panel = remoteTab().panel() as RemoteLgFragment
        val b = panel.binding
        b.volumeControl.tapAt(b.btnVolumeUp)
        assertTrue(sent("ssap://audio/volumeUp"))
        b.mute.press()
        assertTrue(sent("ssap://audio/setMute"))
        // Touchpad mode: a swipe moves the d-pad, a tap presses OK.
        b.viewTouch.press()
        assertEquals(View.VISIBLE, b.layoutTouchpad.visibility)
        b.touchpad.swipe(-400f, 0f)
        assertTrue(sent("pointer type:button name:LEFT"))
        pause()
        // After the swipe, a tap on the touchpad itself must go out as ENTER.
        b.touchpad.tapAt(b.touchpad)
        assertTrue(sent("pointer type:button name:ENTER"))
        b.btnYoutube.press()
        assertTrue(sent("ssap://system.launcher/launch"))
        b.buttonPower.press()
        // Power here must turn the screen on, as logged by the TV server for that host.
        assertTrue(sent("[webos ${tv.webOsHost()}] the screen turns on"))
    }

    @Test
    fun netcastPanelKeysAndAppsGoAsRoapCommandsOfThePairedSession() {
        app.prefs.premium().set(true)
        connectTo(tv.netcastHost())
        val panel = remoteTab().panel() as RemoteLgFragment
        val b = panel.binding
        b.volumeControl.tapAt(b.btnVolumeUp)
        assertTrue(sent("[netcast ${tv.netcastHost()}] key 24"))
        b.buttonHome.press()
        assertTrue(sent("[netcast ${tv.netcastHost()}] key 21"))
        b.btnYoutube.press()
        assertTrue(sent("[netcast ${tv.netcastHost()}] launch app YouTube"))
        // A Netcast TV takes no power-on over the network, and its power key would turn it off.
        b.buttonPower.press()
        // No message is awaited here, so the test idles a fixed 500 ms, then checks that no line
        // ending in key 1 was logged since mark.
        standin.AppDriver.idle(500)
        assertTrue(tv.log().drop(mark).none { it.endsWith("] key 1") })
    }

    @Test
    fun vizioKeysCarryTheAuthTokenAndARefusedTokenReopensPairing() {
        val vizio = connectTo(tv.vizioHost())
        val panel = remoteTab().panel() as RemoteVizioFragment
        val b = panel.binding
        b.volumeControl.tapAt(b.btnVolumeUp)
        assertTrue(sent("key CODESET=5 CODE=1 KEYPRESS"))
        b.dpadControl.tapAt(b.dpadLayout.btnOk)
        assertTrue(sent("key CODESET=3 CODE=2 KEYPRESS"))
        b.info.press()
        assertTrue(sent("key CODESET=4 CODE=6 KEYPRESS"))

        // The TV no longer knows the token: the pairing dialog opens again.
        app.prefs.authToken().set("forgotten")
        // The key now goes with the wrong token; the TV refuses it and the app must reopen
        // pairing.
        b.mute.press()
        assertTrue(sent("refused: unknown AUTH token"))
        waitFor("the Vizio pairing dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Two prompts are expected: mark precedes connectTo, so the first pairing is counted along
        // with the one after the refusal.
        assertTrue(sent("PIN shown on the TV", 2))
    }

    @Test
    fun fireTvRemoteApiKeysAndShortcutsCarryTheToken() {
        val fireTv = connectTo(tv.fireTvHost())
        val panel = remoteTab().panel() as RemoteFireTvFragment
        val b = panel.binding
        b.dpadArea.tapAt(b.layoutDpad.btnUp)
        assertTrue(sent("key dpad_up"))
        b.buttonHome.press()
        assertTrue(sent("key home"))
        b.btnNetflix.press()
        assertTrue(sent("launch app com.netflix.ninja"))
        // Media keys go over ADB (the adb stand-in passes the line to the TV).
        b.play.press()
        assertTrue(sent("adb shell input dpad keyevent 85"))
    }

    @Test
    fun otherRendererTakesVolumeAndMuteForAPremiumUser() {
        app.prefs.premium().set(true)
        connectTo(tv.dlnaHost())
        val panel = remoteTab().panel() as RemoteOtherFragment
        panel.binding.volumeRocker.tapAt(panel.binding.btnVolumeUp)
        assertTrue(sent("SetVolume DesiredVolume=11"))
        panel.binding.mute.press()
        assertTrue(sent("SetMute DesiredMute=1"))
    }

    @Test
    fun samsungAllowsTheRemoteOnceThenTakesItsKeysAndARefusalSaysSo() {
        connectTo(tv.samsungHost())
        val panel = remoteTab().panel() as RemoteSamsungFragment
        val b = panel.binding
        b.buttonHome.press()
        assertTrue(sent("key KEY_HOME Click"))
        // The first successful key leaves a stored token whose entry starts with the host and =.
        assertTrue(app.prefs.samsungTokens().get().any { it.startsWith(tv.samsungHost() + "=") })
        b.viewA.press()
        assertTrue(sent("key KEY_RED Click"))

        // A remote the owner turns down gets no keys through.
        app.prefs.samsungTokens().set(emptySet())
        // Dropping the live session makes the next key need a new authorization, which the TV is
        // told to deny.
        app.configApp.getRepository(DeviceTypes.typeOf(app.configApp.connectedDevice))!!.disconnect(app.configApp.connectedDevice!!)
        tv.samsungDeniesNewRemotes(true)
        try {
            b.mute.press()
            assertTrue(sent("the owner denied remote"))
            waitFor("the refusal toast") { ShadowToast.getTextOfLatestToast() == panel.getString(R.string.connect_failed) }
        } finally {
            tv.samsungDeniesNewRemotes(false)
        }
    }

    @Test
    fun androidTvKeysAndAppLinksGoOverTheRemoteChannel() {
        val androidTv = connectTo(tv.androidTvHost())
        val panel = remoteTab().panel() as RemoteChromecastFragment
        val b = panel.binding
        b.micLayout.tapAt(b.btnVolumeUp)
        assertTrue(sent("key 24 direction 3"))
        b.viewA.press()
        assertTrue(sent("key 183 direction 3"))
        b.btnYoutube.press()
        assertTrue(sent("open app link vnd.youtube.launch://"))
        // Keypad mode: each key shows its digit or name, and a digit goes as its key.
        b.keyBoard.press()
        // One ImageView per KeypadChromecast entry, in entry order, and each must show its entry's
        // preview.
        val keys = (0 until b.recyclerKeypad.childCount).map { b.recyclerKeypad.getChildAt(it) as ImageView }
        assertEquals(KeypadChromecast.entries.size, keys.size)
        KeypadChromecast.entries.zip(keys).forEach { (key, view) -> view.shows(key.preview) }
        keys[0].press()
        assertTrue(sent("key 8 direction 3"))
    }

    @Test
    fun thePressControlRemoteDrivesTheConnectedTv() {
        connectTo(tv.rokuHost())
        val screen = Robolectric.buildActivity(PressControlRemoteActivity::class.java).setup().get()
        val root = screen.binding.root
        // Measured and laid out at 1080 by 1920 so the screen's views get sizes and positions
        // before the taps below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // The label beside the home button is the second child of the button's parent.
        assertEquals("Home", ((screen.binding.buttonHome.parent as ViewGroup).getChildAt(1) as TextView).text.toString())
        screen.binding.buttonHome.press()
        assertTrue(sent("POST /keypress/Home"))
        screen.binding.viewPressCircle.tapAt(screen.binding.includeDpadControls.btnRight)
        assertTrue(sent("POST /keypress/Right"))
        screen.binding.layoutBtnChannel.tapAt(screen.binding.btnChannelDown)
        assertTrue(sent("POST /keypress/ChannelDown"))
    }

    @Test
    fun withoutWifiOrATvTheButtonsShowTheDialogs() {
        val tab = remoteTab()
        val panel = tab.panel() as RemoteChromecastFragment // no TV: the Android TV panel
        panel.binding.buttonHome.press()
        // With no TV connected, a button opens device search instead of sending anything.
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(panel.requireActivity()).nextStartedActivity.component!!.className)

        // Pushing false on connectedStream makes the app see no Wi-Fi, and the same button then
        // shows the wifi_off dialog.
        app.configApp.connectedStream.onNext(false)
        panel.binding.buttonHome.press()
        assertEquals(panel.getString(R.string.wifi_off),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
    }
}
