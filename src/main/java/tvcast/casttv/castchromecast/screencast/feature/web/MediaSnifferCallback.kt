/*
 * Sniffs media on a loaded page and records new image or video URLs in the activity's
 * extractedItems list, tagged with the page URL, then signals reloadSubject. Both found callbacks
 * trim the list first, skip URLs already present by urlCast, and wrap their work in
 * ToastUtils.runSafely. onSniffStarted applies SslConfig and onSniffFinished restores the
 * activity's saved sslSocketFactory as the HttpsURLConnection default, so the two must pair up.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import javax.net.ssl.HttpsURLConnection
import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import unnamed.MediaSniffer
import unnamed.SslConfig
import unnamed.ToastUtils

/**
 * Object MediaSniffer tạo trong onLoadResource của WebActivity.initWebUrl:
 * thêm ảnh/video tìm thấy vào danh sách của activity.
 */
class MediaSnifferCallback(
    private val activity: WebActivity,
    url: String,
    private val pageUrl: String,
    referer: String,
) : MediaSniffer(activity, url, pageUrl, referer) {

    override fun onImageFound(urlCanCast: String, name: String, page: String) {
        ToastUtils.runSafely {
            // Danh sách đầy (>= 10) thì bỏ 5 mục cũ nhất
            ToastUtils.runSafely {
                // Example: 12 items lose the five oldest at the front and 7 remain, then this one
                // may be added.
                if (activity.extractedItems.size >= 10) {
                    for (i in 0..4) {
                        if (activity.extractedItems.isNotEmpty()) {
                            activity.extractedItems.removeAt(0)
                        }
                    }
                }
            }
            // Duplicates are judged by urlCast only, so the same image seen again adds nothing and
            // triggers no reload.
            if (!activity.extractedItems.any { it.urlCast == urlCanCast }) {
                // When the blockWebp preference is on, .webp images are dropped; the return leaves
                // only the outer runSafely block.
                if (activity.configApp.prefs.blockWebp().get() && urlCanCast.endsWith(".webp")) {
                    return@runSafely
                }
                activity.extractedItems.add(
                    ExtractState.ExtractUrl(
                        title = name,
                        thumbnail = urlCanCast,
                        urlCast = urlCanCast,
                        url = pageUrl,
                        type = "png",
                        size = null,
                    )
                )
                activity.reloadSubject.onNext(Unit)
            }
        }
    }

    override fun onVideoFound(urlCanCast: String, name: String, page: String, size: String, type: String) {
        ToastUtils.runSafely {
            // Danh sách đầy (>= 10) thì bỏ 5 mục cũ nhất
            ToastUtils.runSafely {
                if (activity.extractedItems.size >= 10) {
                    for (i in 0..4) {
                        if (activity.extractedItems.isNotEmpty()) {
                            activity.extractedItems.removeAt(0)
                        }
                    }
                }
            }
            // Videos take their type and size from the sniffer, while images are always stored as
            // png with no size.
            if (!activity.extractedItems.any { it.urlCast == urlCanCast }) {
                activity.extractedItems.add(
                    ExtractState.ExtractUrl(
                        title = name,
                        thumbnail = urlCanCast,
                        urlCast = urlCanCast,
                        url = pageUrl,
                        type = type,
                        size = size,
                    )
                )
                activity.reloadSubject.onNext(Unit)
            }
        }
    }

    // Trả lại SSLSocketFactory mặc định đã lưu trong activity
    override fun onSniffFinished(result: Boolean) {
        HttpsURLConnection.setDefaultSSLSocketFactory(activity.sslSocketFactory)
    }

    override fun onSniffStarted() {
        SslConfig.apply()
    }
}
