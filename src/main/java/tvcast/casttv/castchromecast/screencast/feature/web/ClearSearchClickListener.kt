/*
 * Click handler that empties the search field of the binding; invoke simply forwards to click,
 * ignoring the view.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.View
import unnamed.CastWebViewBinding

internal class ClearSearchClickListener(
    private val binding: CastWebViewBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        click(p1)
    }

    fun click(view: View) {
        binding.edtSearch.setText("")
    }
}
