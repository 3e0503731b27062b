/*
 * Suspending job that turns one page's extracted video data into a castable entry on the activity,
 * or marks the page URL pending when nothing usable turns up. It takes one of three paths in
 * order. YouTube pages go by the video id resolved from pageUrl. An empty formats list falls back
 * to videoInfo's own formats. Otherwise the first suitable entry of formats is used. The steps
 * that build the entry run inside withContext(Dispatchers.Main), while markUrlPending runs on
 * whatever dispatcher invokes the job.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.domain.model.extract_video.ExtractFormat
import unnamed.SizeFormatter
import unnamed.VideoIdResolver
import unnamed.VideoInfo

internal class HandleVideoInfoJob(
    private val isYoutube: Boolean,
    private val pageUrl: String,
    private val formats: List<ExtractFormat>,
    private val videoInfo: VideoInfo,
    private val activity: WebActivity
) {

    suspend operator fun invoke() {
        // On YouTube pages the formats list is never read, and a page whose video id cannot be
        // resolved is marked pending.
        if (isYoutube) {
            val videoId = VideoIdResolver().getVideoId(pageUrl)
            if (videoId != null) {
                val firstPart = VideoIdResolver().firstPart(videoId)
                val secondPart = VideoIdResolver().secondPart(videoId)
                withContext(Dispatchers.Main) {
                    createVideoInfoCoroutine(activity, videoInfo, secondPart, firstPart, pageUrl)
                }
            } else {
                activity.markUrlPending(pageUrl)
            }
            return
        }
        if (formats.isEmpty()) {
            // The local formats shadows the constructor property and holds a single chosen format
            // or null; a null or empty videoInfo.formats ends in markUrlPending.
            val formats = videoInfo.formats?.takeIf { it.isNotEmpty() }?.let { list ->
                val compatible = list.filter { it.container == "mp4" && it.url?.contains(".m3u8") == false }
                // Picks the largest frame area, e.g. 1920x1080 (2,073,600) wins over 1280x720
                // (921,600); on a tie the first entry is kept.
                compatible.maxByOrNull { it.width * it.height }
            }
            if (formats != null) {
                val url = formats.url
                if (url != null) {
                    withContext(Dispatchers.Main) {
                        createVideoInfoFallbackCoroutine(activity, videoInfo, url, pageUrl, formats)
                    }
                } else {
                    activity.markUrlPending(pageUrl)
                }
            } else {
                activity.markUrlPending(pageUrl)
            }
            return
        }
        // Uses the same filter as the fallback but takes the first match in list order, not the
        // largest.
        val format = formats.firstOrNull { it.container == "mp4" && it.url?.contains(".m3u8") == false }
        if (format != null) {
            val url = format.url
            if (url != null) {
                withContext(Dispatchers.Main) {
                    // Cache cap: at 10 or more entries the map is emptied wholesale, so the new
                    // entry then leaves just one.
                    if (activity.extractedUrls.size >= 10) {
                        activity.extractedUrls.clear()
                    }
                    // Defaults mean ExtractUrl gets non-null title and thumbnail strings.
                    val more = videoInfo.title ?: "Cast video"
                    val more2 = videoInfo.thumbnail ?: ""
                    val extractedVideo = WebActivity.ExtractState.ExtractUrl(more, more2, url, pageUrl, "mp4", SizeFormatter.format(format.filesize))
                    // Stored before reloadSubject fires, so a later lookup of extractedUrls by
                    // this page URL can find the entry.
                    activity.extractedUrls[pageUrl] = extractedVideo
                    activity.reloadSubject.onNext(Unit)
                    activity.updateVideoCast(extractedVideo, false)
                }
            } else {
                activity.markUrlPending(pageUrl)
            }
        } else {
            activity.markUrlPending(pageUrl)
        }
    }
}
