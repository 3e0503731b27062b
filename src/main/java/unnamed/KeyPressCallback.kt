package unnamed

/**
 * Receives the literal keypress results from sendKeyboard, and both hooks discard them.
 */
class KeyPressCallback : RokuCallback() {

    /**
     * Gets called when a response is received from an async Roku task.
     * @param result The AsyncRokuTask.Result type describing the result of the request.
     */
    override fun onResult(result: AsyncRokuTask.Result) {

    }



    override fun onRequestResult(rokuRequestType: RokuRequestType, result: AsyncRokuTask.Result) {

    }
}
