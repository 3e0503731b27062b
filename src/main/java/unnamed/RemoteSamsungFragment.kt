/*
 * Drives a TV remote-control screen by wiring each button, pad and gesture on the inflated layout
 * to a command on the repository that configApp returns for the connected device's type. Every
 * command passes through tryNetworkOperation, which first requires a ready network and then a
 * connected device, and prompts the user when either is missing. Composite pads (navigation,
 * volume, channel, touchpad) report a single coordinate pair, which isPointInside hit-tests
 * against their child buttons using two shared scratch buffers. setPanel switches between three
 * panels (press, touchpad, keypad), and the press and keypad tabs trade places for Arabic.
 * initViews wires everything, while onLifecycleEvent adds the keypad subscription for a given
 * lifecycle event.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import tvcast.casttv.castchromecast.screencast.domain.model.Language

@AndroidEntryPoint
class RemoteSamsungFragment : Hilt_RemoteSamsungFragment<FragmentRemoteSamsungBinding>(
    RemoteSamsungBindingInflater
) {

    @Inject
    lateinit var prefs: AppPreferences
    /**
     * Last mode passed to setPanel: 0 is press, 1 is touchpad, 2 is keypad.
     */
    private var panelMode: Int = 0

    @Inject
    lateinit var keypadAdapter: KeypadAdapter

    /**
     * Supplies the network state, the connected device (null when there is none) and the
     * repository for each device type.
     */
    @Inject
    lateinit var configApp: CastSessionViewModel
    /**
     * True from the moment a swipe is dispatched until 100 ms after its command runs; touchpad
     * taps that arrive in that window are dropped so one gesture does not also send OK.
     */
    private var swiping: Boolean = false
    /**
     * Scratch buffers reused by every isPointInside call, so no objects are allocated per touch;
     * each call overwrites them, so a result must be used before the next call.
     */
    private var drawingRect = Rect()
    private var screenLocation = IntArray(2)

    /**
     * Runs action only when both preconditions hold, checked in this order. Without a ready
     * network the Wi-Fi dialog is shown even if no device is connected. With a network but no
     * device, the device search screen opens with request code 2002. Either prompt is skipped
     * silently when the fragment has no activity.
     */
    private fun tryNetworkOperation(action: () -> Unit) {
        if (!configApp.isNetworkReady()) {
            activity?.let { it.showDialogTurnOnWifi {} }
            return
        }
        if (configApp.connectedDevice == null) {
            activity?.let { DialogUtils.startSearchDeviceActivity(it, false, 2002) {} }
            return
        }
        action()
    }

    private fun setupKeypadAdapter() {
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when the adapter contents
        // change, because its size does not depend on them.
        binding.recyclerKeypad.setHasFixedSize(true)
       binding.recyclerKeypad.adapter = keypadAdapter
    }

    /**
     * Converts the view's local drawing bounds to screen coordinates and tests the point, so x and
     * y must be screen coordinates too. Example: an 80x80 view at screen position (100, 400) gives
     * the rect (100, 400, 180, 480). The point (150, 420) is inside, but (180, 420) is not,
     * because Rect.contains excludes the right and bottom edges.
     */
    private fun View.isPointInside(x: Int, y: Int): Boolean {
        // getDrawingRect includes the view's scroll offset, so an unscrolled view yields (0, 0,
        // width, height) before the offset is added.
        getDrawingRect(drawingRect)
        getLocationOnScreen(screenLocation)
        drawingRect.offset(
            screenLocation[0],
            screenLocation[1]
        )
        return drawingRect.contains(x, y)
    }

    /**
     * Wires every control. Plain buttons go through ViewClicks, while pad and gesture streams are
     * bound with AutoDispose and end at ON_DESTROY.
     */
    private fun bindingControl() {
        val binding = binding
        // In Arabic the press and keypad tabs trade places, so this tab opens panel 2 there and
        // panel 0 otherwise; keyBoard below mirrors this.
        ViewClicks.setOnClick(binding.viewPress) {
            if (prefs.language()
                    .get() == Language.Arabic.language
            )
                setPanel(2)
            else setPanel(0)
        }
        ViewClicks.setOnClick(binding.viewTouch) {
            setPanel(1)
        }

        ViewClicks.setOnClick(binding.keyBoard) {
            if (prefs.language()
                    .get() == Language.Arabic.language
            )
                setPanel(0)
            else setPanel(2)
        }

        // Each button looks up the repository at click time from the current connected device, so
        // a device change applies from the next click on. A null repository means nothing is sent.
        ViewClicks.setOnClick(binding.buttonHome) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.home() }
        }

        ViewClicks.setOnClick(binding.buttonPower) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.power() }
        }

        ViewClicks.setOnClick(binding.tool) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.tools() }
        }


        ViewClicks.setOnClick(binding.info) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.info() }
        }
        ViewClicks.setOnClick(binding.back) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.back() }
        }

        ViewClicks.setOnClick(binding.exit) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.exit() }
        }

        ViewClicks.setOnClick(binding.menu) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.menu() }
        }

        ViewClicks.setOnClick(binding.source) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.source() }
        }

        ViewClicks.setOnClick(binding.mute) {
            tryNetworkOperation { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.mute() }
        }


        // The pad emits one coordinate pair per tap, and delivery is moved to the main thread
        // because the hit tests read view positions. The buttons are tested in the order left,
        // right, up, down, OK, and only the first match sends a command. A tap outside all five
        // sends nothing, although the network and device prompts still run first.
        binding.navigationPad.clicks.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                tryNetworkOperation {
                    if (binding.layoutNavigation.btnLeft.isPointInside(
                            it.first.toInt(),
                            it.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.left()

                    } else if (binding.layoutNavigation.btnRight.isPointInside(
                            it.first.toInt(),
                            it.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.right()
                    } else if (binding.layoutNavigation.btnUp.isPointInside(
                            it.first.toInt(),
                            it.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.up()
                    } else if (binding.layoutNavigation.btnDown.isPointInside(
                            it.first.toInt(),
                            it.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.down()
                    } else if (binding.layoutNavigation.btnOk.isPointInside(
                            it.first.toInt(),
                            it.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.ok()
                    }
                }
            }
        // Taps on back2 or exit2 send those keys, and any other tap on the touchpad counts as OK.
        // The swiping check runs before any network check.
        binding.touchpad.clicks
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                // A tap reported while a swipe is still being handled is ignored, so it is not
                // also sent as OK.
                if (swiping)
                    return@subscribe
                if (binding.back2.isPointInside(
                        it.first.toInt(),
                        it.second.toInt()
                    )
                ) {
                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.back()
                    }
                } else if (binding.exit2.isPointInside(
                        it.first.toInt(),
                        it.second.toInt()
                    )
                ) {

                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.exit()
                    }
                } else {
                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.ok()
                    }
                }


            }
        // Each swipe direction maps to the matching arrow key. Other Direction values send nothing
        // but still set and clear swiping. The flag is set only when tryNetworkOperation lets the
        // swipe through.
        binding.touchpad.swipes
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe { lsTouchEvent ->
                tryNetworkOperation {
                    swiping = true
                    // Runs on the main dispatcher inside lifecycleScope, so the coroutine is tied
                    // to the fragment's lifecycle.
                    lifecycleScope.launch(Dispatchers.Main) {
                        when (lsTouchEvent) {
                            LsConstraintView.Direction.Left -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                                    ?.left()
                            }


                            LsConstraintView.Direction.Right -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                                    ?.right()

                            }

                            LsConstraintView.Direction.Top -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                                    ?.up()

                            }


                            LsConstraintView.Direction.Bottom -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                                    ?.down()

                            }

                            else -> {

                            }
                        }
                        // Keeps swiping true for 100 ms after the command, so taps emitted just
                        // after the gesture are still suppressed.
                        delay(100)
                        swiping = false
                    }
                }


            }
        // The four colour keys have no dedicated repository method and are sent through sendKey by
        // key name.
        ViewClicks.setOnClick(binding.viewA) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey("KEY_RED")
            }
        }


        ViewClicks.setOnClick(binding.viewB) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey("KEY_GREEN")
            }
        }


        ViewClicks.setOnClick(binding.viewC) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey("KEY_YELLOW")
            }
        }


        ViewClicks.setOnClick(binding.viewD) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey("KEY_BLUE")
            }
        }


        // Tests volume up first, then volume down. A tap on neither button sends nothing and shows
        // no prompt, because the network check sits inside each branch.
        binding.volumeControl.clicks
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                if (binding.btnVolumeUp.isPointInside(
                        it.first.toInt(),
                        it.second.toInt()
                    )
                ) {
                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeUp()
                    }
                } else if (binding.btnVolumeDown.isPointInside(
                        it.first.toInt(),
                        it.second.toInt()
                    )
                ) {

                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeDown()
                    }
                }


            }

        ViewClicks.setOnClick(binding.play) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.play()
            }

        }

        ViewClicks.setOnClick(binding.pause) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.pause()
            }

        }

        ViewClicks.setOnClick(binding.stop) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.stop()
            }

        }

        ViewClicks.setOnClick(binding.skip) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.skip()
            }

        }




        ViewClicks.setOnClick(binding.prev) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.previous()
            }


        }

        ViewClicks.setOnClick(binding.record) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.record()
            }
        }

        ViewClicks.setOnClick(binding.btnYoutube) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.youtube()
            }
        }


        // Uses the same up-then-down hit test as the volume pad; a tap outside both buttons is
        // ignored without any prompt.
        binding.channelControl.clicks
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                if (binding.btnChannelUp.isPointInside(
                        it.first.toInt(),
                        it.second.toInt()
                    )
                ) {
                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.channelUp()
                    }
                } else if (binding.btnChannelDown.isPointInside(
                        it.first.toInt(),
                        it.second.toInt()
                    )
                ) {

                    tryNetworkOperation {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.channelDown()
                    }
                }


            }

        ViewClicks.setOnClick(binding.btnNetflix) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.netflix()
            }

        }

        ViewClicks.setOnClick(binding.btnBrowser) {
            tryNetworkOperation {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.browser()
            }
        }


    }


    /**
     * Example: "Hi, TV-1!" becomes "Hi TV1", because the comma, hyphen and exclamation mark are
     * removed and the space is kept.
     */
    private fun removeSpecialCharacters(input: String): String {
        val regex = Regex("[^a-zA-Z0-9\\s]") // Giữ lại chữ cái, chữ số và khoảng trắng
        return input.replace(regex, "")
    }

    /**
     * Switches the views first and records the mode afterwards.
     */
    private fun setPanel(mode : Int) {
        applyPanelVisibility(mode)
        panelMode = mode
    }
    /**
     * Does nothing when the fragment has no activity.
     */
    private fun showToast() {
        activity?.let {
            it.showToastRes(R.string.toast_message)
        }

    }

    /**
     * Modes 0, 1 and 2 each show exactly one of the press, touchpad and keypad layouts and set the
     * matching tab background. Any other value gets the keypad background but hides all three
     * layouts.
     */
    private fun applyPanelVisibility(mode: Int) {
        val binding: FragmentRemoteSamsungBinding = binding
        when (mode) {
            0 -> binding.layoutTab.setBackgroundResource(R.drawable.bg_tab_press)
            1 -> binding.layoutTab.setBackgroundResource(R.drawable.bg_tab_touchpad)
            else -> binding.layoutTab.setBackgroundResource(R.drawable.bg_tab_keypad)
        }
        binding.layoutPress.visibility = (if (mode == 0) View.VISIBLE else View.GONE)
        binding.layoutTouchpad.visibility = (if (mode == 1) View.VISIBLE else View.GONE)
        binding.layoutKeypad.visibility = (if (mode == 2) View.VISIBLE else View.GONE)


    }
    /**
     * Sets equal start and end margins on layoutContent from the margin_horizontal dimension. If
     * layoutContent is null or its params are not MarginLayoutParams, the cast throws and the
     * catch leaves the layout unchanged.
     */
    private fun applyMarginEdge() {
        try {
            activity?.let { act->
                val margin = act.resources.getDimensionPixelSize(R.dimen.margin_horizontal)
                binding.layoutContent?.layoutParams = (binding.layoutContent?.layoutParams as ViewGroup.MarginLayoutParams).apply {

                    marginStart = margin
                    marginEnd = margin
                }
            }
        } catch (_: Exception) {

        }
    }
    /**
     * Shows the toast only when the network is ready and a device is connected; otherwise it shows
     * the matching prompt instead.
     */
    fun showToastIfConnected() {

        tryNetworkOperation {
            showToast()
        }

    }

    /**
     * Reapplies the horizontal margins each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        applyMarginEdge()


    }
    /**
     * Overrides the base hook that receives a lifecycle event. Each call adds a keypad
     * subscription that forwards the tapped key's name to sendKey and is disposed when that event
     * occurs.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        keypadAdapter.clicks()
            .autoDispose(AndroidLifecycleScopeProvider.from(this, event))
            .subscribe { keypad ->
                tryNetworkOperation {

                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey(keypad.key)


                }

            }
    }

    /**
     * Attaches the keypad adapter first, then wires every control.
     */
    override fun initViews() {
        setupKeypadAdapter()
       bindingControl()
    }

}
