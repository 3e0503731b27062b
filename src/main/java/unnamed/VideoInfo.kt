package unnamed

import tvcast.casttv.castchromecast.screencast.domain.model.extract_video.ExtractFormat

/**
 * What VideoInfoExtractor read from a page: its title, its thumbnail and the video sources the
 * page announces in its meta tags (og:video, with width and height).
 */
data class VideoInfo(
    val title: String?,
    val thumbnail: String?,
    val formats: List<ExtractFormat>?,
)
