/*
 * Zero-argument function object that returns the pairCodeFireTvDialog held by App.app on each
 * call.
 */
package unnamed

import tvcast.casttv.castchromecast.screencast.common.App

/** Supplies the app's shared PairCodeFireTvDialog. */
internal object DeviceRepositoryProvider : () -> PairCodeFireTvDialog {
    override fun invoke(): PairCodeFireTvDialog {
        return App.app.pairCodeFireTvDialog
    }
}
