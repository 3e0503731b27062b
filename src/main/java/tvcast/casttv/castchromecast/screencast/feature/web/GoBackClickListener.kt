/*
 * Click handler that moves the web view back one history entry and refreshes the navigation
 * buttons; with no back history a click does nothing.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.View
import unnamed.CastWebViewBinding

internal class GoBackClickListener(
    private val binding: CastWebViewBinding,
    private val activity: WebActivity
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        click(p1)
    }

    fun click(view: View) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            activity.updateNavButtons()
        }
    }
}
