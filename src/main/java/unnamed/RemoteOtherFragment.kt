package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import unnamed.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import unnamed.AndroidEntryPoint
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
class RemoteOtherFragment : BaseFragment<FragmentRemoteOtherBinding>(FragmentRemoteOtherBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel
    @Inject
    lateinit var prefs: Preferences

    private var pressMode: Int = PRESS_MODE_DPAD
    private val hitRect = Rect()
    private val screenLocation = IntArray(2)
    private var touchpadBusy = false

    override fun onLifecycleEvent(event: Lifecycle.Event) {}

    override fun onViewReady() {
        bindButtons()
    }

    /**
     * For a premium user with a connected device, this only shows the unsupported toast.
     */
    fun onPressRequested() {
        runIfRemoteReady {
            showUnsupportedToast()
        }
    }

    private fun bindButtons() {
        binding.apply {
            viewPress.onClick {
                // When the stored language equals Arabic's language value, D-pad mode cannot be
                // selected and a toast is shown instead.
                if (prefs.language.get() == Language.Arabic.language) {
                    showUnsupportedToast()
                } else {
                    setPressMode(PRESS_MODE_DPAD)
                }
            }

            viewTouch.onClick {
                setPressMode(PRESS_MODE_TOUCHPAD)
            }

            buttonHome.onClick(vibrate = true) {
                // The device type is resolved on every press, so it follows the current connected
                // device. If getRepository returns null, the press does nothing.
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.home() }
            }

            buttonPower.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.power() }
            }

            home.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.home() }
            }

            options.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.options() }
            }

            back.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.back() }
            }

            input.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.input() }
            }

            play.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.play() }
            }

            stop.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.stop() }
            }

            record.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.record() }
            }

            // Results are delivered on the main thread before hitTest reads view geometry and the
            // shared rect fields.
            viewPressCircle.clicks
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(AndroidLifecycleScopeProvider.from(this@RemoteOtherFragment, Lifecycle.Event.ON_DESTROY))
                .subscribe { point ->
                    runIfRemoteReady {
                        // The first matching button wins, checked in the order left, right, up,
                        // down, ok. The readiness check runs before hit testing, so a tap outside
                        // all five buttons still opens the purchase or connection flow.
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
                            )?.select()
                        }
                    }
                }

            touchpadControl.onClick(vibrate = false) {
                // Taps are dropped while a swipe is being handled, from the moment the swipe is
                // accepted until 100 ms after its key is sent.
                if (touchpadBusy) return@onClick
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.select() }
            }

            touchpadControl.swipes
                .autoDisposable(AndroidLifecycleScopeProvider.from(this@RemoteOtherFragment, Lifecycle.Event.ON_DESTROY))
                .subscribe { edge ->
                    runIfRemoteReady {
                        // The flag is set before the coroutine is launched, so a tap that arrives
                        // before the key is sent is already ignored.
                        touchpadBusy = true
                        if (layoutTutorialTouchpad.isVisible) {
                            // The touchpad tutorial is hidden on the first swipe that passes the
                            // readiness check.
                            layoutTutorialTouchpad.isVisible = false
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            when (edge) {
                                LsConstraintView.Edge.Left -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.left()
                                LsConstraintView.Edge.Right -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.right()
                                LsConstraintView.Edge.Top -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.up()
                                LsConstraintView.Edge.Bottom -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.down()
                                else -> {}
                            }
                            // This keeps touchpad taps blocked for 100 ms after the swipe's key.
                            delay(100)
                            touchpadBusy = false
                        }
                    }
                }

            volumeRocker.clicks
                .autoDisposable(AndroidLifecycleScopeProvider.from(this@RemoteOtherFragment, Lifecycle.Event.ON_DESTROY))
                .subscribe { point ->
                    when {
                        // Here the readiness check runs only after a button is hit, so a tap
                        // outside both buttons does nothing.
                        btnVolumeUp.hitTest(point.first.toInt(), point.second.toInt()) -> runIfRemoteReady {
                            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeUp()
                        }
                        btnVolumeDown.hitTest(point.first.toInt(), point.second.toInt()) -> runIfRemoteReady {
                            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeDown()
                        }
                    }
                }

            mute.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.mute() }
            }

            channelRocker.clicks
                .autoDisposable(AndroidLifecycleScopeProvider.from(this@RemoteOtherFragment, Lifecycle.Event.ON_DESTROY))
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

            skip.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.skip() }
            }

            pause.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.pause() }
            }

            prev.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.prev() }
            }

            btnYoutube.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.youtube() }
            }

            btnNetflix.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.netflix() }
            }

            btnBrowser.onClick(vibrate = true) {
                runIfRemoteReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.browser() }
            }
        }
    }

    /**
     * Keeps only ASCII letters, digits and whitespace. For example, "Café-TV 2!" becomes "CafTV
     * 2".
     */
    private fun stripSpecialChars(value: String): String = value.replace(Regex("[^a-zA-Z0-9\\s]"), "")

    private fun setPressMode(mode: Int) {
        // The layout is driven by the argument, not by pressMode, so it can be updated before the
        // field is set.
        updateLayoutForMode(mode)
        pressMode = mode
    }

    private fun showUnsupportedToast() {
        activity?.showToast(R.string.e3)
    }

    private fun updateLayoutForMode(mode: Int) {
        binding.apply {
            if (mode == PRESS_MODE_DPAD) {
                pressButtonView.setBackgroundResource(R.drawable.h7)
            } else {
                pressButtonView.setBackgroundResource(R.drawable.y7)
            }
            // Exactly one of the two sections is visible. Any mode other than PRESS_MODE_DPAD is
            // treated as touchpad.
            viewPressCircle.isVisible = mode == PRESS_MODE_DPAD
            layoutTouchpadSection.isVisible = mode != PRESS_MODE_DPAD
        }
    }

    // Whether the screen point (x, y) lies inside this view's bounds.
    private fun View.hitTest(x: Int, y: Int): Boolean {
        // The same hitRect and screenLocation are reused on every call, so calls must not overlap.
        getDrawingRect(hitRect)
        getLocationOnScreen(screenLocation)
        // The drawing rect is in the view's own coordinates. Offsetting it by the on-screen
        // position lets it be compared with screen points. For example, a 200x80 view at screen
        // (100, 400) covers (100,400)-(300,480), so (150, 420) hits. Rect.contains excludes the
        // right and bottom edges.
        hitRect.offset(screenLocation[0], screenLocation[1])
        return hitRect.contains(x, y)
    }

    // Runs the action only for premium users with a connected device; otherwise opens the matching flow.
    private fun runIfRemoteReady(action: () -> Unit) {
        // Premium is checked first, so a non-premium user gets the purchase flow even with a
        // device connected.
        if (!App.instance.appComponent.billing.isPremium.get()) {
            activity?.let { startPurchaseFlowPrioritize(it) {} }
        } else {
            if (configApp.connectedDevice != null) {
                action()
            } else {
                activity?.let { startPurchaseFlowForResultEntrypoint(it) {} }
            }
        }
    }

    companion object {
        /**
         * These values are only compared with each other.
         */
        private const val PRESS_MODE_DPAD = 0
        private const val PRESS_MODE_TOUCHPAD = 1
    }
}
