/*
 * Runs a NanoHTTPD server that serves exactly one local file by its name and supports byte ranges
 * so a player can seek. Construction binds the port and starts serving at once. Each request goes
 * through serve, which sends the one matching path to serveFile and everything else to a 404.
 * serveFile is static and takes any file, so other servers can reuse it.
 */
package unnamed

import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Serves one file to the TV over HTTP, at /<file name> on the given port. The constructor starts
 * it and throws IOException when the port cannot be bound; stop() ends it.
 */
class FileServer(path: String, port: Int) : NanoHTTPD(port) {

    /**
     * Declared before the init block so it is assigned before start lets request threads call
     * serve.
     */
    private val file = File(path)

    init {
        start(SOCKET_READ_TIMEOUT, false)
    }

    override fun serve(session: IHTTPSession): Response =
        if (session.uri == "/" + file.name) serveFile(file, session) else notFound()

    companion object {
        /** The file with its type by extension; a "Range: bytes=a-b" request gets that part (206). */
        @JvmStatic
        fun serveFile(file: File, session: IHTTPSession): Response {
            if (!file.isFile) return notFound()
            val mime = getMimeTypeForFile(file.name)
            val length = file.length()
            // NanoHTTPD keys headers in lower case, and find takes only the first range, so
            // "bytes=0-9,20-29" serves 0-9.
            val range = Regex("bytes=(\\d*)-(\\d*)").find(session.headers["range"] ?: "")
            return try {
                if (range == null) {
                    newFixedLengthResponse(Response.Status.OK, mime, FileInputStream(file), length)
                        .apply { addHeader("Accept-Ranges", "bytes") }
                } else {
                    val (from, to) = range.destructured
                    // A suffix range counts from the end: with length 1000, "bytes=-300" starts at
                    // 700 and "bytes=-2000" clamps to 0.
                    val start = if (from.isEmpty()) maxOf(0L, length - (to.toLongOrNull() ?: 0L)) else from.toLong()
                    // An open end or a suffix runs to the last byte, and "bytes=100-5000" on 1000
                    // bytes ends at 999.
                    val end = if (from.isEmpty() || to.isEmpty()) length - 1 else minOf(to.toLong(), length - 1)
                    // "bytes=-" gives start 1000 past end 999, and "bytes=1200-" starts beyond the
                    // file; both get 416 with the total length.
                    if (start > end || start >= length) {
                        newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "")
                            .apply { addHeader("Content-Range", "bytes */$length") }
                    } else {
                        val input = FileInputStream(file).apply { skip(start) }
                        newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, input, end - start + 1).apply {
                            addHeader("Content-Range", "bytes $start-$end/$length")
                            addHeader("Accept-Ranges", "bytes")
                        }
                    }
                }
            } catch (e: IOException) {
                // FileNotFoundException from opening the stream is an IOException, so it also ends
                // up here as a 500.
                newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString())
            }
        }

        private fun notFound(): Response =
            newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
    }
}
