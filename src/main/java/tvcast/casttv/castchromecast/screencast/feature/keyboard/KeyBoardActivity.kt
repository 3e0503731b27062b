/*
 * Hosts the text box whose typing goes to the connected TV, and supplies the senders that
 * InputWatcher calls. Roku commands go as HTTP requests to port 8060, and Android TV keys go
 * through the device repository. Other key codes go as adb shell strings on an IO coroutine.
 * setupViews shows the keyboard, then wires the back button, the delete-key listener and an
 * InputWatcher.
 */
package tvcast.casttv.castchromecast.screencast.feature.keyboard

import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.databinding.ActivityKeyBoardBinding
import tvcast.casttv.castchromecast.screencast.domain.model.KeyPressKeyValuesFireTv
import unnamed.AdbUtil
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.ResourceIds
import timber.log.Timber
import unnamed.R
import unnamed.RokuKey
import unnamed.RokuRequest
import unnamed.WindowInsetsHelper
import unnamed.showKeyboard
import unnamed.ViewClicks

@AndroidEntryPoint
class KeyBoardActivity : Hilt_KeyBoardActivity<ActivityKeyBoardBinding>(ActivityKeyBoardBinding::inflate) {
    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var adbUtil: AdbUtil

    /**
     * Set while InputWatcher's drain loop is sending keys; it is read and changed under that
     * watcher's mutex.
     */
    var isSending = false
    /**
     * Last text onTextChanged handled; the Roku paths diff against it.
     */
    var previousText: String = ""

    override fun setupViews() {
        initViews()
        setupTextBox()
    }

    private fun sendCommandToADB(command: String) {
        // Runs on the IO dispatcher so the shell send stays off the main thread; its outcome is
        // not reported back.
        lifecycleScope.launch(Dispatchers.IO) {
            adbUtil.shell.send(command)
        }
    }

    /**
     * Example: "abc" becomes "bc"; an empty string comes back unchanged.
     */
    fun String.dropFirstChar(): String =
        if (isNotEmpty()) drop(1) else this

    fun String.sanitize(): String {
        return this.replace("[^a-zA-Z0-9\\s]".toRegex(), "")
    }

    private fun initViews() {
        WindowInsetsHelper.applyEdgeToEdge(this)
        window.statusBarColor = getColor(R.color.background)
        window.navigationBarColor = getColor(R.color.background)
        lifecycleScope.launch {
            delay(200)
            binding.edtTextBox.showKeyboard()
        }

    }

    fun sendKeyCode(code: RemoteKeyCode) {
        when {
            // The Android TV takes its keys over the paired remote channel, as its panel sends them.
            DeviceTypes.isAndroidTv(configApp.connectedDevice) -> configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.sendKey(code)
            else -> {
                // Other devices get the key code's number in an adb input keyevent command.
                val command = "adb shell input keyevent ${code.number}"
                sendCommandToADB(command)
            }
        }

    }

    fun sendFireTvKey(tv: KeyPressKeyValuesFireTv) {
        // With no connected device the address is empty, giving a host of just ":5555".
        val command =
            "adb -s ${(configApp.connectedDevice?.ipAddress ?: "")}:5555 shell input dpad keyevent ${tv.value}"
        sendCommandToADB(command)
    }

    fun sendRokuBackspace() {
        // Port 8060 is Roku's External Control Protocol port; each call sends one backspace and
        // ignores the result.
        val request = RokuRequest(
            "http://${configApp.connectedDevice?.ipAddress}:8060",
            RokuKey.BACKSPACE.keyValue()
        )
        request.send(CommandCallback())
    }

    fun sendAdbBackspace() {
        val text = binding.edtTextBox.text.toString()
        text.dropFirstChar()
        if (DeviceTypes.isAndroidTv(configApp.connectedDevice)) {
            sendKeyCode(RemoteKeyCode.KEYCODE_DEL)
        }
    }

    fun sendStringLiteral(text: String) {
        Timber.tag("RokuRemote").d("Send string literal: $text")
        // The literal key's value with the text appended forms the request, so one call can send a
        // whole pasted string.
        val request = RokuRequest(
            "http://${configApp.connectedDevice?.ipAddress}:8060",
            RokuKey.LIT_.keyValue() + text
        )
        request.send(LiteralCallback())
    }

    private fun setupTextBox() {
        ViewClicks.setOnClick(binding.imgBack) {
            finish()
        }
        binding.edtTextBox.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                lifecycleScope.launch {
                    // The Android TV's delete goes once, from InputWatcher, which sees the text shrink.
                    if (DeviceTypes.isRoku(configApp.connectedDevice)) {
                        sendRokuBackspace()
                    }
                    delay(1400)
                }
            }
            // Returning false leaves the event to the text box, which still deletes the character
            // and so fires InputWatcher.
            false
        }
        binding.edtTextBox.addTextChangedListener(InputWatcher(this, binding))
    }
}
