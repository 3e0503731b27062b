package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import unnamed.ExtractedVideoInfo

fun createVideoInfoCoroutine(
    activity: WebActivity,
    videoInfo: ExtractedVideoInfo,
    url: String,
    urlCast: String,
    pageUrl: String,
): ExtractState.ExtractedVideo {

    if (extractedUrlsOf(activity).size >= 10) {
        extractedUrlsOf(activity).clear()
    }

    val result = ExtractState.ExtractedVideo(
        title = videoInfo.title ?: "Cast video",
        thumbnail = videoInfo.thumbnailUrl ?: url,
        castUrl = urlCast,
        pageUrl = pageUrl,
        type = "mp4",
        size = null
    )

    extractedUrlsOf(activity)[pageUrl] = result

    reloadSubjectOf(activity).post(Unit)

    initVideoCastOf(activity, result, true)

    return result
}
