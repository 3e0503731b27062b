package unnamed

import java.util.concurrent.Executors

/**
 * Runs one ECP request off the calling thread (one at a time, in order, so typed letters arrive
 * in order) and tells the callback how it went, on the request thread.
 */
class AsyncRokuTask(private val block: RokuRequestBlock, private val callback: RokuCallback?) {

    /** Success with the TV's answer, or Failure with the error. */
    sealed class Result {
        class Success(val body: String) : Result()
        class Failure(val error: Exception) : Result()
    }

    fun execute(type: RokuRequestType) {
        worker.execute {
            val result = when (val r = RokuRequest(block, type).execute()) {
                is RokuRequest.Result.Success -> Result.Success(r.deliver())
                is RokuRequest.Result.Failure -> Result.Failure(r.exception())
            }
            callback?.onRequestResult(type, result)
            callback?.onResult(result)
        }
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "roku-task").apply { isDaemon = true } }
    }
}
