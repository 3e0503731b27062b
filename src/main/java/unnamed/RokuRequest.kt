package unnamed

import android.content.Context
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * One Roku ECP request, in two forms: `RokuRequest(url, key).send(listener)` posts one keypress
 * off the calling thread (the keyboard's form), and `RokuRequest(context, block, type).execute()`
 * posts the request on the calling thread and returns Success or Failure (the remote's form).
 */
class RokuRequest private constructor(
    private val url: String,
    private val key: String,
    private val block: RokuRequestBlock?,
    private val type: RokuRequestType?
) {

    constructor(url: String, key: String) : this(url, key, null, null)

    constructor(context: Context, block: RokuRequestBlock, type: RokuRequestType) : this(block, type)

    internal constructor(block: RokuRequestBlock, type: RokuRequestType) : this(block.data.url, "", block, type)

    /** The outcome of execute(). */
    sealed class Result {
        /** The TV answered 2xx; deliver() gives its body. */
        class Success(private val body: String) : Result() {
            fun deliver(): String = body
        }

        /** The request failed or the TV answered an error. */
        class Failure(private val error: Exception) : Result() {
            fun exception(): Exception = error
        }
    }

    /** Posts the request now; never throws. */
    fun execute(): Result {
        val block = block ?: return Result.Failure(IllegalStateException("no request block"))
        return try {
            Result.Success(post(type!!.urlOf(block.data), block.body))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Sends the keypress off the calling thread; requests go out one at a time in the order they
     * were sent, so typed characters reach the TV in order. The key is URL-encoded, so a literal's
     * spaces and punctuation arrive as typed. The listener is called on that thread.
     */
    fun send(listener: ResultListener<Void>) {
        sender.execute {
            try {
                post("$url/keypress/${Uri.encode(key)}", null)
                listener.onSuccess(null)
            } catch (e: Exception) {
                listener.onError(e)
            }
        }
    }

    private companion object {
        const val TIMEOUT_MS = 5000
        val sender = Executors.newSingleThreadExecutor { r -> Thread(r, "roku-keypress").apply { isDaemon = true } }

        /** POSTs to the TV and returns the answer's body; an answer outside 2xx throws. */
        fun post(address: String, body: String?): String {
            val connection = URL(address).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.doOutput = true
                connection.outputStream.use { out -> body?.let { out.write(it.toByteArray()) } }
                val code = connection.responseCode
                if (code !in 200..299) throw IllegalStateException("Roku answered $code to $address")
                return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            } finally {
                connection.disconnect()
            }
        }
    }
}
