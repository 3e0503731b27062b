/*
 * Turns taps and swipes on a remote-control screen into commands sent to the repository for the
 * connected device. Each remote command goes through runIfRemoteReady, which checks premium status
 * and connection before the repository is looked up from configApp.connectedDevice via
 * DeviceTypes.typeOf. Two press modes decide whether the dpad circle or the touchpad section is
 * visible. The swipe handler and the touchpad click share touchpadBusy, and the Rx streams are
 * disposed at the view lifecycle's ON_DESTROY.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import tvcast.casttv.castchromecast.screencast.domain.model.Language

@AndroidEntryPoint
@Suppress("unused")
class RemoteOtherFragment : Hilt_RemoteOtherFragment<FragmentRemoteOtherBinding>(FragmentRemoteOtherBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel
    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Holds PRESS_MODE_DPAD or PRESS_MODE_TOUCHPAD, and is written only by setPressMode.
     */
    private var pressMode: Int = PRESS_MODE_DPAD
    /**
     * Scratch rectangle that hitTest overwrites on every call, so one tap's hit tests allocate
     * nothing.
     */
    private val hitRect = Rect()
    /**
     * Receives the x and y screen position of the view under test; hitTest overwrites it on every
     * call.
     */
    private val screenLocation = IntArray(2)
    /**
     * True from the moment a swipe is handled until about 100 ms later, while the touchpad click
     * handler ignores taps.
     */
    private var touchpadBusy = false

    override fun onLifecycleEvent(event: Lifecycle.Event) {}

    override fun initViews() {
        bindButtons()
    }

    /**
     * Shows the toast only when premium and connected; otherwise runIfRemoteReady opens the
     * purchase or device-search flow instead.
     */
    fun onPressRequested() {
        runIfRemoteReady {
            showUnsupportedToast()
        }
    }

    private fun bindButtons() {
        binding.apply {
            ViewClicks.setOnClick(viewPress) {
                // When the stored language equals Arabic's code, dpad mode is not entered and the
                // toast is shown. This branch has no premium or connection check.
                if (prefs.language().get() == Language.Arabic.language) {
                    showUnsupportedToast()
                } else {
                    setPressMode(PRESS_MODE_DPAD)
                }
            }

            // Switching to touchpad mode needs no language, premium or connection check.
            ViewClicks.setOnClick(viewTouch) {
                setPressMode(PRESS_MODE_TOUCHPAD)
            }

            ViewClicks.setOnClick(buttonHome) {
                // The repository is looked up at click time, so a device change retargets every
                // button without rebinding. A device type with no repository makes the safe call
                // drop the command silently.
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.home() }
            }

            ViewClicks.setOnClick(buttonPower) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.power() }
            }

            ViewClicks.setOnClick(home) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.home() }
            }

            ViewClicks.setOnClick(options) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.options() }
            }

            ViewClicks.setOnClick(back) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.back() }
            }

            ViewClicks.setOnClick(input) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.input() }
            }

            ViewClicks.setOnClick(play) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.play() }
            }

            ViewClicks.setOnClick(stop) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.stop() }
            }

            ViewClicks.setOnClick(record) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.record() }
            }

            // The emitted pair is compared against view bounds in screen coordinates, so it is
            // treated as a screen position. Observing on the main thread keeps the shared hit-test
            // buffers and the send on one thread.
            viewPressCircle.clicks
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe { point ->
                    runIfRemoteReady {
                        // The first matching button wins, checked in the order left, right, up,
                        // down, ok. A point outside all five sends nothing.
                        when {
                            dpadView.btnLeft.hitTest(point.first.toInt(), point.second.toInt()) -> configApp.getRepository(
                                DeviceTypes.typeOf(configApp.connectedDevice)
                            )?.left()
                            dpadView.btnRight.hitTest(point.first.toInt(), point.second.toInt()) -> configApp.getRepository(
                                DeviceTypes.typeOf(configApp.connectedDevice)
                            )?.right()
                            dpadView.btnUp.hitTest(point.first.toInt(), point.second.toInt()) -> configApp.getRepository(
                                DeviceTypes.typeOf(configApp.connectedDevice)
                            )?.up()
                            dpadView.btnDown.hitTest(point.first.toInt(), point.second.toInt()) -> configApp.getRepository(
                                DeviceTypes.typeOf(configApp.connectedDevice)
                            )?.down()
                            dpadView.btnOk.hitTest(point.first.toInt(), point.second.toInt()) -> configApp.getRepository(
                                DeviceTypes.typeOf(configApp.connectedDevice)
                            )?.ok()
                        }
                    }
                }

            ViewClicks.setOnClick(touchpadControl) {
                // Drops taps that arrive while a swipe is still being handled, so the swipe does
                // not also send ok.
                if (touchpadBusy) return@setOnClick
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.ok() }
            }

            touchpadControl.swipes
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe { edge ->
                    runIfRemoteReady {
                        // Set before the coroutine starts, so a click in the same frame is already
                        // blocked.
                        touchpadBusy = true
                        // The tutorial overlay is hidden on the first handled swipe and stays
                        // hidden.
                        if (layoutTutorialTouchpad.isVisible) {
                            layoutTutorialTouchpad.isVisible = false
                        }
                        // The command is sent first and the flag is cleared afterwards. Example: a
                        // left swipe at t=0 sends left(), and touchpad clicks until about t=100 ms
                        // are ignored. Directions other than the four edges send nothing but still
                        // block clicks for that time.
                        lifecycleScope.launch(Dispatchers.Main) {
                            when (edge) {
                                LsConstraintView.Direction.Left -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.left()
                                LsConstraintView.Direction.Right -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.right()
                                LsConstraintView.Direction.Top -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.up()
                                LsConstraintView.Direction.Bottom -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.down()
                                else -> {}
                            }
                            delay(100)
                            touchpadBusy = false
                        }
                    }
                }

            // Unlike the dpad, the hit test runs before the gate. A tap outside both volume
            // buttons therefore never opens the purchase or search flow.
            volumeRocker.clicks
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe { point ->
                    when {
                        btnVolumeUp.hitTest(point.first.toInt(), point.second.toInt()) -> runIfRemoteReady {
                            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeUp()
                        }
                        btnVolumeDown.hitTest(point.first.toInt(), point.second.toInt()) -> runIfRemoteReady {
                            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeDown()
                        }
                    }
                }

            ViewClicks.setOnClick(mute) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.mute() }
            }

            // Same pattern as the volume rocker: the gate runs only when the point falls on a
            // channel button.
            channelRocker.clicks
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe { point ->
                    when {
                        btnChannelUp.hitTest(point.first.toInt(), point.second.toInt()) -> runIfRemoteReady {
                            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.channelUp()
                        }
                        btnChannelDown.hitTest(point.first.toInt(), point.second.toInt()) -> runIfRemoteReady {
                            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.channelDown()
                        }
                    }
                }

            ViewClicks.setOnClick(skip) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.skip() }
            }

            ViewClicks.setOnClick(pause) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.pause() }
            }

            ViewClicks.setOnClick(prev) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.previous() }
            }

            ViewClicks.setOnClick(btnYoutube) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.youtube() }
            }

            ViewClicks.setOnClick(btnNetflix) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.netflix() }
            }

            ViewClicks.setOnClick(btnBrowser) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.browser() }
            }
        }
    }

    /**
     * Removes every character that is not an ASCII letter, digit or whitespace. Example: "TV-42
     * (Living)" becomes "TV42 Living".
     */
    private fun stripSpecialChars(value: String): String = value.replace(Regex("[^a-zA-Z0-9\\s]"), "")

    /**
     * Updates the layout before storing the mode.
     */
    private fun setPressMode(mode: Int) {
        updateLayoutForMode(mode)
        pressMode = mode
    }

    private fun showUnsupportedToast() {
        activity?.showToastRes(R.string.e3)
    }

    /**
     * Any mode other than PRESS_MODE_DPAD is laid out as touchpad. The dpad circle and the
     * touchpad section are always shown one at a time.
     */
    private fun updateLayoutForMode(mode: Int) {
        binding.apply {
            if (mode == PRESS_MODE_DPAD) {
                pressButtonView.setBackgroundResource(R.drawable.h7)
            } else {
                pressButtonView.setBackgroundResource(R.drawable.y7)
            }
            viewPressCircle.isVisible = mode == PRESS_MODE_DPAD
            layoutTouchpadSection.isVisible = mode != PRESS_MODE_DPAD
        }
    }

    // Whether the screen point (x, y) lies inside this view's bounds.
    private fun View.hitTest(x: Int, y: Int): Boolean {
        // Gets local bounds, which include any scroll offset.
        getDrawingRect(hitRect)
        getLocationOnScreen(screenLocation)
        // Shifts the local bounds to screen space. Example: a 200x80 view at screen (100,400)
        // gives (100,400)-(300,480), so (150,450) hits. (300,450) misses because the right and
        // bottom edges are exclusive.
        hitRect.offset(screenLocation[0], screenLocation[1])
        return hitRect.contains(x, y)
    }

    // Runs the action only for premium users with a connected device; otherwise opens the matching flow.
    private fun runIfRemoteReady(action: () -> Unit) {
        // Premium status is read from App.app.prefs rather than the injected prefs. A non-premium
        // user goes to purchase with request code 1001 whether or not a device is connected.
        if (!App.app.prefs.premium().get()) {
            activity?.let { DialogUtils.startIapForResult(it, false, 1001) {} }
        } else {
            if (configApp.connectedDevice != null) {
                action()
            } else {
                // The callback is empty, so the action is not replayed after connecting, and the
                // user must tap again. The same holds for the purchase flow above.
                activity?.let { DialogUtils.startSearchDeviceActivity(it, false, 2002) {} }
            }
        }
    }

    companion object {
        /**
         * The mode values are compared only for equality against PRESS_MODE_DPAD.
         */
        private const val PRESS_MODE_DPAD = 0
        private const val PRESS_MODE_TOUCHPAD = 1
    }
}
