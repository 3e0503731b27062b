/*
 * Casts a video found on the page now open in the web activity. It collects the extraction result
 * keyed by that page url and any extracted items with the same url, picks one, and passes it to
 * the activity's cast update.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.Web

class ExtractLinkAction(private val activity: WebActivity) : () -> Unit {

    override fun invoke() {
        val view = activity.binding.webView
        var s: String = view.url ?: return
        val item = activity.extractedUrls[s] as? WebActivity.ExtractState.ExtractUrl

        // The keyed result goes in first, so it wins over list items whenever both match.
        val videos = ArrayList(item?.let { listOf(it) } ?: emptyList())
        videos.addAll(activity.extractedItems.filter { it.url == s })

        // Pixabay links are never picked; otherwise the first one whose cast url matches a listed host
        val selectedVideo = videos.firstOrNull {
            activity.webItem != Web.PiXaBay && activity.resources
                .getStringArray(R.array.too)
                .any { v -> it.urlCast.contains(v) }
        } ?: return

        // The second argument tells the activity whether the page url counts as a TikTok url.
        activity.updateVideoCast(selectedVideo, activity.isTiktokUrl(s))
    }
}
