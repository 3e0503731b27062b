/*
 * Builds a remote-control screen that turns button taps, touch coordinates, swipes, keypad keys
 * and recognized speech into commands sent to a repository for the connected device. Each handler
 * looks up configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice)) when it fires,
 * so it always uses the device connected at that moment. Most handlers go through runWhenReady,
 * which first checks the premium preference and then that a device is connected, and otherwise
 * opens a purchase screen or a device-search screen. The d-pad, volume, channel and touchpad areas
 * emit screen coordinates, and hit maps those to the sub-view under the finger. initViews creates
 * the speech launcher, the text-input subscription and the Rx subscriptions; onDestroyView and
 * lifecycle-scoped disposal tear them down.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.connectsdk.core.TextInputStatusInfo
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.command.ServiceSubscription
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView
import tvcast.casttv.castchromecast.screencast.databinding.FragmentRemoteLgBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Language

/**
 * Remote-control fragment whose binding is inflated through FragmentRemoteLgBinding::inflate and
 * whose dependencies are injected by Hilt before use.
 */
@AndroidEntryPoint
class RemoteLgFragment : Hilt_RemoteLgFragment<FragmentRemoteLgBinding>(FragmentRemoteLgBinding::inflate) {

    /**
     * Supplies the on-screen keys; its keyClicks stream is subscribed in onLifecycleEvent and
     * forwarded as raw key sends.
     */
    @Inject
    lateinit var keypadAdapter: KeypadAdapter

    /**
     * Stays null until initViews registers it; startVoiceRecognition uses a safe call, so a launch
     * before registration does nothing.
     */
    private var speechLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Source of the connected device, its repository and the text-input control; every command
     * path reads connectedDevice from here.
     */
    @Inject lateinit var configApp: CastSessionViewModel
    /**
     * Held only so onDestroyView can unsubscribe it; it stays null when getTextInputControl()
     * returns null.
     */
    private var textInputSubscription: ServiceSubscription<TextInputControl.TextInputStatusListener>? = null
    /**
     * Last mode passed to applyKeypadMode: 0 is the press layout, 1 the touchpad and 2 the keypad.
     */
    private var keypadMode = 0

    /**
     * Set while a swipe command is in flight and cleared 100 ms later; touchpad taps that arrive
     * during that window are dropped.
     */
    private var v_is_busy_touchpad = false
    /**
     * visibleRect and locationOnScreen are scratch buffers reused by every hit call, so no
     * allocation happens per touch; this makes hit non-reentrant.
     */
    private val visibleRect = Rect()
    private val locationOnScreen = IntArray(2)

    override fun initViews() {
        // Android requires registerForActivityResult to be called before the fragment is started,
        // so the launcher is created here and reused for every voice request.
        speechLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onSpeechResult(result)
            }
        // The listener callbacks are empty; the subscription only needs to exist so it can be
        // released in onDestroyView.
        textInputSubscription = configApp.getTextInputControl()?.subscribeTextInputStatus(object : TextInputControl.TextInputStatusListener {
            override fun onSuccess(textInputStatusInfo: TextInputStatusInfo?) {
            }

            override fun onError(serviceCommandError: ServiceCommandError?) {
            }
        })

