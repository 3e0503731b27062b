package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs `adb` command lines (a command written to commandInput runs once, in a shell) and publishes
 * what they print on outputData. The flags follow the connect sequence App drives: started once the
 * shell is ready, connected after `adb connect`, pending while `adb devices` lists the TV.
 */
@Singleton
class AdbUtil @Inject constructor() {

    val commandInput = MutableStateFlow("")

    private val output = MutableLiveData<String>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** Commands running now; the util is busy while any runs. */
    @Volatile
    private var running = 0
    private var started = false
    private var connected = false
    private var pending = false

    /** Lines given to shell.send, run one after the other. */
    private val sendQueue = Channel<String>(Channel.UNLIMITED)

    init {
        scope.launch {
            commandInput.filter { it.isNotBlank() }.collect { run(it) }
        }
        scope.launch {
            for (command in sendQueue) run(command)
        }
    }

    private fun run(command: String): String {
        synchronized(this) { running++ }
        val text = runCatching {
            val process = ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start()
            process.inputStream.bufferedReader().readText().also { process.waitFor() }
        }.getOrElse { it.toString() }
        synchronized(this) { running-- }
        output.postValue(text)
        return text
    }

    fun outputData(): LiveData<String> = output

    /** The connect sequence is done and a device answers. */
    fun isEnabled(): Boolean = connected && pending

    fun isBusy(): Boolean = running > 0

    fun isStarted(): Boolean = started

    fun setStarted(value: Boolean) {
        started = value
    }

    fun setConnected(value: Boolean) {
        connected = value
    }

    fun setPending(value: Boolean) {
        pending = value
    }

    /** Tells the callback, once, whether a shell can run commands here. */
    fun observeReady(callback: (Boolean) -> Unit) {
        scope.launch {
            val ready = runCatching { ProcessBuilder("sh", "-c", "true").start().waitFor() == 0 }
                .getOrDefault(false)
            callback(ready)
        }
    }

    /** The shell the keyboard and the Fire TV remote give their `adb` lines to. */
    val shell = Shell()

    inner class Shell {
        /** Runs the line after the lines sent before it, without waiting for it. */
        fun send(command: String) {
            sendQueue.trySend(command)
        }

        /** Runs the line now, on the calling thread, and returns what it printed. */
        fun execute(command: String): String = run(command)
    }
}
