/*
 * Mirrors typing in the activity's text box to the connected TV, with a separate path for each
 * device family. For Roku, onTextChanged compares the text with the activity's previousText and
 * sends literals. For Android TV, afterTextChanged queues the added characters, and processBuffer
 * sends one key from them every 1400 ms. Fire TV gets the whole sanitized text, and webOS gets
 * only the appended tail. The mutex guards the buffer, lastLength on the Android TV path and the
 * activity's isSending flag, so only one drain loop runs at a time.
 */
package tvcast.casttv.castchromecast.screencast.feature.keyboard

import android.text.Editable
import android.text.TextWatcher
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tvcast.casttv.castchromecast.screencast.databinding.ActivityKeyBoardBinding
import unnamed.DeviceTypes
import unnamed.KeyMappings
import timber.log.Timber

class InputWatcher(
    private val activity: KeyBoardActivity,
    private val binding: ActivityKeyBoardBinding
) : TextWatcher {
    /**
     * Length of the text already handled. The Android TV path updates it under the mutex; the
     * webOS path updates it directly on the calling thread.
     */
    private var lastLength = 0
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Characters typed but not yet sent to the Android TV; it is read and trimmed only while
     * holding the mutex.
     */
    private val buffer = StringBuilder()
    private val mutex = Mutex()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val currentText = s.toString()
        // Positive when the text grew and negative when it shrank, e.g. "ab" to "abcd" gives 2.
        val diff = currentText.length - activity.previousText.length

        when {
            // A field cleared of more than one character sends one Roku backspace per character it
            // held, so "abc" to "" sends three.
            currentText == "" && diff < -1 && DeviceTypes.isRoku(activity.configApp.connectedDevice) -> {
                val backspaceCount = activity.previousText.length - currentText.length
                repeat(backspaceCount) {
                    activity.sendRokuBackspace()
                }
                activity.previousText = currentText
            }

            // A jump of more than one character, such as a paste, goes as one literal: "ab" to
            // "abcd" sends "cd". The literal is the inserted range that onTextChanged reports, less
            // the replaced characters it starts with.
            diff > 1 && DeviceTypes.isRoku(activity.configApp.connectedDevice) -> {
                val stringLiteral = currentText.substring(start + before, start + count)
                activity.previousText = currentText
                activity.sendStringLiteral(stringLiteral)
            }

            else -> {
                // A change of one character: the last character is the candidate to send, or null
                // when the field is empty.
                var command =
                    if (currentText.isNotEmpty()) currentText.substring(currentText.length - 1) else null

                // Any shrink becomes BACKSPACE, which this branch never sends; the Roku backspace
                // comes from the activity's key listener.
                if (activity.previousText.length > currentText.length) {
                    command = "BACKSPACE"
                }
                activity.previousText = currentText

                // Only a Roku receives the typed character here, as a one-character literal: "ab"
                // to "abc" sends "c".
                if (command == null || command == "BACKSPACE") {
                } else {
                    if (DeviceTypes.isRoku(activity.configApp.connectedDevice)) {
                        activity.sendStringLiteral(command)
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

        if (DeviceTypes.isAndroidTv(activity.configApp.connectedDevice)) {
            val currentText = s.toString()
            val currentLength = currentText.length

            // The text and length are captured now but compared with lastLength only once the lock
            // is taken, so queued edits run one after another.
            scope.launch {
                mutex.withLock {
                    if (currentLength > lastLength && currentLength > 0) {
                        // Everything beyond the handled length is new: lastLength 2 and "abcd"
                        // append "cd" to the buffer.
                        val newCharacter = currentText.substring(lastLength)
                        buffer.append(newCharacter)
                        if (!activity.isSending) {
                            // processBuffer launches its own coroutine, which waits for this lock
                            // to be released, so calling it while holding the mutex does not
                            // deadlock.
                            processBuffer()
                        }
                    } else {
                        Timber.tag("Main12345").d("Deleted character")
                        if (DeviceTypes.isAndroidTv(activity.configApp.connectedDevice)) {
                            activity.sendKeyCode(RemoteKeyCode.KEYCODE_DEL)
                        }
                        // The 500 ms pause happens inside the lock, which holds back the next
                        // queued edit and any drain step.
                        delay(500)
                    }
                    lastLength = currentLength
                }
            }
        } else if (DeviceTypes.isFireTv(activity.configApp.connectedDevice)) {
            // Fire TV gets the whole field each time, stripped of everything but ASCII letters,
            // digits and whitespace, so "a-b!" goes as "ab".
            val text = with(activity) { s.toString().sanitize() }
            activity.configApp.getRepository(
                DeviceTypes.typeOf(
                    activity.configApp.connectedDevice
                )
            )?.sendText(text)
        }else if (DeviceTypes.isWebOs(activity.configApp.connectedDevice)){
            // webOS reads the box itself rather than s and sends only the appended tail:
            // lastLength 3 and "hello" send "lo". A shrink sends nothing but still lowers
            // lastLength.
            val currentLength = binding.edtTextBox.text.length
            if (currentLength > lastLength) {
                val newCharacter = binding.edtTextBox.text.toString().substring(lastLength)
                activity.configApp
                    .getRepository(DeviceTypes.typeOf(activity.configApp.connectedDevice))
                    ?.sendText(newCharacter)
            }
            lastLength = currentLength
        }
    }

    // Sends buffered characters one key at a time; the sending flag is always cleared on exit
    private fun processBuffer() {
        scope.launch {
            mutex.withLock {
                // Rechecked under the lock because another drain loop may have started between the
                // caller's check and this coroutine running.
                if (activity.isSending) return@launch
                activity.isSending = true
            }

            try {
                while (true) {
                    mutex.withLock {
                        if (buffer.isEmpty()) {
                            activity.isSending = false
                            return@launch
                        }
                        val nextChar = buffer[0]
                        buffer.deleteCharAt(0)

                        when {
                            DeviceTypes.isAndroidTv(activity.configApp.connectedDevice) -> {
                                // Matches the character case-insensitively against the mapping's
                                // keys. An unmapped character ends the loop through finally and
                                // leaves the rest of the buffer for the next processBuffer call.
                                val keyPair =
                                    KeyMappings.remoteKeyPairs().firstOrNull { (key, _) ->
                                        key.lowercase() ==
                                                nextChar.toString().lowercase()
                                    }
                                val keyCode = keyPair?.second ?: return@launch
                                activity.sendKeyCode(keyCode)
                            }

                            DeviceTypes.isFireTv(activity.configApp.connectedDevice) -> {
                                val keyPair =
                                    KeyMappings.fireTvKeyPairs().firstOrNull { (key, _) ->
                                        key.lowercase() ==
                                                nextChar.toString().lowercase()
                                    }
                                val keyCode = keyPair?.second ?: return@launch
                                activity.sendFireTvKey(keyCode)
                            }
                        }
                    }

                    // The 1400 ms gap sits outside the lock, so new characters can be appended
                    // while the next key waits.
                    delay(1400)
                }
            } finally {
                mutex.withLock {
                    activity.isSending = false
                }
            }
        }
    }
}
