/*
 * Marks url as Loading, runs VideoInfoExtractor on it and, when a VideoInfo comes back, forwards
 * it with the format list to extractFormats; a thrown exception, a null pair or a null info sends
 * the url to markUrlPending instead.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import tvcast.casttv.castchromecast.screencast.domain.model.extract_video.ExtractFormat
import unnamed.VideoInfo
import unnamed.VideoInfoExtractor

/**
 * Lấy thông tin video của url; lỗi hoặc không có thông tin thì đánh dấu url chờ.
 */
@Suppress("UNCHECKED_CAST")
suspend fun extractLinkUrlCoroutine(
    activity: WebActivity,
    url: String,
    autoCast: Boolean,
) {
    // Loading is written first so the map shows work in progress before extraction starts.
    activity.extractedUrls[url] = ExtractState.Loading
    val dv = try {
        VideoInfoExtractor().extract(url) as Pair<*, *>
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (dv == null) {
        activity.markUrlPending(url)
        return
    }
    val videoInfo = dv.first as VideoInfo?
    if (videoInfo == null) {
        activity.markUrlPending(url)
        return
    }
    activity.extractFormats(url, videoInfo, dv.second as ArrayList<ExtractFormat>, autoCast)
}
