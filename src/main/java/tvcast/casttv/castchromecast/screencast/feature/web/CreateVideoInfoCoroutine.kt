/*
 * Turns extracted video info into an ExtractUrl keyed by page URL, stores it on the activity,
 * signals a reload, then hands it to updateVideoCast with true.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import unnamed.VideoInfo

fun createVideoInfoCoroutine(
    activity: WebActivity,
    videoInfo: VideoInfo,
    url: String,
    urlCast: String,
    pageUrl: String,
): ExtractState.ExtractUrl {

    // At 10 or more entries the whole map is emptied, leaving only this result afterwards.
    if (activity.extractedUrls.size >= 10) {
        activity.extractedUrls.clear()
    }

    val result = ExtractState.ExtractUrl(
        title = videoInfo.title ?: "Cast video",
        thumbnail = videoInfo.thumbnail ?: url,
        urlCast = urlCast,
        url = pageUrl,
        type = "mp4",
        size = null
    )

    activity.extractedUrls[pageUrl] = result

    activity.reloadSubject.onNext(Unit)

    activity.updateVideoCast(result, true)

    return result
}
