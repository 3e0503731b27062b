/*
 * Drives a TV remote-control screen: each button, pad touch, swipe, keypad entry and voice result
 * becomes one command on a repository picked by the connected device's type. Every command path
 * except the voice result first goes through runIfReady, which drops the command and shows a Wi-Fi
 * dialog or a device search when the network or the device is missing. initViews registers the
 * speech launcher and wires the recycler and listeners, onLifecycleEvent subscribes to device
 * changes and keypad clicks, and onResume reapplies side margins. A mode value of 0, 1 or 2 picks
 * which of the press, touchpad and keypad layouts is visible, and shared rect buffers let the
 * touch streams map a screen point to the child view it hit.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.github.kunal52.remote.Remotemessage
import com.uber.autodispose.android.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import tvcast.casttv.castchromecast.screencast.databinding.FragmentRemoteChromecastBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Language

@AndroidEntryPoint
class RemoteChromecastFragment :
    Hilt_RemoteChromecastFragment<FragmentRemoteChromecastBinding>(FragmentRemoteChromecastBinding::inflate) {
    /**
     * Supplies the network check, the connected device, the device stream and the repository for
     * each device type that every command below goes through.
     */
    @Inject
    lateinit var configApp: CastSessionViewModel

    /**
     * Read on every mode-button click, so a language change takes effect on the next tap without
     * rebuilding the listeners.
     */
    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Backs recyclerKeypad and also emits the keypad key clicks that onLifecycleEvent forwards to
     * the device.
     */
    @Inject
    lateinit var keypadAdapter: KeypadAdapter
    /**
     * Stays null until initViews registers it; while null, startSpeechRecognition does nothing.
     */
    private var speechLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Written only by setPressState, after the layouts have already been switched.
     */
    private var pressState = 0 // 0 = press, 1 = touchpad, 2 = keypad

    // Runs the action only when the connection state allows it and a device is connected
    private inline fun runIfReady(crossinline action: () -> Unit) {
        // The network is checked before the device, so with no network the device search never
        // opens, even when no device is connected.
        if (!configApp.isNetworkReady()) {
            // The dialog callback is empty, so the action is dropped rather than retried once
            // Wi-Fi comes back; a null activity also drops it, with no dialog.
            activity?.let { it.showDialogTurnOnWifi {
            } }
            return
        }
        if (configApp.getConnectedDevice() == null) {
            // Opens the device search with request code 2002 and an empty callback; the action is
            // dropped here as well.
            activity?.let { DialogUtils.startSearchDeviceActivity(it, false, 2002) {
            } }
            return
        }
        // Runs inline on the caller's thread, because the function is inline and the action is
        // crossinline.
        action()
    }

    private fun setupRecycler() = with(binding.recyclerKeypad) {
        // Tells the RecyclerView that adapter content changes never change its own size, so it can
        // skip re-measuring itself.
        setHasFixedSize(true)
        adapter = keypadAdapter
    }

    /**
     * Both buffers are reused by every isTouchInside call to avoid allocating on each touch, so
     * two calls must never run at the same time.
     */
    private val drawingRect = Rect()
    private val location = IntArray(2)
    /**
     * Takes screen coordinates: a 50x40 view at screen (100,200) becomes the rect
     * (100,200,150,240), so (120,210) is inside but (150,210) is not, because the right and bottom
     * edges are exclusive.
     */
    fun isTouchInside(view: View, x: Int, y: Int): Boolean {
        view.getDrawingRect(drawingRect)
        view.getLocationOnScreen(location)
        drawingRect.offset(location[0], location[1])
        return drawingRect.contains(x, y)
    }

    fun setPressState(mode: Int) {
        // The layouts change before the field does, so anything that reads pressState during
        // updateLayoutsFor still sees the old mode.
        updateLayoutsFor(mode)
        pressState = mode
    }
    private var isSwiping = false

    fun setupListeners() = with(binding) {
        // Every command handler below looks up the repository at click time, so a device switch
        // applies to the very next click, and a null repository means the command is simply not
        // sent.
        ViewClicks.setOnClick(viewPress) {
            // With Arabic selected, the two end mode buttons trade meanings: viewPress opens the
            // keypad and keyBoard opens press mode.
            if (prefs.language().get() == Language.Arabic.language) setPressState(2)
            else setPressState(0)
        }
        ViewClicks.setOnClick(viewTouch) {
            setPressState(1)
        }
        ViewClicks.setOnClick(keyBoard) {
            if (prefs.language().get() == Language.Arabic.language) setPressState(0)
            else setPressState(2)
        }
        // Home through mute all follow the same pattern: a readiness check, then one repository
        // call named after the button.
        ViewClicks.setOnClick(buttonHome) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.home()
            }
        }
        ViewClicks.setOnClick(buttonPower) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.power()
            }
        }
        ViewClicks.setOnClick(setting) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.settings()
            }
        }
        ViewClicks.setOnClick(info) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.info()
            }
        }
        ViewClicks.setOnClick(back) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.back()
            }
        }
        ViewClicks.setOnClick(exit) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.exit()
            }
        }
        ViewClicks.setOnClick(menu) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.menu()
            }
        }
        ViewClicks.setOnClick(guide) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.guide()
            }
        }
        ViewClicks.setOnClick(mute) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.mute()
            }
        }
        // Switches to the main thread before reading view positions. runIfReady wraps the whole
        // hit test, so a touch anywhere on the pad can raise the Wi-Fi or device prompt.
        pad.clicks
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this@RemoteChromecastFragment, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                runIfReady {
                    // The buttons are tested in the order left, right, up, down, ok, and the first
                    // hit wins; a touch outside all of them sends nothing. Coordinates are
                    // truncated, so 120.9 becomes 120.
                    if (isTouchInside(dpad.btnLeft, it.first.toInt(), it.second.toInt())) {
                        configApp.getRepository(
                            DeviceTypes.typeOf(configApp.getConnectedDevice())
                        )?.left()
                    } else if (isTouchInside(dpad.btnRight, it.first.toInt(), it.second.toInt())) {
                        configApp.getRepository(
                            DeviceTypes.typeOf(configApp.getConnectedDevice())
                        )?.right()
                    } else if (isTouchInside(dpad.btnUp, it.first.toInt(), it.second.toInt())) {
                        configApp.getRepository(
                            DeviceTypes.typeOf(configApp.getConnectedDevice())
                        )?.up()
                    } else if (isTouchInside(dpad.btnDown, it.first.toInt(), it.second.toInt())) {
                        configApp.getRepository(
                            DeviceTypes.typeOf(configApp.getConnectedDevice())
                        )?.down()
                    } else if (isTouchInside(dpad.btnOk, it.first.toInt(), it.second.toInt())) {
                        configApp.getRepository(
                            DeviceTypes.typeOf(configApp.getConnectedDevice())
                        )?.ok()
                    }
                }
            }
        // Has no observeOn, so it runs on whatever thread the stream emits on.
        text.clicks
            .autoDispose(this@RemoteChromecastFragment, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Taps are ignored while a swipe is still in its 100 ms window, so the end of a
                // swipe does not also send OK.
                if (isSwiping) return@subscribe
                // back2 and exit2 are tested first; a tap anywhere else in the area sends OK.
                when {
                    isTouchInside(back2, it.first.toInt(), it.second.toInt())->
                    {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.back()
                        }
                    }
                    isTouchInside(exit2, it.first.toInt(), it.second.toInt())->
                    {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.exit()
                        }
                    }
                    else->
                    {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.ok()
                        }
                    }
                }
            }
        text.swipes
            .autoDispose(this@RemoteChromecastFragment, Lifecycle.Event.ON_DESTROY)
            .subscribe { direction ->
                runIfReady {
                    // Set synchronously, before the coroutine starts, so a click emitted right
                    // after the swipe is already blocked; it is only set when runIfReady lets the
                    // swipe through.
                    isSwiping = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Top and Bottom map to up and down; any other direction sends nothing but
                        // still goes through the delay below.
                        when (direction) {
                            LsConstraintView.Direction.Left -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.getConnectedDevice()))
                                    ?.left()
                            }

                            LsConstraintView.Direction.Right -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.getConnectedDevice()))
                                    ?.right()
                            }

                            LsConstraintView.Direction.Top -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.getConnectedDevice()))
                                    ?.up()
                            }

                            LsConstraintView.Direction.Bottom -> {
                                configApp.getRepository(DeviceTypes.typeOf(configApp.getConnectedDevice()))
                                    ?.down()
                            }

                            else -> {}
                        }

                        // Keeps isSwiping true for 100 ms after the command, which is the window
                        // in which text clicks are dropped.
                        delay(100L)
                        isSwiping = false
                    }
                }
            }
        // viewA to viewD send the red, green, yellow and blue programme keys, in that order.
        ViewClicks.setOnClick(viewA) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_PROG_RED)
            }
        }
        ViewClicks.setOnClick(viewB) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_PROG_GREEN)
            }
        }
        ViewClicks.setOnClick(viewC) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_PROG_YELLOW)
            }
        }
        ViewClicks.setOnClick(viewD) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_PROG_BLUE)
            }
        }
        // Transport controls: each button maps to one repository playback call.
        ViewClicks.setOnClick(play) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.play()
            }
        }
        ViewClicks.setOnClick(pause) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.pause()
            }
        }
        ViewClicks.setOnClick(record) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.record()
            }
        }
        ViewClicks.setOnClick(skip) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.skip()
            }
        }
        ViewClicks.setOnClick(prev) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.previous()
            }
        }
        ViewClicks.setOnClick(stop) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.stop()
            }
        }
        // Readiness is checked only after a volume button is hit, so touches elsewhere in
        // micLayout neither show prompts nor send anything.
        micLayout.clicks
            .autoDispose(this@RemoteChromecastFragment, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                when {
                    isTouchInside(btnVolumeUp, it.first.toInt(), it.second.toInt()) -> {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.volumeUp()
                        }
                    }
                    isTouchInside(btnVolumeDown, it.first.toInt(), it.second.toInt()) -> {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.volumeDown()
                        }
                    }
                }
            }
        // Same pattern as micLayout, for channel up and down.
        zoomLayout.clicks
            .autoDispose(this@RemoteChromecastFragment, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                when {
                    isTouchInside(btnChannelUp, it.first.toInt(), it.second.toInt()) -> {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.channelUp()
                        }
                    }
                    isTouchInside(btnChannelDown, it.first.toInt(), it.second.toInt()) -> {
                        runIfReady {
                            configApp.getRepository(
                                DeviceTypes.typeOf(configApp.getConnectedDevice())
                            )?.channelDown()
                        }
                    }
                }
            }
        // App shortcut buttons, each sending a single repository call.
        ViewClicks.setOnClick(btnYoutube) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.youtube()
            }
        }
        ViewClicks.setOnClick(btnNetflix) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.netflix()
            }
        }
        ViewClicks.setOnClick(btnBrowser) {
            runIfReady {
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.browser()
            }
        }
    }

    fun onMicClicked() {
        // Checks readiness before opening the recognizer; the result handler in initViews does not
        // check it again.
        runIfReady { startSpeechRecognition() }
    }

    fun stripAccents(s: String): String {
        // NFD splits a letter such as é into e plus a combining acute mark, and the regex removes
        // every such mark, so "Café" becomes "Cafe".
        val n = Normalizer.normalize(s, Normalizer.Form.NFD)
        // The regex is compiled again on every call.
        return "\\p{InCombiningDiacriticalMarks}+".toRegex().replace(n, "")
    }

    fun updateLayoutsFor(mode: Int) = with(binding) {
        // Any mode other than 0 or 1 gets the keypad background.
        when (mode) {
            0 -> menuLayout.setBackgroundResource(R.drawable.bg_mode_press)
            1 -> menuLayout.setBackgroundResource(R.drawable.bg_mode_touchpad)
            else -> {
                menuLayout.setBackgroundResource(R.drawable.bg_mode_keypad)
            }
        }

        // The three flags are independent, so a mode outside 0 to 2 hides all three layouts even
        // though the keypad background is set.
        layoutPress.isVisible = mode == 0
        layoutTouchpad.isVisible = mode == 1
        layoutKeypad.isVisible = mode == 2
    }

