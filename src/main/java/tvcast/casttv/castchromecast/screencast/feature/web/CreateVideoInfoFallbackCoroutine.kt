package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import unnamed.ExtractedVideoInfo
import unnamed.FileSizeFormatter
import unnamed.VideoFormat

/**
 * Tạo ExtractState.ExtractedVideo từ thông tin video và format đã chọn,
 * lưu vào extractedUrlsOf[url], làm mới danh sách rồi gọi [initVideoCastOf].
 */
fun createVideoInfoFallbackCoroutine(
    activity: WebActivity,
    videoInfo: ExtractedVideoInfo,
    urlCast: String,
    url: String,
    format: VideoFormat,
): ExtractState.ExtractedVideo {
    if (extractedUrlsOf(activity).size >= 10) {
        extractedUrlsOf(activity).clear()
    }
    val extractedVideo = ExtractState.ExtractedVideo(
        title = videoInfo.title ?: "Cast video",
        thumbnail = videoInfo.thumbnailUrl ?: "",
        castUrl = urlCast,
        pageUrl = url,
        type = "mp4",
        size = FileSizeFormatter.format(format.contentLength),
    )
    extractedUrlsOf(activity)[url] = extractedVideo
    reloadSubjectOf(activity).post(Unit)
    initVideoCastOf(activity, extractedVideo, false)
    return extractedVideo
}
