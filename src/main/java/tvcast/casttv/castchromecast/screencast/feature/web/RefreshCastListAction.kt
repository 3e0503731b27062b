/*
 * Rebuilds the castable list for the web view's current URL and updates the open-link button to
 * match. Items come from the extractedUrls entry for that URL, followed by every extractedItems
 * element whose url equals it.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import unnamed.ResourceIds
import tvcast.casttv.castchromecast.screencast.R

internal class RefreshCastListAction(
    private val activity: WebActivity
) : Function0<Unit> {

    override fun invoke() {
        // With no current URL the sheet and button keep their previous state.
        val url = activity.getBinding().webView.getUrl() ?: return
        val state = activity.extractedUrls[url]
        // A missing key or any non-ExtractUrl state adds nothing.
        val list = (state as? WebActivity.ExtractState.ExtractUrl)?.let { listOf(it) } ?: emptyList()
        val sheetData = activity.sheetDataCanCast
        val combined = ArrayList<WebActivity.ExtractState.ExtractUrl>().apply {
            addAll(list)
            addAll(
                activity.extractedItems.filter { it.url == url }
            )
        }
        sheetData.setItems(combined)
        val btnOpenLink = activity.getBinding().btnOpenLink
        // Enabled, with the active icon, only when the sheet now holds at least one item.
        btnOpenLink.setEnabled(activity.sheetDataCanCast.getItems().isNotEmpty())
        btnOpenLink.setImageResource(
            if (activity.sheetDataCanCast.getItems().isNotEmpty()) {
                R.drawable.ic_open_link_active
            } else {
                R.drawable.ic_open_link_inactive
            }
        )
    }
}
