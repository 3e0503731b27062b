package tvcast.casttv.castchromecast.screencast.feature.web

import javax.net.ssl.HttpsURLConnection
import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity.ExtractState
import unnamed.MediaSniffer
import unnamed.SslConfig
import unnamed.ToastUtils
import unnamed.isTrue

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
        ToastUtils.safeRun {
            // Danh sách đầy (>= 10) thì bỏ 5 mục cũ nhất
            ToastUtils.safeRun {
                if (extractedItemsOf(activity).size >= 10) {
                    for (i in 0..4) {
                        if (extractedItemsOf(activity).isNotEmpty()) {
                            extractedItemsOf(activity).removeAt(0)
                        }
                    }
                }
            }
            if (!extractedItemsOf(activity).any { it.castUrl == urlCanCast }) {
                if (activity.getConfigApp().blockWebp().isTrue() && urlCanCast.endsWith(".webp")) {
                    return@safeRun
                }
                "Image found 2: UrlCanCast: $urlCanCast, Name: $name, View Url: $pageUrl"
                extractedItemsOf(activity).add(
                    ExtractState.ExtractedVideo(
                        title = name,
                        thumbnail = urlCanCast,
                        castUrl = urlCanCast,
                        pageUrl = pageUrl,
                        type = "png",
                        size = null,
                    )
                )
                reloadSubjectOf(activity).post(Unit)
            }
        }
    }

    override fun onVideoFound(urlCanCast: String, name: String, page: String, size: String, type: String) {
        ToastUtils.safeRun {
            // Danh sách đầy (>= 10) thì bỏ 5 mục cũ nhất
            ToastUtils.safeRun {
                if (extractedItemsOf(activity).size >= 10) {
                    for (i in 0..4) {
                        if (extractedItemsOf(activity).isNotEmpty()) {
                            extractedItemsOf(activity).removeAt(0)
                        }
                    }
                }
            }
            if (!extractedItemsOf(activity).any { it.castUrl == urlCanCast }) {
                "Video found 2: UrlCanCast: $urlCanCast, Name: $name, View Url: $pageUrl, Size: $size, Type: $type"
                extractedItemsOf(activity).add(
                    ExtractState.ExtractedVideo(
                        title = name,
                        thumbnail = urlCanCast,
                        castUrl = urlCanCast,
                        pageUrl = pageUrl,
                        type = type,
                        size = size,
                    )
                )
                reloadSubjectOf(activity).post(Unit)
            }
        }
    }

    // Trả lại SSLSocketFactory mặc định đã lưu trong activity
    override fun onSniffFinished(result: Boolean) {
        HttpsURLConnection.setDefaultSSLSocketFactory(sslFactoryOf(activity))
    }

    override fun onSniffStarted() {
        SslConfig.apply()
    }
}
