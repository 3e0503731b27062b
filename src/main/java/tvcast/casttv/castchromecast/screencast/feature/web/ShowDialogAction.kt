package tvcast.casttv.castchromecast.screencast.feature.web

import unnamed.ActivityNavigator

internal class ShowDialogAction(
    private val activity: WebActivity
) : Function0<Unit> {

    /**
     * Reopens the cast screen for the current video URL and title, with the dialog hiding itself.
     */
    override fun invoke() {
        ActivityNavigator.startCastWebActivity(
            navigator = activity,
            videoUrl = activity.videoUrlCastOf(),
            title = activity.videoTitleOf(),
            autoHideDialog = true,
            onComplete = {}
        )
    }
}
