package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import unnamed.ExtractedVideoInfo
import unnamed.VideoFormat
import unnamed.VideoInfoExtractor
import unnamed.dv9

/**
 * Lấy thông tin video của url; lỗi hoặc không có thông tin thì đánh dấu url chờ.
 */
@Suppress("UNCHECKED_CAST")
suspend fun extractLinkUrlCoroutine(
    activity: WebActivity,
    url: String,
    autoCast: Boolean,
) {
    extractedUrlsOf(activity)[url] = ExtractState.LoadingState
    val dv = try {
        VideoInfoExtractor().extract(url) as dv9
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (dv == null) {
        markUrlPendingOf(activity, url)
        return
    }
    val videoInfo = dv.e() as ExtractedVideoInfo?
    if (videoInfo == null) {
        markUrlPendingOf(activity, url)
        return
    }
    extractFormatsOf(activity, url, videoInfo, dv.g() as ArrayList<VideoFormat>, autoCast)
}
