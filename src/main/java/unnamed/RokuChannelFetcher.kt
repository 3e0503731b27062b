package unnamed

import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Element

/** A channel (app) installed on a Roku: its name and the id /launch takes. */
data class RokuChannelInfo(val title: String, val appId: String)

/** Reads the channels installed on the Roku at rokuUrl ("http://IP:8060") from GET /query/apps. */
class RokuChannelFetcher(private val rokuUrl: String) {

    /** The installed channels; empty when the TV does not answer. */
    suspend fun fetch(): List<RokuChannelInfo> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("$rokuUrl/query/apps").openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                val doc = connection.inputStream.use {
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it)
                }
                val apps = doc.getElementsByTagName("app")
                (0 until apps.length).map { i ->
                    val app = apps.item(i) as Element
                    RokuChannelInfo(app.textContent.trim(), app.getAttribute("id"))
                }
            } finally {
                connection.disconnect()
            }
        }.getOrDefault(emptyList())
    }
}
