package tvcast.casttv.castchromecast.screencast.feature.web

import unnamed.ResourceIds

internal class RefreshCastListAction(
    private val activity: WebActivity
) : Function0<Unit> {

    /**
     * Rebuilds the cast list for the page now shown, and does nothing when the WebView has no URL.
     */
    override fun invoke() {
        val url = activity.getBinding().webView.getUrl() ?: return
        val state = activity.extractedUrlsOf()[url]
        val list = (state as? WebActivity.ExtractState.Found)?.let { listOf(it) } ?: emptyList()
        val sheetData = activity.getSheetDataCanCast()
        // The cached Found entry for this URL comes first, then extracted items whose pageUrl
        // matches.
        val combined = ArrayList<WebActivity.ExtractState.Found>().apply {
            addAll(list)
            addAll(
                activity.extractedItemsOf().filter { it.pageUrl == url }
            )
        }
        sheetData.setItems(combined)
        val btnOpenLink = activity.getBinding().btnOpenLink
        // The open-link button is enabled and uses the active icon only when the list has items.
        btnOpenLink.setEnabled(activity.getSheetDataCanCast().getItems().isNotEmpty())
        btnOpenLink.setImageResource(
            if (activity.getSheetDataCanCast().getItems().isNotEmpty()) {
                ResourceIds.Drawable2.ic_open_link_active
            } else {
                ResourceIds.Drawable2.ic_open_link_inactive
            }
        )
    }
}
