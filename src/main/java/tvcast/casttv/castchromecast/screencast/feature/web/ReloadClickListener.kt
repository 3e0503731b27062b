/*
 * Click handler that reloads the current page of the binding's web view; invoke forwards to click.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.View
import unnamed.CastWebViewBinding

internal class ReloadClickListener(
    private val binding: CastWebViewBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        click(p1)
    }

    fun click(view: View) {
        binding.webView.reload()
    }
}