fun startSpeechRecognition() {
    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The language is always English, whatever language is stored in prefs.
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.language)
        putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
    }
    // The recognized text comes back through the callback registered in initViews.
    speechLauncher?.launch(speechIntent)
}

override fun onLifecycleEvent(event: Lifecycle.Event) {
    // Both subscriptions are disposed at the lifecycle event passed in.
    configApp
        .deviceStream
        .autoDispose(this, event)
        .subscribe {
            // Losing the device resets the screen to press mode; a new device is stored in
            // App.app.configApp rather than through the injected field.
            if (it.device == null)
                setPressState(0)
            else
                App.app.configApp.connectedDevice = it.device
        }
    keypadAdapter.chromecastClicks()
        .autoDispose(this, event)
        .subscribe {
            runIfReady {
                // A key with no code shows a toast instead of sending anything; the key is read
                // again for the send.
                if (it.key != null) {
                    configApp.getRepository(
                        DeviceTypes.typeOf(configApp.getConnectedDevice())
                    )?.sendKey(it.key!!)
                } else {
                    if (activity != null) {
                        activity?.showToastRes(R.string.key_not_available)
                    }
                }
            }
        }
}

override fun initViews() {
    // AndroidX requires this registration to happen before the fragment reaches STARTED;
    // registering later throws.
    speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            // Only the first, most likely result is used.
            val str = res.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
            if (str != null) {
                val queryWithoutAccents = stripAccents(str)
                // Sent without a readiness check; a null repository drops the text.
                configApp.getRepository(
                    DeviceTypes.typeOf(configApp.getConnectedDevice())
                )?.sendText(queryWithoutAccents)
            }
        }
    }
    // The recycler is wired first so the adapter exists before any listeners are attached.
    setupRecycler()
    setupListeners()
}

override fun onResume() {
    super.onResume()
    // Runs on every resume, so the margins are restored after configuration or resource changes.
    applyHorizontalMargin()
}

fun applyHorizontalMargin() {
    // Any exception, such as layout params that are not margin params, is swallowed and leaves the
    // margins unchanged.
    try {
        val activity = activity ?: return
        val horizontalMargin = activity.resources.getDimensionPixelSize(R.dimen.remote_horizontal_margin)
        // layoutContent is nullable; when it is absent, the margins are skipped.
        binding.layoutContent?.let { view ->
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = horizontalMargin
            lp.marginEnd = horizontalMargin
            // Assigning the params back makes the view request a new layout, so the changed
            // margins take effect.
            view.layoutParams = lp
        }
    } catch (e: Exception) {
    }
}

}
