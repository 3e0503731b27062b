package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import unnamed.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import unnamed.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import tvcast.casttv.castchromecast.screencast.domain.model.Language

@AndroidEntryPoint
class RemoteSamsungFragment : BaseBindingFragment<FragmentRemoteSamsungBinding>(
    RemoteSamsungBindingInflater
) {

    @Inject
    lateinit var prefs: PreferenceStore
    /**
     * The last mode passed to setPanel: 0 press, 1 touchpad, 2 keypad.
     */
    private var panelMode: Int = 0

    @Inject
    lateinit var keypadAdapter: KeypadAdapter

    @Inject
    lateinit var configApp: AppConfig
    /**
     * True from a swipe's dispatch until 100 ms after its command is sent. Touchpad taps are
     * dropped while it is set.
     */
    private var swiping: Boolean = false
    /**
     * Reused by isPointInside so hit tests allocate nothing per touch event. Calls must not
     * overlap.
     */
    private var drawingRect = Rect()
    private var screenLocation = IntArray(2)

    /**
     * Runs the action only when the network preference is on and a current device exists. Network
     * is checked first, so with both missing only the network dialog appears. With no activity
     * attached, no dialog is shown and the action is dropped.
     */
    private fun tryNetworkOperation(action: () -> Unit) {
        if (!(App.instance().prefs().networkEnabled().get())) {
            activity?.let { DialogUtils.showNetworkDialog(it) {} }
            return
        }
        if (App.instance().deviceManager().currentDevice() == null) {
            activity?.let { DialogUtils.showConnectDialog(it) {} }
            return
        }
        action()
    }

    private fun setupKeypadAdapter() {
        // The RecyclerView's own size is declared independent of adapter content changes.
        binding.recyclerKeypad.setHasFixedSize(true)
       binding.recyclerKeypad.adapter = keypadAdapter
    }

    /**
     * Converts the view's local drawing rect to screen coordinates before testing the raw event
     * point. For example, rect (0,0,100,50) with the view at screen (200,300) becomes
     * (200,300,300,350), so point (250,320) is inside. Right and bottom edges are exclusive.
     */
    private fun View.isPointInside(x: Int, y: Int): Boolean {
        getDrawingRect(drawingRect)
        getLocationOnScreen(screenLocation)
        drawingRect.offset(
            screenLocation[0],
            screenLocation[1]
        )
        return drawingRect.contains(x, y)
    }

    private fun bindingControl() {
        val binding = binding
        // When the language is Arabic, the press and keyboard tabs swap panels 0 and 2. The touch
        // tab is always 1.
        binding.viewPress.throttleClick(action = {
            if (prefs.language()
                    .get() == Language.Arabic.language
            )
                setPanel(2)
            else setPanel(0)
        })
        binding.viewTouch.throttleClick(action = {
            setPanel(1)
        })

        binding.keyBoard.throttleClick(action = {
            if (prefs.language()
                    .get() == Language.Arabic.language
            )
                setPanel(0)
            else setPanel(2)
        })

        // Every button looks up the remote for the selected TV at click time, so switching TVs
        // applies to the next click. With no remote for that type, the click does nothing.
        binding.buttonHome.throttleClick(vibrate = true, action = {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.home() }
        })

        binding.buttonPower.throttleClick(vibrate = true, action = {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.power() }
        })

        binding.tool.throttleClick(vibrate = true, action = {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.tools() }
        })


        binding.info.throttleClick(vibrate = true, action = {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.info() }
        })
        binding.back.throttleClick(vibrate = true, action = {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.back() }
        })

        binding.exit.throttleClick(vibrate = true) {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.exit() }
        }

        binding.menu.throttleClick(vibrate = true) {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.menu() }
        }

        binding.source.throttleClick(vibrate = true) {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.source() }
        }

        binding.mute.throttleClick(vibrate = true) {
            tryNetworkOperation { configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.mute() }
        }


        // One touch area covers all navigation buttons. The point is tested against left, right,
        // up, down and ok in that order, and the first hit wins. The network check runs before the
        // hit test, so a tap outside every button can still show a dialog.
        binding.navigationPad.clicks.observeOn(jm.c())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                tryNetworkOperation {
                    if (binding.layoutNavigation.btnLeft.isPointInside(
                            it.e().toInt(),
                            it.g().toInt()
                        )
                    ) {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                            ?.left()

                    } else if (binding.layoutNavigation.btnRight.isPointInside(
                            it.e().toInt(),
                            it.g().toInt()
                        )
                    ) {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                            ?.right()
                    } else if (binding.layoutNavigation.btnUp.isPointInside(
                            it.e().toInt(),
                            it.g().toInt()
                        )
                    ) {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                            ?.up()
                    } else if (binding.layoutNavigation.btnDown.isPointInside(
                            it.e().toInt(),
                            it.g().toInt()
                        )
                    ) {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                            ?.down()
                    } else if (binding.layoutNavigation.btnOk.isPointInside(
                            it.e().toInt(),
                            it.g().toInt()
                        )
                    ) {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                            ?.ok()
                    }
                }
            }
        // Taps on back2 and exit2 send back and exit. Any other point on the touchpad sends ok.
        binding.touchpad.clicks
            .autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                if (swiping)
                    return@subscribe
                if (binding.back2.isPointInside(
                        it.e().toInt(),
                        it.g().toInt()
                    )
                ) {
                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.back()
                    }
                } else if (binding.exit2.isPointInside(
                        it.e().toInt(),
                        it.g().toInt()
                    )
                ) {

                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.exit()
                    }
                } else {
                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.ok()
                    }
                }


            }
        binding.touchpad.swipes
            .autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe { lsTouchEvent ->
                tryNetworkOperation {
                    // The flag is set only after the network check passes, so a rejected swipe
                    // never blocks taps.
                    swiping = true
                    // Clearing waits 100 ms after the command, so taps from the same gesture are
                    // not also sent as ok.
                    lifecycleScope.launch(kj3.e()) {
                        when (lsTouchEvent) {
                            LsConstraintView.b.Left -> {
                                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                                    ?.left()
                            }


                            LsConstraintView.b.Right -> {
                                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                                    ?.right()

                            }

                            LsConstraintView.b.Top -> {
                                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                                    ?.up()

                            }


                            LsConstraintView.b.Bottom -> {
                                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))
                                    ?.down()

                            }

                            else -> {

                            }
                        }
                        delay(100)
                        swiping = false
                    }
                }


            }
        binding.viewA.throttleClick(vibrate = true) {
            tryNetworkOperation {
                // The colour buttons send raw key-code strings rather than a typed remote method.
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.sendKey("KEY_RED")
            }
        }


        binding.viewB.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.sendKey("KEY_GREEN")
            }
        }


        binding.viewC.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.sendKey("KEY_YELLOW")
            }
        }


        binding.viewD.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.sendKey("KEY_BLUE")
            }
        }


        // Here the hit test runs before the network check, so a point outside both volume buttons
        // does nothing and shows no dialog.
        binding.volumeControl.clicks
            .autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                if (binding.btnVolumeUp.isPointInside(
                        it.e().toInt(),
                        it.g().toInt()
                    )
                ) {
                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.volumeUp()
                    }
                } else if (binding.btnVolumeDown.isPointInside(
                        it.e().toInt(),
                        it.g().toInt()
                    )
                ) {

                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.volumeDown()
                    }
                }


            }

        binding.play.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.play()
            }

        }

        binding.pause.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.pause()
            }

        }

        binding.stop.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.stop()
            }

        }

        binding.skip.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.skip()
            }

        }




        binding.prev.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.previous()
            }


        }

        binding.record.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.record()
            }
        }

        binding.btnYoutube.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.youtube()
            }
        }


        // Same order as volume: a point outside both channel buttons is ignored without any
        // dialog.
        binding.channelControl.clicks
            .autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                if (binding.btnChannelUp.isPointInside(
                        it.e().toInt(),
                        it.g().toInt()
                    )
                ) {
                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.channelUp()
                    }
                } else if (binding.btnChannelDown.isPointInside(
                        it.e().toInt(),
                        it.g().toInt()
                    )
                ) {

                    tryNetworkOperation {
                        configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.channelDown()
                    }
                }


            }

        binding.btnNetflix.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.netflix()
            }

        }

        binding.btnBrowser.throttleClick(vibrate = true) {
            tryNetworkOperation {
                configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.browser()
            }
        }


    }


    private fun removeSpecialCharacters(input: String): String {
        val regex = Regex("[^a-zA-Z0-9\\s]") // Giữ lại chữ cái, chữ số và khoảng trắng
        return input.replace(regex, "")
    }

    /**
     * Visibility is applied before the mode is stored.
     */
    private fun setPanel(mode : Int) {
        applyPanelVisibility(mode)
        panelMode = mode
    }
    private fun showToast() {
        activity?.let {
            ToastUtils.show(it, ResourceIds.String.toast_message)
        }

    }

    /**
     * Any mode other than 0 or 1 gets the keypad background. Only exactly 0, 1 or 2 makes a layout
     * visible.
     */
    private fun applyPanelVisibility(mode: Int) {
        val binding: FragmentRemoteSamsungBinding = binding
        when (mode) {
            0 -> binding.layoutTab.setBackgroundResource(ResourceIds.Drawable2.bg_tab_press)
            1 -> binding.layoutTab.setBackgroundResource(ResourceIds.Drawable2.bg_tab_touchpad)
            else -> binding.layoutTab.setBackgroundResource(ResourceIds.Drawable2.bg_tab_keypad)
        }
        binding.layoutPress.visibility = (if (mode == 0) View.VISIBLE else View.GONE)
        binding.layoutTouchpad.visibility = (if (mode == 1) View.VISIBLE else View.GONE)
        binding.layoutKeypad.visibility = (if (mode == 2) View.VISIBLE else View.GONE)


    }
    /**
     * Sets equal start and end margins from the dimension resource. If layoutContent is absent or
     * its params are not MarginLayoutParams, the cast throws and the catch leaves the layout
     * unchanged.
     */
    private fun applyMarginEdge() {
        try {
            activity?.let { act->
                val margin = ContextDimens.dimenPx(act, ResourceIds2.MainIds.margin_horizontal)
                binding.layoutContent?.layoutParams = (binding.layoutContent?.layoutParams as ViewGroup.MarginLayoutParams).apply {

                    marginStart = margin
                    marginEnd = margin
                }
            }
        } catch (_: Exception) {

        }
    }
    fun showToastIfConnected() {

        tryNetworkOperation {
            showToast()
        }

    }

    /**
     * The margin is reapplied on every resume, not only once at view creation.
     */
    override fun onResume() {
        super.onResume()

        applyMarginEdge()


    }
    /**
     * The keypad subscription ends at the lifecycle event the base class passes in. Each item's
     * key string goes to sendKey unchanged.
     */
    override fun bindObservers(event: Lifecycle.Event) {
        keypadAdapter.clicks()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this, event))
            .subscribe { keypad ->
                tryNetworkOperation {

                    configApp.remoteFor(RemoteTypes.of(configApp.selectedTv()))?.sendKey(keypad.key)


                }

            }
    }

    /**
     * The adapter is attached before controls are bound.
     */
    override fun initViews() {
        setupKeypadAdapter()
       bindingControl()
    }

}
