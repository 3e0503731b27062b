package unnamed

import android.content.Context
import fi.iki.elonen.NanoHTTPD

/**
 * The cast screens' fallback server on a fixed port: serves the file at path under its own absolute
 * path as the URL path. start() binds the port (IOException when taken).
 */
class HttpServer(context: Context, port: Int, private val path: String) : NanoHTTPD(port) {

    override fun serve(session: IHTTPSession): Response =
        if (session.uri == path) FileServer.serveFile(java.io.File(path), session)
        else newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
}
