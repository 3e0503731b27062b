/*
 * Builds an ExtractUrl for a video whose format was chosen, keyed by the given url rather than a
 * page URL; size comes from SizeFormatter on the format's filesize, a missing thumbnail becomes
 * empty, and updateVideoCast gets false.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import tvcast.casttv.castchromecast.screencast.domain.model.extract_video.ExtractFormat
import unnamed.SizeFormatter
import unnamed.VideoInfo

/**
 * Tạo ExtractState.ExtractedVideo từ thông tin video và format đã chọn,
 * lưu vào extractedUrlsOf[url], làm mới danh sách rồi gọi [initVideoCastOf].
 */
fun createVideoInfoFallbackCoroutine(
    activity: WebActivity,
    videoInfo: VideoInfo,
    urlCast: String,
    url: String,
    format: ExtractFormat,
): ExtractState.ExtractUrl {
    // Reaching 10 entries empties the map, so the store restarts from this one result.
    if (activity.extractedUrls.size >= 10) {
        activity.extractedUrls.clear()
    }
    val extractedVideo = ExtractState.ExtractUrl(
        title = videoInfo.title ?: "Cast video",
        thumbnail = videoInfo.thumbnail ?: "",
        urlCast = urlCast,
        url = url,
        type = "mp4",
        size = SizeFormatter.format(format.filesize),
    )
    activity.extractedUrls[url] = extractedVideo
    activity.reloadSubject.onNext(Unit)
    activity.updateVideoCast(extractedVideo, false)
    return extractedVideo
}