        // The keypad adapter is attached before the listeners are bound, so keypad views exist
        // when their handlers are set.
        setupKeypad()
        bindClickListeners()
    }

    override fun onDestroyView() {
        // Unsubscribes before super.onDestroyView and nulls the field, so a recreated view
        // subscribes again without releasing an old subscription twice.
        textInputSubscription?.unsubscribe()
        textInputSubscription = null
        super.onDestroyView()
    }

    private fun setupKeypad() {
        binding.recyclerKeypad.apply {
            // setHasFixedSize is valid only while adapter changes never resize the RecyclerView
            // itself.
            setHasFixedSize(true)
            adapter = keypadAdapter
        }
    }

    // True when the screen point (x, y) lies inside the view's on-screen bounds.
    private fun hit(v: View, x: Int, y: Int): Boolean {
        // getDrawingRect gives the bounds in the view's own coordinates; offsetting by its screen
        // position converts them. Example: a 50x40 view at screen (100, 200) yields (100,
        // 200)-(150, 240), so (120, 210) hits, while (150, 210) misses because the right and
        // bottom edges are exclusive.
        v.getDrawingRect(visibleRect)
        v.getLocationOnScreen(locationOnScreen)
        visibleRect.offset(locationOnScreen[0], locationOnScreen[1])
        return visibleRect.contains(x, y)
    }
    private fun bindClickListeners() = with(binding) {
        val destroyEvent = Lifecycle.Event.ON_DESTROY
        // With Arabic as the language preference, viewPress selects mode 2 and keyBoard selects
        // mode 0, the reverse of the other languages; viewTouch always selects mode 1. Mode
        // switches are not gated by runWhenReady.
        ViewClicks.setOnClick(viewPress) {
            if (App.app.prefs.language().get() == Language.Arabic.language) {
                applyKeypadMode(2)
            } else {
                applyKeypadMode(0)
            }
        }
        ViewClicks.setOnClick(viewTouch) {
            applyKeypadMode(1)
        }
        ViewClicks.setOnClick(keyBoard) {
            if (App.app.prefs.language().get() == Language.Arabic.language) {
                applyKeypadMode(0)
            } else {
                applyKeypadMode(2)
            }
        }
        // Every single-button handler below has the same shape: it is gated by runWhenReady and
        // makes one repository call, which is skipped when getRepository returns null.
        ViewClicks.setOnClick(buttonHome) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.home()
            }
        }
        ViewClicks.setOnClick(buttonPower) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.power()
            }
        }
        // The mode button sends play(), the same command as the play button further down.
        ViewClicks.setOnClick(mode) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.play()
            }
        }
        ViewClicks.setOnClick(guide) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.guide()
            }
        }
        ViewClicks.setOnClick(back) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.back()
            }
        }
        ViewClicks.setOnClick(exit) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.exit()
            }
        }
        ViewClicks.setOnClick(menu) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.menu()
            }
        }
        ViewClicks.setOnClick(source) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.source()
            }
        }
        ViewClicks.setOnClick(mute) {
            runWhenReady {
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.mute()
            }
        }
        // Disposal is tied to ON_DESTROY of the fragment, so the subscription is released even if
        // no explicit cleanup runs.
        val lifecycleProvider = AndroidLifecycleScopeProvider.from(this@RemoteLgFragment, destroyEvent)
        // Events are moved to the main thread because hit reads view positions. Each event's first
        // and second values are screen x and y.
        dpadArea.clicks
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(lifecycleProvider)
            .subscribe { dv ->
                runWhenReady {
                    // Sub-buttons are tested in the order left, right, up, down, ok, and the first
                    // hit wins. A point outside all five sends nothing.
                    if (hit(layoutDpad.btnLeft, dv.first.toInt(), dv.second.toInt())) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.left()
                    } else if (hit(
                            layoutDpad.btnRight,
                            dv.first.toInt(),
                            dv.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.right()
                    } else if (hit(
                            layoutDpad.btnUp,
                            dv.first.toInt(),
                            dv.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.up()
                    } else if (hit(
                            layoutDpad.btnDown,
                            dv.first.toInt(),
                            dv.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.down()
                    } else if (hit(
                            layoutDpad.btnOk,
                            dv.first.toInt(),
                            dv.second.toInt()
                        )
                    ) {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.ok()
                    }
                }
            }
        // A tap on back2 sends back and a tap on exit2 sends exit. A tap anywhere else on the
        // touchpad sends ok.
        val provider = AndroidLifecycleScopeProvider.from(this@RemoteLgFragment, destroyEvent)
        binding.touchpad.clicks
            .autoDispose(provider)
            .subscribe (Consumer {
                // Ignore taps while a swipe is still being handled
                if (v_is_busy_touchpad) return@Consumer
                if (hit(binding.back2, it.first.toInt(), it.second.toInt())) {
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.back()
                    }
                } else if (hit(binding.exit2, it.first.toInt(), it.second.toInt())) {
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.exit()
                    }
                } else {
                    // Unlike the d-pad, the touchpad falls back to ok for any tap that misses the
                    // two sub-buttons.
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                            ?.ok()
                    }
                }
            })

        // Swipe directions map to left, right, up and down; any other value, including null, sends
        // nothing but still triggers the 100 ms busy window.
        binding.touchpad.swipes
            .autoDispose(
                AndroidLifecycleScopeProvider.from(
                    this@RemoteLgFragment,
                    Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe(Consumer<LsConstraintView.Direction> { side: LsConstraintView.Direction? ->
                runWhenReady {
                    // The busy flag is set only after runWhenReady passes, so swipes made without
                    // premium or a connected device never block taps.
                    v_is_busy_touchpad = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        when (side) {
                            LsConstraintView.Direction.Left -> {
                                configApp.getRepository(
                                    DeviceTypes.typeOf(
                                        configApp.connectedDevice
                                    )
                                )?.left()
                            }

                            LsConstraintView.Direction.Right -> {
                                configApp.getRepository(
                                    DeviceTypes.typeOf(
                                        configApp.connectedDevice
                                    )
                                )?.right()

                            }

                            LsConstraintView.Direction.Top -> {
                                configApp.getRepository(
                                    DeviceTypes.typeOf(
                                        configApp.connectedDevice
                                    )
                                )?.up()

                            }

                            LsConstraintView.Direction.Bottom -> {
                                configApp.getRepository(
                                    DeviceTypes.typeOf(
                                        configApp.connectedDevice
                                    )
                                )?.down()

                            }

                            else -> {
                            }
                        }
                        // Keeps the busy flag up for 100 ms after the command, so taps emitted as
                        // part of the same gesture are ignored; it is cleared on the main
                        // dispatcher.
                        delay(100)
                        v_is_busy_touchpad = false
                    }
                }
            })
        // The four colour buttons send no command; they only show a toast, still gated by
        // runWhenReady.
        ViewClicks.setOnClick(viewA) {
            runWhenReady { activity?.showToastRes(R.string.toast_color_button) }
        }
        ViewClicks.setOnClick(viewB) {
            runWhenReady { activity?.showToastRes(R.string.toast_color_button) }
        }
        ViewClicks.setOnClick(viewC) {
            runWhenReady { activity?.showToastRes(R.string.toast_color_button) }
        }
        ViewClicks.setOnClick(viewD) {
            runWhenReady { activity?.showToastRes(R.string.toast_color_button) }
        }
        // Volume and channel areas test only their up and down sub-views; a touch between them
        // does nothing. Unlike the d-pad, these streams are not moved to the main thread here.
        volumeControl.clicks
            .autoDispose(AndroidLifecycleScopeProvider.from(this@RemoteLgFragment, destroyEvent))
            .subscribe { dv ->
                if (hit(btnVolumeUp, dv.first.toInt(), dv.second.toInt())) {
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeUp()
                    }
                } else if (hit(
                        binding.btnVolumeDown,
                        dv.first.toInt(),
                        dv.second.toInt()
                    )
                ) {
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.volumeDown()
                    }
                }
            }
        channelControl.clicks
            .autoDispose(AndroidLifecycleScopeProvider.from(this@RemoteLgFragment, destroyEvent))
            .subscribe { dv ->
                if (hit(btnChannelUp, dv.first.toInt(), dv.second.toInt())) {
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.channelUp()
                    }
                } else if (hit(
                        binding.btnChannelDown,
                        dv.first.toInt(),
                        dv.second.toInt()
                    )
                ) {
                    runWhenReady {
                        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.channelDown()
                    }
                }
            }
        // These buttons each map one-to-one to a repository command, with the same gating as the
        // buttons above.
        ViewClicks.setOnClick(play) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.play() } }
        ViewClicks.setOnClick(pause) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.pause() } }
        ViewClicks.setOnClick(stop) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.stop() } }
        ViewClicks.setOnClick(skip) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.skip() } }
        ViewClicks.setOnClick(prev) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.previous() } }
        ViewClicks.setOnClick(record) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.record() } }
        ViewClicks.setOnClick(btnYoutube) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.youtube() } }
        ViewClicks.setOnClick(btnNetflix) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.netflix() } }
        ViewClicks.setOnClick(btnBrowser) { runWhenReady { configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.browser() } }
    }

    /**
     * Keeps only ASCII letters, digits and whitespace. For example, "Hello, world!" becomes "Hello
     * world" and "café" becomes "caf".
     */
    private fun sanitizeSpeech(input: String): String {
        return input.replace("[^a-zA-Z0-9\\s]".toRegex(), "")
    }

    /**
     * The layouts are updated before the mode is stored; no check stops an out-of-range value from
     * being stored.
     */
    private fun applyKeypadMode(mode: Int) {
        updateKeypadLayouts(mode)
        keypadMode = mode
    }

    private fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // Recognition is always requested in English, whatever language the app preference
            // holds.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.language)
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
        }
        speechLauncher?.launch(intent)
    }

    /**
     * Mode 0 or 1 selects its own background; any other value selects the keypad background. Only
     * 0, 1 and 2 make a layout visible, so mode 3 would show the keypad background with all three
     * layouts hidden.
     */
    private fun updateKeypadLayouts(mode: Int) {
        when (mode) {
            0 -> {
                binding.modeSwitcher.setBackgroundResource(R.drawable.bg_mode_press)
            }

            1 -> {
                binding.modeSwitcher.setBackgroundResource(R.drawable.bg_mode_touchpad)
            }

            else -> {
                binding.modeSwitcher.setBackgroundResource(R.drawable.bg_mode_keypad)
            }
        }

        binding.layoutPress.visibility =
            if (mode == 0) View.VISIBLE else View.GONE
        binding.layoutTouchpad.visibility =
            if (mode == 1) View.VISIBLE else View.GONE
        binding.layoutKeypad.visibility =
            if (mode == 2) View.VISIBLE else View.GONE
    }

    /**
     * The premium check comes first, so without premium the device-search screen is never shown,
     * even when no device is connected.
     */
    private fun runWhenReady(action: () -> Unit) {
        // Without premium, the code opens the purchase flow through DialogUtils.startIapForResult
        // with request code 1001 and drops the action; nothing retries it afterwards.
        if (!App.app.prefs.premium().get()) {
            activity?.let { currentActivity ->
                DialogUtils.startIapForResult(currentActivity, false, 1001) {}
            }
            return
        }

        // With premium but no connected device, the device-search screen is started with request
        // code 2002 and the action is dropped.
        if (configApp.connectedDevice != null) {
            action()
        } else {
            activity?.let { currentActivity ->
                DialogUtils.startSearchDeviceActivity(currentActivity, false, 2002) {}
            }
        }
    }

    /**
     * Voice input is subject to the same premium and connection checks as the buttons.
     */
    fun onBackPressedVoice() {
        runWhenReady { startVoiceRecognition() }
    }
    /**
     * Each call subscribes to keyClicks again, and AndroidLifecycleScopeProvider disposes that
     * subscription when the fragment reaches the given event. Key sends here skip runWhenReady, so
     * they run even without premium and do nothing if getRepository returns null.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        val provider = AndroidLifecycleScopeProvider.from(this@RemoteLgFragment, event)
        keypadAdapter.keyClicks()
            .autoDispose(provider)
            .subscribe { lg ->
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey(lg.key)
            }
    }

    /**
     * Text is sent only for RESULT_OK; a cancelled recognition or one without data sends nothing.
     */
    private fun onSpeechResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first candidate is used, and it is stripped by sanitizeSpeech before it
            // goes to sendText. This path does not call runWhenReady again after recognition.
            matches?.get(0)?.let { spokenText ->
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendText(sanitizeSpeech(spokenText))
            }
        }
    }
}
