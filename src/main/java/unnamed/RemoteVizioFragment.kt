package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDisposable
import unnamed.AndroidEntryPoint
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
    BindingFragment<FragmentRemoteVizioBinding>(FragmentRemoteVizioBinding::inflate) {
    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var keypadAdapter: KeypadAdapter

    private var mode = 0
    private var touchLocked = false
    private var drawingRect = Rect()
    private var screenLocation = IntArray(2)

    companion object {
        const val MODE_PRESS = 0
        const val MODE_TOUCH = 1
        const val MODE_KEYPAD = 2
    }

    private fun setupRecycler() {
        binding.keypadRecycler.apply {
            setHasFixedSize(true)
            adapter = keypadAdapter
        }
    }

    override fun onInitViews() {
        setupRecycler()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        applyMargins()
    }

    @Suppress("ComplexMethod")
    private fun bindListeners() {
        binding.run {
            viewPress.safeClick {
                // In the Arabic locale, this button and keyBoard swap targets: this one opens the
                // keypad and keyBoard opens press mode.
                if (prefs.locale.get() == Language.Arabic.language) {
                    applyMode(MODE_KEYPAD)
                } else {
                    applyMode(MODE_PRESS)
                }
            }

            viewTouch.safeClick {
                applyMode(MODE_TOUCH)
            }

            keyBoard.safeClick {
                if (prefs.locale.get() == Language.Arabic.language) {
                    applyMode(MODE_PRESS)
                } else {
                    applyMode(MODE_KEYPAD)
                }
            }

            buttonHome.safeClick(shouldVibrate = true) { runGuarded { connection()?.home() } }
            buttonPower.safeClick(shouldVibrate = true) { runGuarded { connection()?.power() } }

            setting.safeClick(shouldVibrate = true) { runGuarded { connection()?.settings() } }
            info.safeClick(shouldVibrate = true) { runGuarded { connection()?.info() } }
            back.safeClick(shouldVibrate = true) { runGuarded { connection()?.back() } }
            exit.safeClick(shouldVibrate = true) { runGuarded { connection()?.exit() } }
            caption.safeClick(shouldVibrate = true) { runGuarded { connection()?.caption() } }
            input.safeClick(shouldVibrate = true) { runGuarded { connection()?.input() } }
            mute.safeClick(shouldVibrate = true) { runGuarded { connection()?.mute() } }
            viewA.safeClick(shouldVibrate = true) {
                runGuarded {
                    ToastUtils.show(activity ?: return@runGuarded, ResourceIds.String.feature_not_supported)
                }
            } //A
            viewB.safeClick(shouldVibrate = true) {
                runGuarded {
                    ToastUtils.show(activity ?: return@runGuarded, ResourceIds.String.feature_not_supported)
                }
            } //B
            viewC.safeClick(shouldVibrate = true) {
                runGuarded {
                    ToastUtils.show(activity ?: return@runGuarded, ResourceIds.String.feature_not_supported)
                }
            } //C
            viewD.safeClick(shouldVibrate = true) {
                runGuarded {
                    ToastUtils.show(activity ?: return@runGuarded, ResourceIds.String.feature_not_supported)
                }
            } //D

            dpadControl.clicks
                .observeOn(jm.c())
                .autoDisposable(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    runGuarded {
                        when {
                            // The first matching button wins, so if bounds overlap the order left,
                            // right, up, down, ok decides which command is sent. A point outside
                            // all five sends nothing.
                            dpadLayout.btnLeft.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.left()
                            dpadLayout.btnRight.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.right()
                            dpadLayout.btnUp.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.up()
                            dpadLayout.btnDown.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.down()
                            dpadLayout.btnOk.hitTest(it.first.toInt(), it.second.toInt()) -> connection()?.ok()
                        }
                    }
                }

            touchpadControl.safeClick(shouldVibrate = false) {
                // skip click when user swipes
                if (touchLocked) return@safeClick
                runGuarded {
                    connection()?.ok()
                }
            }

            touchpadControl.swipes
                .autoDisposable(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe { direction ->
                    runGuarded {
                        // This suppresses the click the touchpad may also report for the same
                        // gesture. It is only set when runGuarded passes, so with no connection
                        // the click handler is not blocked.
                        touchLocked = true
                        binding.run {
                            // The touchpad tutorial is dismissed on the first swipe that passes
                            // the guard.
                            if (layoutTutorialTouchpad.visibility == View.VISIBLE) {
                                layoutTutorialTouchpad.visibility = View.GONE
                            }
                        }

                        lifecycleScope.launch(kj3.e()) {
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
                            // The lock is held until 100 ms after the command is issued, which
                            // covers a click that arrives just after the swipe.
                            delay(100)
                            touchLocked = false
                        }
                    }
                }

            volumeControl.clicks
                .autoDisposable(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    when {
                        // If the point hits neither button, the click is ignored.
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

            watchFree.safeClick(shouldVibrate = true) {
                runGuarded {
                    connection()?.exit()
                }
            }

            channelControl.clicks
                .autoDisposable(this@RemoteVizioFragment.scope(Lifecycle.Event.ON_DESTROY))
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

            btnYoutube.safeClick(shouldVibrate = true) {
                runGuarded {
                    connection()?.youtube()
                }
            }
            btnNetflix.safeClick(shouldVibrate = true) {
                runGuarded {
                    connection()?.netflix()
                }
            }
            btnBrowser.safeClick(shouldVibrate = true) {
                runGuarded {
                    connection()?.browser()
                }
            }
        }
    }

    /**
     * Checks run in order: network first, then a connected device. If either fails, a dialog is
     * shown and the action is dropped, not queued.
     */
    private fun runGuarded(action: () -> Unit) {
        if (App.instance.networkMonitor.status.get()) {
            if (configApp.connectedDevice != null) {
                action()
            } else {
                activity?.showDialogConnect {}
            }
        } else {
            activity?.showDialogTurnOnWifi {}
        }
    }

    private fun showToast() {
        val activity = activity ?: return
        ToastUtils.show(activity, ResourceIds.String.feature_not_supported)
    }

    // Whether the given screen coordinates fall within this view's bounds
    private fun View.hitTest(x: Int, y: Int): Boolean {
        // This reuses the drawingRect and screenLocation fields instead of allocating per event,
        // so it must only run on one thread at a time.
        getDrawingRect(drawingRect)
        getLocationOnScreen(screenLocation)
        // The drawing rect is in the view's local coordinates, so it is shifted by the view's
        // screen position to compare against screen coordinates. For a 50x40 view at screen (100,
        // 200), the rect becomes (100, 200, 150, 240), and the point (120, 210) hits it.
        drawingRect.offset(screenLocation[0], screenLocation[1])
        return drawingRect.contains(x, y)
    }

    private fun updateLayout(mode: Int) {
        binding.run {
            // Any value other than MODE_PRESS or MODE_TOUCH gets the keypad background. The
            // visibility lines below only show a layout for exactly 0, 1 or 2, so any other value
            // hides all three.
            when (mode) {
                MODE_PRESS -> {
                    modeSwitch.setBackgroundResource(ResourceIds.Drawable2.bg_remote_mode_press)
                }
                MODE_TOUCH -> {
                    modeSwitch.setBackgroundResource(ResourceIds.Drawable2.bg_remote_mode_touchpad)
                }
                else -> {
                    modeSwitch.setBackgroundResource(ResourceIds.Drawable2.bg_remote_mode_keypad)
                }
            }
            layoutPress.visibility = if (mode == MODE_PRESS) View.VISIBLE else View.GONE
            layoutTouchpad.visibility = if (mode == MODE_TOUCH) View.VISIBLE else View.GONE
            layoutKeypad.visibility = if (mode == MODE_KEYPAD) View.VISIBLE else View.GONE
        }
    }

    private fun applyMode(mode: Int) {
        // The layout is updated before the mode is stored, so `mode` still holds the previous
        // value while updateLayout runs.
        updateLayout(mode)
        this.mode = mode
    }

    private fun applyMargins() {
        // Any failure here is swallowed, including a failed cast when marginView's params are not
        // MarginLayoutParams. In that case the margins are left as they were.
        try {
            activity?.run {
                val margin = ContextDimens.getDimension(this, ResourceIds2.MainIds.remote_margin_horizontal)
                binding.marginView?.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = margin
                        marginEnd = margin
                        // Assigning layoutParams back is what makes the view pick up the new
                        // margins. Because this runs from onResume, the dimension is re-read on
                        // every resume.
                        layoutParams = this
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The repository is resolved again on every call from the current connectedDevice. A null
     * result makes each `?.` call a silent no-op.
     */
    private fun connection() = configApp.getRepository(
        DeviceTypes.from(configApp.connectedDevice)
    )

    /**
     * The toast appears only when both network and device checks pass. Otherwise the corresponding
     * dialog is shown instead.
     */
    fun checkAvailability() {
        runGuarded {
            showToast()
        }
    }

    /**
     * Keeps only ASCII letters, digits and whitespace. For example, "Hi-5!" becomes "Hi5".
     */
    private fun String.stripSymbols() = replace("[^a-zA-Z0-9\\s]".toRegex(), "")

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        // A new subscription is created for each lifecycle event this is called with, and it is
        // disposed when that event occurs.
        keypadAdapter.itemClicks().autoDisposable(scope(event))
            .subscribe { keypad ->
                runGuarded {
                    // A keypad entry with no code shows the unsupported toast and sends nothing.
                    // When there is no activity it still returns without sending.
                    if (keypad.code == null) {
                        activity?.run {
                            ToastUtils.show(
                                this,
                                ResourceIds.String.feature_not_supported
                            )
                        } ?: return@runGuarded

                        return@runGuarded
                    }

                    connection()?.sendKeypad(keypad.codeSet, keypad.code)
                }
            }
    }
}
