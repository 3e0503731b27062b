package tvcast.casttv.castchromecast.screencast.common

import unnamed.Logger

/**
 * Installed as the global error handler in App.onCreate. Errors are only logged at debug level.
 */
object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.root.d("Error: $error")
    }
}
