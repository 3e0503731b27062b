package tvcast.casttv.castchromecast.screencast.feature.iptv

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until the condition holds (5 s at most). */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Lays the list out as a screen would, so its rows exist. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** A tap as a user makes it: after the views' double-tap guard (500 ms), then the main looper runs. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    check(view.performClick()) { "no click listener on $view" }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A loopback HTTP server answering GETs from a path -> bytes map (404 otherwise); it counts requests. */
class LoopbackServer(private val files: Map<String, ByteArray>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = files[exchange.requestURI.path]
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null) -1 else body.size.toLong())
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)
}
