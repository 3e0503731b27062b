package unnamed

/** Receives the outcome of one request sent to the TV: onSuccess with its result, or onError. */
interface ResultListener<T> {
    fun onSuccess(t: T?)

    fun onError(ex: Exception)
}
