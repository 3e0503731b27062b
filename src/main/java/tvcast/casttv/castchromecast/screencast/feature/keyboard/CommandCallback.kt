/*
 * Result listener that discards both outcomes; sendRokuBackspace hands it to RokuRequest.send.
 */
package tvcast.casttv.castchromecast.screencast.feature.keyboard

import unnamed.ResultListener

class CommandCallback : ResultListener<Void> {
    override fun onSuccess(t: Void?) {
    }

    override fun onError(ex: Exception) {
    }
}
