/*
 * Logs the outcome of a Roku string-literal request under the RokuRemote tag, with the exception
 * on failure.
 */
package tvcast.casttv.castchromecast.screencast.feature.keyboard

import timber.log.Timber
import unnamed.ResultListener

class LiteralCallback : ResultListener<Void> {
    override fun onSuccess(t: Void?) {
        Timber.tag("RokuRemote").d("Send string literal success")
    }

    override fun onError(ex: Exception) {
        Timber.tag("RokuRemote").d("Send string literal error: $ex")
    }
}
