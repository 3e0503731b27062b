/*
 * A remote-control screen that turns button taps, d-pad and rocker presses, touchpad swipes and
 * keypad item clicks into commands sent to a repository picked for the connected device. Each
 * handler wraps its command in runGuarded, which runs it only when the network is ready and a
 * device is connected, and otherwise shows a Wi-Fi prompt or the device search screen. Three
 * layouts (press, touchpad, keypad) share the screen, and applyMode shows one of them. The
 * touchpad click and swipe handlers share the touchLocked flag. hitTest reuses the drawingRect and
 * screenLocation fields for every check.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import tvcast.casttv.castchromecast.screencast.databinding.FragmentRemoteVizioBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Language

@Suppress("TooGenericExceptionCaught")
@AndroidEntryPoint
class RemoteVizioFragment :
    Hilt_RemoteVizioFragment<FragmentRemoteVizioBinding>(FragmentRemoteVizioBinding::inflate) {
    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var keypadAdapter: KeypadAdapter

    /**
     * Holds the MODE_ constant last passed to applyMode.
     */
    private var mode = 0
    /**
     * Set when a swipe arrives and cleared 100 ms after its command is sent. While it is set, the
     * touchpad click handler ignores clicks.
     */
    private var touchLocked = false
    /**
     * Scratch buffers that hitTest fills on each call, so no objects are allocated per touch.
     */
    private var drawingRect = Rect()
    private var screenLocation = IntArray(2)

    /**
     * Any value other than MODE_PRESS or MODE_TOUCH gets the keypad background in updateLayout.
     */
    companion object {
        const val MODE_PRESS = 0
        const val MODE_TOUCH = 1
        const val MODE_KEYPAD = 2
    }

    /**
     * setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
     * contents.
     */
    private fun setupRecycler() {
        binding.keypadRecycler.apply {
            setHasFixedSize(true)
            adapter = keypadAdapter
        }
    }

    override fun initViews() {
        setupRecycler()
        bindListeners()
    }

    /**
     * Margins are reapplied on every resume, not only when the view is created.
     */
    override fun onResume() {
        super.onResume()
        applyMargins()
    }

    @Suppress("ComplexMethod")
    private fun bindListeners() {
        binding.run {
            // When the stored language equals Arabic, the targets of viewPress and keyBoard are
            // swapped: viewPress opens the keypad and keyBoard opens the press layout.
            ViewClicks.setOnClick(viewPress) {
                if (prefs.language().get() == Language.Arabic.language) {
                    applyMode(MODE_KEYPAD)
                } else {
                    applyMode(MODE_PRESS)
                }
            }

            ViewClicks.setOnClick(viewTouch) {
                applyMode(MODE_TOUCH)
            }

            ViewClicks.setOnClick(keyBoard) {
                if (prefs.language().get() == Language.Arabic.language) {
                    applyMode(MODE_PRESS)
                } else {
                    applyMode(MODE_KEYPAD)
                }
            }

            // connection() may return null, and then the safe call sends nothing.
            ViewClicks.setOnClick(buttonHome) { runGuarded { connection()?.home() } }
            ViewClicks.setOnClick(buttonPower) { runGuarded { connection()?.power() } }

            ViewClicks.setOnClick(setting) { runGuarded { connection()?.settings() } }
            ViewClicks.setOnClick(info) { runGuarded { connection()?.info() } }
            ViewClicks.setOnClick(back) { runGuarded { connection()?.back() } }
            ViewClicks.setOnClick(exit) { runGuarded { connection()?.exit() } }
            ViewClicks.setOnClick(caption) { runGuarded { connection()?.caption() } }
            ViewClicks.setOnClick(input) { runGuarded { connection()?.input() } }
            ViewClicks.setOnClick(mute) { runGuarded { connection()?.mute() } }
            // These four buttons only show a "not supported" toast. Because they still go through
            // runGuarded, a user with no network or no device sees the Wi-Fi or search prompt
            // instead of the toast.
            ViewClicks.setOnClick(viewA) {
                runGuarded {
                    (activity ?: return@runGuarded).showToastRes(R.string.feature_not_supported)
                }
            } //A
            ViewClicks.setOnClick(viewB) {
                runGuarded {
                    (activity ?: return@runGuarded).showToastRes(R.string.feature_not_supported)
                }
            } //B
            ViewClicks.setOnClick(viewC) {
                runGuarded {
                    (activity ?: return@runGuarded).showToastRes(R.string.feature_not_supported)
                }
            } //C
            ViewClicks.setOnClick(viewD) {
                runGuarded {
                    (activity ?: return@runGuarded).showToastRes(R.string.feature_not_supported)
                }
            } //D

            // Each emission is a coordinate pair that is tested against left, right, up, down and
            // ok in that order. The first hit wins. The guard runs before any test, so a tap that
            // misses every button can still open the Wi-Fi or search prompt.
            dpadControl.clicks
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    runGuarded {
                        when {
                            dpadLayout.btnLeft.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.left()
                            dpadLayout.btnRight.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.right()
                            dpadLayout.btnUp.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.up()
                            dpadLayout.btnDown.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.down()
                            dpadLayout.btnOk.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.ok()
                        }
                    }
                }

            ViewClicks.setOnClick(touchpadControl) {
                // skip click when user swipes
                if (touchLocked) return@setOnClick
                runGuarded {
                    connection()?.ok()
                }
            }

            // A swipe sets the lock, hides the touchpad tutorial if it is shown, and then sends
            // the matching arrow command in a main-thread coroutine. Any direction other than the
            // four listed sends nothing but still holds the lock.
            touchpadControl.swipes
                .autoDispose(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe { direction ->
                    runGuarded {
                        touchLocked = true
                        binding.run {
                            if (layoutTutorialTouchpad.visibility == View.VISIBLE) {
                                layoutTutorialTouchpad.visibility = View.GONE
                            }
                        }

                        lifecycleScope.launch(Dispatchers.Main) {
                            when (direction) {
                                LsConstraintView.Direction.Left -> {
                                    connection()?.left()
                                }
                                LsConstraintView.Direction.Right -> {
                                    connection()?.right()
                                }
                                LsConstraintView.Direction.Top -> {
                                    connection()?.up()
                                }
                                LsConstraintView.Direction.Bottom -> {
                                    connection()?.down()
                                }

                                else -> Unit
                            }
                            // Keeps touchLocked set for 100 ms after the command, so a touchpad
                            // click that arrives in that window is dropped.
                            delay(100)
                            touchLocked = false
                        }
                    }
                }

            // Unlike the d-pad, the hit test here runs before runGuarded. A press that misses both
            // buttons is therefore ignored without showing any prompt.
            volumeControl.clicks
                .autoDispose(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    when {
                        btnVolumeUp.hitTest(it.first.toInt(), it.second.toInt()) -> {
                            runGuarded {
                                connection()?.volumeUp()
                            }
                        }
                        btnVolumeDown.hitTest(it.first.toInt(), it.second.toInt()) -> {
                            runGuarded {
                                connection()?.volumeDown()
                            }
                        }
                    }
                }

            // Sends the same exit command as the exit button.
            ViewClicks.setOnClick(watchFree) {
                runGuarded {
                    connection()?.exit()
                }
            }

            channelControl.clicks
                .autoDispose(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    when {
                        btnChannelUp.hitTest(it.first.toInt(), it.second.toInt()) -> {
                            runGuarded {
                                connection()?.channelUp()
                            }
                        }
                        btnChannelDown.hitTest(it.first.toInt(), it.second.toInt()) -> {
                            runGuarded {
                                connection()?.channelDown()
                            }
                        }
                    }
                }

            ViewClicks.setOnClick(btnYoutube) {
                runGuarded {
                    connection()?.youtube()
                }
            }
            ViewClicks.setOnClick(btnNetflix) {
                runGuarded {
                    connection()?.netflix()
                }
            }
            ViewClicks.setOnClick(btnBrowser) {
                runGuarded {
                    connection()?.browser()
                }
            }
        }
    }

    /**
     * Checks in order: network first, then a connected device. Only when both pass does the action
     * run, on the caller's thread. With no activity attached, a failed check shows nothing.
     */
    private fun runGuarded(action: () -> Unit) {
        if (configApp.isNetworkReady()) {
            if (configApp.connectedDevice != null) {
                action()
            } else {
                activity?.let { DialogUtils.startSearchDeviceActivity(it, false, 2002) {} }
            }
        } else {
            activity?.showDialogTurnOnWifi {}
        }
    }

    /**
     * Returns silently if the fragment is not attached to an activity.
     */
    private fun showToast() {
        val activity = activity ?: return
        activity.showToastRes(R.string.feature_not_supported)
    }

    // Whether the given screen coordinates fall within this view's bounds
    private fun View.hitTest(x: Int, y: Int): Boolean {
        // getDrawingRect gives the view's visible area in its own coordinates. Offsetting by the
        // on-screen position moves it into screen space. Example: a 80×80 view at screen (100,
        // 400) with no scroll gives rect (100,400,180,480). Point (150,450) hits, and (180,450)
        // misses because contains excludes the right and bottom edges.
        getDrawingRect(drawingRect)
        getLocationOnScreen(screenLocation)
        drawingRect.offset(screenLocation[0], screenLocation[1])
        return drawingRect.contains(x, y)
    }

    /**
     * Sets the mode switch background and makes only the matching layout visible. With an unknown
     * mode, the keypad background is shown but all three layouts are hidden.
     */
    private fun updateLayout(mode: Int) {
        binding.run {
            when (mode) {
                MODE_PRESS -> {
                    modeSwitch.setBackgroundResource(R.drawable.bg_remote_mode_press)
                }
                MODE_TOUCH -> {
                    modeSwitch.setBackgroundResource(R.drawable.bg_remote_mode_touchpad)
                }
                else -> {
                    modeSwitch.setBackgroundResource(R.drawable.bg_remote_mode_keypad)
                }
            }
            layoutPress.visibility = if (mode == MODE_PRESS) View.VISIBLE else View.GONE
            layoutTouchpad.visibility = if (mode == MODE_TOUCH) View.VISIBLE else View.GONE
            layoutKeypad.visibility = if (mode == MODE_KEYPAD) View.VISIBLE else View.GONE
        }
    }

    /**
     * The layout is updated before the field is stored.
     */
    private fun applyMode(mode: Int) {
        updateLayout(mode)
        this.mode = mode
    }

    /**
     * Sets both horizontal margins of marginView to the remote_margin_horizontal dimension.
     * Assigning layoutParams back requests a new layout. marginView is nullable, so layouts
     * without it are skipped. Any exception, such as params that are not MarginLayoutParams, is
     * swallowed and leaves the margins unchanged.
     */
    private fun applyMargins() {
        try {
            activity?.run {
                val margin = resources.getDimensionPixelSize(R.dimen.remote_margin_horizontal)
                binding.marginView?.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = margin
                        marginEnd = margin
                        layoutParams = this
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Resolved on every call from the current connectedDevice, so commands follow a device change
     * without caching a repository.
     */
    private fun connection() = configApp.getRepository(
        DeviceTypes.typeOf(configApp.connectedDevice)
    )

    /**
     * Shows the "not supported" toast only when the network and device checks pass. Otherwise it
     * shows the matching prompt.
     */
    fun checkAvailability() {
        runGuarded {
            showToast()
        }
    }

    /**
     * Removes every character that is not an ASCII letter, digit or whitespace. For example,
     * "Ch-5!" becomes "Ch5".
     */
    private fun String.stripSymbols() = replace("[^a-zA-Z0-9\\s]".toRegex(), "")

    /**
     * Subscribes to keypad item clicks, and the subscription is disposed at the lifecycle scope of
     * the given event. Each call adds another subscription.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        keypadAdapter.itemClicks().autoDispose(scope(event))
            .subscribe { keypad ->
                runGuarded {
                    // A key with no code shows the "not supported" toast and sends nothing. If no
                    // activity is attached, the elvis branch returns without a toast.
                    if (keypad.code == null) {
                        activity?.run {
                            showToastRes(
                                R.string.feature_not_supported
                            )
                        } ?: return@runGuarded

                        return@runGuarded
                    }

                    // Sends the key's code together with its codeSet to the current device's
                    // repository.
                    connection()?.sendKeypad(keypad.codeSet, keypad.code)
                }
            }
    }
}
