package unnamed

/** Finds the id of a YouTube video in a page URL and the addresses built from it. */
class VideoIdResolver {

    private val idPatterns = listOf(
        Regex("[?&]v=([A-Za-z0-9_-]{11})"),
        Regex("youtu\\.be/([A-Za-z0-9_-]{11})"),
        Regex("/(?:shorts|embed|live)/([A-Za-z0-9_-]{11})"),
    )

    /** The 11-character video id (watch?v=, youtu.be/, /shorts/, /embed/, /live/), or null. */
    fun getVideoId(url: String): String? =
        idPatterns.firstNotNullOfOrNull { it.find(url)?.groupValues?.get(1) }

    /** The address that is cast to the TV for this video. */
    fun firstPart(videoId: String): String = "https://www.youtube.com/watch?v=$videoId"

    /** The video's thumbnail. */
    fun secondPart(videoId: String): String = "https://i.ytimg.com/vi/$videoId/hqdefault.jpg"
}
