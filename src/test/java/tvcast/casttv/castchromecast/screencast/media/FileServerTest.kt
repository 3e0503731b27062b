/*
 * Runs the app's two HTTP servers on real loopback sockets and reads from them with
 * HttpURLConnection, as a TV fetches cast media. FileServer serves one file by its name and
 * honours byte ranges. When its port is already taken, its constructor throws IOException.
 * HttpServer is then started on its own and serves the same file under its full filesystem path.
 */
package tvcast.casttv.castchromecast.screencast.media

import java.io.IOException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FileServer
import unnamed.HttpServer

/** The cast screens' file servers, as a TV reaches them. */
@RunWith(RobolectricTestRunner::class)
class FileServerTest {

    /**
     * Returns the status, the Content-Range header and the body. For codes of 400 and up the body
     * comes from errorStream, because inputStream throws for those codes.
     */
    private fun get(url: String, range: String? = null) = (URL(url).openConnection() as HttpURLConnection).run {
        range?.let { setRequestProperty("Range", it) }
        Triple(responseCode, getHeaderField("Content-Range"), (if (responseCode < 400) inputStream else errorStream).use { it.readBytes() })
    }

    @Test
    fun servesItsOneFileByNameWithRangesAndNothingElse() {
        val file = Media.file("clip.mp4", 1000)
        // Port 0 lets the system pick a free port, which is read back through listeningPort.
        val server = FileServer(file.path, 0)
        try {
            val base = "http://127.0.0.1:${server.listeningPort}"
            assertEquals(1000, get("$base/clip.mp4").third.size)
            // The range is inclusive, so bytes=10-19 returns ten bytes (indices 10 to 19 of the
            // 1000), and the header states the total size.
            val part = get("$base/clip.mp4", "bytes=10-19")
            assertEquals(206, part.first)
            assertEquals("bytes 10-19/1000", part.second)
            assertArrayEquals(file.readBytes().copyOfRange(10, 20), part.third)
            // Only the file's own name is served, so any other path gets 404.
            assertEquals(404, get("$base/other.mp4").first)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTakenPortFailsSoTheScreensFallBackToTheServerThatServesTheFullPath() {
        val file = Media.file("song.mp3", 300)
        // An open ServerSocket on a system-chosen port makes that port busy for the constructor,
        // and the use block frees it afterwards.
        ServerSocket(0).use { taken ->
            try {
                FileServer(file.path, taken.localPort)
                throw AssertionError("bound a taken port")
            } catch (expected: IOException) {
            }
        }
        // This server has to be started explicitly, and it is reached through the file's absolute
        // path, not just its name.
        val fallback = HttpServer(Media.app, 0, file.path)
        fallback.start()
        try {
            val served = get("http://127.0.0.1:${fallback.listeningPort}${file.path}")
            assertEquals(200, served.first)
            assertEquals(300, served.third.size)
        } finally {
            fallback.stop()
        }
    }
}
