package unnamed

/**
 * Callback for app launch requests.
 */
class RokuResponseCallback : RokuCallback() {
    /**
     * Gets called when a response is received from an async Roku task.
     * @param result The AsyncRokuTask.Result type describing the result of the request.
     */
    override fun onResult(result: AsyncRokuTask.Result) {

    }

    /**
     * Both hooks discard the result, so a channel launch gives the caller no status.
     */
    override fun onRequestResult(type: RokuRequestType?, result: AsyncRokuTask.Result?) {
    }
}
