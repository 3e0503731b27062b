package tvcast.casttv.castchromecast.screencast.domain.model.extract_video

/**
 * One playable source of a page's video: its container ("mp4", "webm", "m3u8"...), its URL, its
 * size in bytes (0 when the server does not say) and, when the page gives them, its pixel size.
 */
data class ExtractFormat(
    val container: String?,
    val url: String?,
    val filesize: Long = 0L,
    val width: Int = 0,
    val height: Int = 0,
)
