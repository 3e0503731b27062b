/*
 * Routes every remote button, touch stream and keypad key through runGuarded to one call on the
 * repository that connection() resolves for the connected device's type. setMode toggles the three
 * panels, and the mode buttons bypass the guard, so panels switch even with no TV. The touchpad's
 * tap and swipe streams share the swiping flag so that taps right after a swipe are ignored. All
 * Rx subscriptions are bound to this activity and disposed at ON_DESTROY.
 */
package tvcast.casttv.castchromecast.screencast.feature.search_device.control

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.github.kunal52.remote.Remotemessage
import com.uber.autodispose.android.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.KeypadAdapter
import unnamed.RemoteControlBinding2
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper
import unnamed.isPointInView
import unnamed.runWithConnectedTv

/**
 * The press-control remote: a whole remote on one screen (remote_control2) for the connected TV,
 * whatever its kind: the buttons, the d-pad, volume and channel rockers, a touchpad (swipes move,
 * taps press OK) and the number pad. Every button first needs Wi-Fi, then a connected TV;
 * otherwise the matching dialog shows.
 */
@AndroidEntryPoint
class PressControlRemoteActivity :
    Hilt_PressControlRemoteActivity<RemoteControlBinding2>(RemoteControlBinding2::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var keypadAdapter: KeypadAdapter

    /**
     * Set by a swipe and cleared 100 ms later; touchpad taps are dropped while it is true.
     */
    private var swiping = false

    /**
     * Resolved again on every call; a null repository makes each connection()?. call a no-op.
     */
    private fun connection() = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))

    private fun runGuarded(action: () -> Unit) = runWithConnectedTv(configApp, action)


    /**
     * Shorthand used by the remote buttons below: the click goes through runGuarded before the
     * action runs.
     */
    private fun View.sends(action: () -> Unit) = ViewClicks.setOnClick(this) { runGuarded(action) }

    /** Shows one of press (0), touchpad (1) and number pad (2). */
    private fun setMode(mode: Int) = with(binding) {
        // Each panel is compared to mode on its own, so setMode(1) shows only the touchpad and a
        // value outside 0 to 2 hides all three.
        layoutPress.visibility = if (mode == 0) View.VISIBLE else View.GONE
        layoutTouchpad.visibility = if (mode == 1) View.VISIBLE else View.GONE
        layoutKeypad.visibility = if (mode == 2) View.VISIBLE else View.GONE
    }

    /** A colour key: Android TV takes it as a key code, Samsung by name; other TVs have none. */
    private fun colour(code: Remotemessage.RemoteKeyCode, name: String) {
        // Both forms are sent on every press, each through its own connection() lookup; which one
        // has an effect depends on the repository.
        connection()?.sendKey(code)
        connection()?.sendKey(name)
    }

    override fun setupViews() {
        WindowInsetsHelper.applyEdgeToEdge(this)
        // The adapter is attached before bindKeypad subscribes to its click streams.
        binding.recyclerKeypad.adapter = keypadAdapter
        with(binding) {
            ViewClicks.setOnClick(viewPress) { setMode(0) }
            ViewClicks.setOnClick(viewTouch) { setMode(1) }
            ViewClicks.setOnClick(keyBoard) { setMode(2) }
            buttonPower.sends { connection()?.power() }
            buttonHome.sends { connection()?.home() }
            info.sends { connection()?.info() }
            menu.sends { connection()?.menu() }
            source.sends { connection()?.source() }
            tool.sends { connection()?.tools() }
            mute.sends { connection()?.mute() }
            back.sends { connection()?.back() }
            exit.sends { connection()?.exit() }
            play.sends { connection()?.play() }
            pause.sends { connection()?.pause() }
            stop.sends { connection()?.stop() }
            skip.sends { connection()?.skip() }
            prev.sends { connection()?.previous() }
            record.sends { connection()?.record() }
            // viewA to viewD give red, green, yellow and blue, each as a key code plus its name.
            viewA.sends { colour(Remotemessage.RemoteKeyCode.KEYCODE_PROG_RED, "KEY_RED") }
            viewB.sends { colour(Remotemessage.RemoteKeyCode.KEYCODE_PROG_GREEN, "KEY_GREEN") }
            viewC.sends { colour(Remotemessage.RemoteKeyCode.KEYCODE_PROG_YELLOW, "KEY_YELLOW") }
            viewD.sends { colour(Remotemessage.RemoteKeyCode.KEYCODE_PROG_BLUE, "KEY_BLUE") }
            btnYoutube.sends { connection()?.youtube() }
            btnNetflix.sends { connection()?.netflix() }
            btnBrowser.sends { connection()?.browser() }
        }
        bindTouchAreas()
        bindKeypad()
    }

    private fun bindTouchAreas() = with(binding) {
        // An event rather than a scope: autoDispose(this, untilDestroy) ends each subscription
        // when the activity reaches ON_DESTROY.
        val untilDestroy = Lifecycle.Event.ON_DESTROY
        val dpad = includeDpadControls
        // Points move to the main thread before the d-pad buttons are hit-tested; the first button
        // holding the point wins, and a tap between buttons passes the checks but sends nothing.
        viewPressCircle.clicks.observeOn(AndroidSchedulers.mainThread()).autoDispose(this@PressControlRemoteActivity, untilDestroy)
            .subscribe { (x, y) ->
                runGuarded {
                    when {
                        dpad.btnLeft.isPointInView(x.toInt(), y.toInt()) -> connection()?.left()
                        dpad.btnRight.isPointInView(x.toInt(), y.toInt()) -> connection()?.right()
                        dpad.btnUp.isPointInView(x.toInt(), y.toInt()) -> connection()?.up()
                        dpad.btnDown.isPointInView(x.toInt(), y.toInt()) -> connection()?.down()
                        dpad.btnOk.isPointInView(x.toInt(), y.toInt()) -> connection()?.ok()
                    }
                }
            }
        // For the volume and channel rockers the guard runs only when a button is hit, so a tap
        // beside them triggers no check or dialog.
        layoutBtnVolume.clicks.autoDispose(this@PressControlRemoteActivity, untilDestroy).subscribe { (x, y) ->
            when {
                btnVolumeUp.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.volumeUp() }
                btnVolumeDown.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.volumeDown() }
            }
        }
        layoutBtnChannel.clicks.autoDispose(this@PressControlRemoteActivity, untilDestroy).subscribe { (x, y) ->
            when {
                btnChannelUp.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.channelUp() }
                btnChannelDown.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.channelDown() }
            }
        }
        // Taps are ignored while swiping is set; otherwise a tap on back2 or exit2 sends that key
        // and any other point on the touchpad sends OK.
        touchpadControl.clicks.autoDispose(this@PressControlRemoteActivity, untilDestroy).subscribe { (x, y) ->
            if (swiping) return@subscribe
            runGuarded {
                when {
                    back2.isPointInView(x.toInt(), y.toInt()) -> connection()?.back()
                    exit2.isPointInView(x.toInt(), y.toInt()) -> connection()?.exit()
                    else -> connection()?.ok()
                }
            }
        }
        // Each swipe maps its direction to a d-pad key; any other Direction value sends nothing
        // but still sets the flag.
        touchpadControl.swipes.autoDispose(this@PressControlRemoteActivity, untilDestroy).subscribe { direction ->
            runGuarded {
                // The flag is set inside the guard, so a swipe that fails the checks does not
                // block taps.
                swiping = true
                when (direction) {
                    LsConstraintView.Direction.Left -> connection()?.left()
                    LsConstraintView.Direction.Right -> connection()?.right()
                    LsConstraintView.Direction.Top -> connection()?.up()
                    LsConstraintView.Direction.Bottom -> connection()?.down()
                    else -> {}
                }
                // A swipe at 0 ms drops a touchpad tap at 40 ms, while a tap at 150 ms sends OK.
                // Each swipe starts its own timer, so with swipes at 0 and 80 ms the first timer
                // clears the flag at 100 ms, only 20 ms after the second swipe.
                lifecycleScope.launch {
                    delay(100)
                    swiping = false
                }
            }
        }
    }

    private fun bindKeypad() {
        val untilDestroy = Lifecycle.Event.ON_DESTROY
        // Keys from these two streams go to sendKey as they are.
        keypadAdapter.keyClicks().autoDispose(this, untilDestroy).subscribe { runGuarded { connection()?.sendKey(it.key) } }
        keypadAdapter.clicks().autoDispose(this, untilDestroy).subscribe { runGuarded { connection()?.sendKey(it.key) } }
        // A key with a null code sends nothing; otherwise the code goes with its codeSet to
        // sendKeypad.
        keypadAdapter.itemClicks().autoDispose(this, untilDestroy).subscribe { key ->
            runGuarded { key.code?.let { connection()?.sendKeypad(key.codeSet, it) } }
        }
        // Only keys with a non-null key value are sent.
        keypadAdapter.chromecastClicks().autoDispose(this, untilDestroy).subscribe { key ->
            runGuarded { key.key?.let { connection()?.sendKey(it) } }
        }
    }
}
