/*
 * Action that calls DialogUtils.startCastWebActivity with the activity's videoUrlCast and
 * videoTitle, passing true and a no-op callback.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import unnamed.DialogUtils

internal class ShowDialogAction(
    private val activity: WebActivity
) : Function0<Unit> {

    override fun invoke() {
        DialogUtils.startCastWebActivity(
            activity,
            activity.videoUrlCast,
            activity.videoTitle,
            true
        ) {}
    }
}
