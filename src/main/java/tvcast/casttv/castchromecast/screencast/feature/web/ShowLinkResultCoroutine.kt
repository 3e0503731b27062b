/*
 * Casts the given state to ExtractUrl and passes it to updateVideoCast; any other ExtractState
 * throws ClassCastException.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState

fun showLinkResultCoroutine(
    activity: WebActivity,
    extractedVideo: ExtractState,
    autoCast: Boolean,
) {
    activity.updateVideoCast(extractedVideo as ExtractState.ExtractUrl, autoCast)
}
