package unnamed

import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState

/** Connection state listener that does nothing. */
internal object ConnectStateIgnorer : (ConnectState) -> Unit {
    /**
     * The empty body drops every state, ERROR included, with no effect.
     */
    override fun invoke(state: ConnectState) {}
}
