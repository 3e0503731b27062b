/*
 * Click handler that moves the web view forward one history entry, or, when there is none, loads
 * the configured web URL and shows it in the search field.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.View
import unnamed.CastWebViewBinding

internal class GoForwardClickListener(
    private val binding: CastWebViewBinding,
    private val activity: WebActivity
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        click(p1)
    }

    fun click(view: View) {
        if (binding.webView.canGoForward()) {
            binding.webView.goForward()
            // Navigation buttons are refreshed only on this branch.
            activity.updateNavButtons()
        } else {
            activity.loadWebPage(activity.configApp.web.url)
            binding.edtSearch.setText(activity.configApp.web.url)
        }
    }
}
