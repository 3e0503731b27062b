package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * One Roku ECP keypress: `POST {url}/keypress/{key}`. The key is put in the path as given (the
 * keyboard writes a space as %20 itself).
 */
class RokuRequest(private val url: String, private val key: String) {

    /**
     * Sends the keypress off the calling thread; requests go out one at a time in the order they
     * were sent, so typed characters reach the TV in order. The listener is called on that thread.
     */
    fun send(listener: ResultListener<Void>) {
        sender.execute {
            try {
                val connection = URL("$url/keypress/$key").openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    connection.doOutput = true
                    connection.outputStream.close()
                    val code = connection.responseCode
                    if (code in 200..299) listener.onSuccess(null)
                    else listener.onError(IllegalStateException("Roku answered $code to keypress $key"))
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                listener.onError(e)
            }
        }
    }

    private companion object {
        const val TIMEOUT_MS = 5000
        val sender = Executors.newSingleThreadExecutor { r -> Thread(r, "roku-keypress").apply { isDaemon = true } }
    }
}
