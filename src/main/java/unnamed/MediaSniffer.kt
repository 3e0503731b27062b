package unnamed

import android.app.Activity
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

/**
 * Checks one resource a page loaded, on its own thread: asks the server for it and, from the
 * Content-Type it answers (or the file extension when the server only says octet-stream), reports
 * a video (with its size from Content-Length and its type) or an image, on the main thread (so
 * the finds of many sniffers land one at a time in the page's list). A resource the server
 * refuses or that cannot be reached is skipped. The page title is the name of what is found.
 */
abstract class MediaSniffer(
    private val activity: Activity,
    private val url: String,
    private val pageUrl: String,
    private val pageTitle: String,
) : Thread("MediaSniffer") {

    abstract fun onImageFound(urlCanCast: String, name: String, page: String)

    abstract fun onVideoFound(urlCanCast: String, name: String, page: String, size: String, type: String)

    abstract fun onSniffStarted()

    /** Called last, with true when the resource was a video or an image. */
    abstract fun onSniffFinished(result: Boolean)

    override fun run() {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return
        if (activity.isFinishing) return
        onSniffStarted()
        var found = false
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.setRequestProperty("Referer", pageUrl)
                val code = connection.responseCode
                if (code in 200..299) {
                    val contentType = connection.contentType?.substringBefore(';')?.trim()?.lowercase().orEmpty()
                    val extension = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
                        .substringAfterLast('.', "").lowercase()
                    val unknownType = contentType.isEmpty() || contentType == "application/octet-stream"
                    when {
                        contentType.startsWith("video/") || contentType in PLAYLIST_TYPES ||
                            (unknownType && extension in VIDEO_EXTENSIONS) -> {
                            found = true
                            val type = when {
                                extension in VIDEO_EXTENSIONS -> extension
                                contentType in PLAYLIST_TYPES -> "m3u8"
                                else -> contentType.substringAfter('/')
                            }
                            val size = SizeFormatter.format(connection.contentLengthLong)
                            activity.runOnUiThread { onVideoFound(url, pageTitle, pageUrl, size, type) }
                        }

                        contentType.startsWith("image/") || (unknownType && extension in IMAGE_EXTENSIONS) -> {
                            found = true
                            activity.runOnUiThread { onImageFound(url, pageTitle, pageUrl) }
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Timber.d("Resource not checked: $url ($e)")
        } finally {
            val result = found
            activity.runOnUiThread { onSniffFinished(result) }
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
        private val PLAYLIST_TYPES = setOf("application/x-mpegurl", "application/vnd.apple.mpegurl")
        private val VIDEO_EXTENSIONS = setOf("mp4", "m3u8", "webm", "mkv", "mov", "3gp")
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    }
}
