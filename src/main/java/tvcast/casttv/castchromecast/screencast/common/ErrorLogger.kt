/*
 * Logs each throwable at debug level, and App installs it as RxJava's error handler.
 */
package tvcast.casttv.castchromecast.screencast.common

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.d("Error: $error")
    }
}
