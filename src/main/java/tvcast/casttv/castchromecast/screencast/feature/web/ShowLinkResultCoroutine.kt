package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState

fun showLinkResultCoroutine(
    activity: WebActivity,
    extractedVideo: ExtractState,
    autoCast: Boolean,
) {
    initVideoCastOf(activity, extractedVideo as ExtractState.ExtractedVideo, autoCast)
}
