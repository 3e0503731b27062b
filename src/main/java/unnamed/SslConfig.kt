package unnamed

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/** TLS set-up of the connections the web screen opens to check a page's resources. */
object SslConfig {

    /**
     * Makes HttpsURLConnection use a fresh TLS context (the platform's trust store stays in force).
     * MediaSnifferCallback puts the activity's factory back when its check ends.
     */
    @JvmStatic
    fun apply() {
        val context = SSLContext.getInstance("TLS")
        context.init(null, null, null)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }
}
