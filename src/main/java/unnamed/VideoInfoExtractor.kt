/*
 * Pulls a page's video details out of its HTML with regular expressions, without a DOM parser.
 * extract downloads the page with fetchPage, then collects meta tags into a map keyed by property
 * or name, picks the title and thumbnail with fallbacks, builds at most one announced format from
 * the og:video keys, and gathers the video and source tag sources, sending each to sizeOf for a
 * HEAD request. The class keeps no state beyond its constants, so calls are independent. Every
 * call does blocking network I/O on the caller's thread.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import tvcast.casttv.castchromecast.screencast.domain.model.extract_video.ExtractFormat

/**
 * Reads a web page for the video it shows: the title and thumbnail from its meta tags (og:title,
 * og:image, else <title> and the video's poster), the sources announced as og:video (with their
 * width and height) and the sources of its <video> and <source> tags (with their size as the
 * server reports it).
 */
class VideoInfoExtractor {

    /**
     * first: the page's VideoInfo (its formats are the og:video sources); second: the <video> and
     * <source> sources in page order. Throws IOException when the page cannot be read.
     */
    fun extract(url: String): Pair<VideoInfo?, ArrayList<ExtractFormat>> {
        // IOException from fetchPage, for example on a non-2xx code, is not caught here and
        // reaches the caller.
        val html = fetchPage(url)
        val meta = HashMap<String, String>()
        META_TAG.findAll(html).forEach { tag ->
            val attrs = attributesOf(tag.value)
            // Keys are lowercased, so OG:Title and og:title land on one key; a tag without a key
            // or content is skipped.
            val key = (attrs["property"] ?: attrs["name"])?.lowercase() ?: return@forEach
            val content = attrs["content"] ?: return@forEach
            // The first tag wins, so with two og:image tags the earlier one is used.
            meta.putIfAbsent(key, content)
        }
        // Parsed once and reused, for the poster fallback and for the sources.
        val videoTags = VIDEO_TAG.findAll(html).map { attributesOf(it.value) }.toList()

        val title = meta["og:title"] ?: meta["twitter:title"]
            ?: TITLE_TAG.find(html)?.groupValues?.get(1)?.trim()?.let(::unescape)
        val thumbnail = (meta["og:image"] ?: meta["twitter:image"]
            ?: videoTags.firstNotNullOfOrNull { it["poster"] })?.let { absolute(url, it) }

        // Holds one entry or none; a missing or non-numeric width or height becomes 0.
        val announced = ArrayList<ExtractFormat>()
        (meta["og:video:secure_url"] ?: meta["og:video:url"] ?: meta["og:video"])?.let { src ->
            val source = absolute(url, src)
            announced.add(
                ExtractFormat(
                    container = containerOf(meta["og:video:type"], source),
                    url = source,
                    width = meta["og:video:width"]?.toIntOrNull() ?: 0,
                    height = meta["og:video:height"]?.toIntOrNull() ?: 0,
                )
            )
        }

        // Video tags come before source tags; blank and blob: sources are skipped.
        val sources = ArrayList<ExtractFormat>()
        (videoTags + SOURCE_TAG.findAll(html).map { attributesOf(it.value) })
            .forEach { attrs ->
                val src = attrs["src"]?.takeIf { it.isNotBlank() && !it.startsWith("blob:") } ?: return@forEach
                val source = absolute(url, src)
                // Compared after resolving, so the relative and absolute forms of one file count
                // once.
                if (sources.any { it.url == source }) return@forEach
                sources.add(
                    ExtractFormat(
                        container = containerOf(attrs["type"], source),
                        url = source,
                        filesize = sizeOf(source),
                    )
                )
            }
        // The VideoInfo is always built here, even when no field was found.
        return Pair(VideoInfo(title, thumbnail, announced), sources)
    }

    private fun fetchPage(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("User-Agent", USER_AGENT)
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            return connection.inputStream.use { input ->
                val page = ByteArrayOutputStream()
                val buffer = ByteArray(8 * 1024)
                // The cap is checked before each read, so the text can pass MAX_PAGE_BYTES by up
                // to one 8 KiB buffer; the rest of the page is dropped.
                while (page.size() < MAX_PAGE_BYTES) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    page.write(buffer, 0, read)
                }
                // Decoded as UTF-8 whatever charset the page declares.
                page.toString("UTF-8")
            }
        } finally {
            connection.disconnect()
        }
    }

    /** Content-Length of the source from a HEAD request; 0 when the server does not tell. */
    private fun sizeOf(source: String): Long = try {
        val connection = URL(source).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "HEAD"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // contentLengthLong is -1 when the length is unknown; coerceAtLeast turns that into 0.
            if (connection.responseCode in 200..299) connection.contentLengthLong.coerceAtLeast(0L) else 0L
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        0L
    }

    /**
     * Names are lowercased and values are unescaped; unquoted values don't match. With a repeated
     * name, the later value wins.
     */
    private fun attributesOf(tag: String): Map<String, String> =
        ATTRIBUTE.findAll(tag).associate { match ->
            match.groupValues[1].lowercase() to unescape(match.groupValues[3].ifEmpty { match.groupValues[4] })
        }

    /**
     * When resolving fails, the trimmed link is returned as it stands.
     */
    private fun absolute(base: String, link: String): String =
        try { URL(URL(base), link.trim()).toString() } catch (e: Exception) { link.trim() }

    private fun containerOf(type: String?, source: String): String? {
        // "video/mp4; codecs=x" gives mp4; a type with no slash gives "", which falls back to the
        // extension.
        val subtype = type?.substringAfter('/', "")?.substringBefore(';')?.trim()?.lowercase()
        return when {
            subtype.isNullOrEmpty() -> source.substringBefore('?').substringAfterLast('/')
                .substringAfterLast('.', "").lowercase().ifEmpty { null }
            subtype.contains("mpegurl") -> "m3u8"
            else -> subtype
        }
    }

    /**
     * &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
     */
    private fun unescape(text: String): String = text
        .replace("&quot;", "\"").replace("&#39;", "'").replace("&apos;", "'")
        .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")

    companion object {
        private const val TIMEOUT_MS = 10_000
        private const val MAX_PAGE_BYTES = 2 * 1024 * 1024
        private const val USER_AGENT = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Mobile"
        // Each tag pattern needs whitespace after the name and stops at the first '>', so a bare
        // <video> is not matched.
        private val META_TAG = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE)
        private val VIDEO_TAG = Regex("<video\\s[^>]*>", RegexOption.IGNORE_CASE)
        private val SOURCE_TAG = Regex("<source\\s[^>]*>", RegexOption.IGNORE_CASE)
        // DOT_MATCHES_ALL lets a title span lines; the lazy group stops at the first </title>.
        private val TITLE_TAG = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        // Group 1 is the name, group 3 a double-quoted value, group 4 a single-quoted one.
        private val ATTRIBUTE = Regex("([a-zA-Z_:][-a-zA-Z0-9_:.]*)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')")
    }
}
