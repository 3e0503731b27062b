package tvcast.casttv.castchromecast.screencast.feature.web

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * Function0 trả SSLSocketFactory mặc định của HttpsURLConnection.
 */
object DefaultSslSocketFactoryGetter : () -> SSLSocketFactory {
    override fun invoke(): SSLSocketFactory =
        HttpsURLConnection.getDefaultSSLSocketFactory()
}
