/*
 * Click handler that ends search editing: it hides the keyboard and drops focus from edtSearch,
 * then shows the reload icon in place of the search icon.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.View
import unnamed.CastWebViewBinding
import unnamed.hideKeyboard

internal class SearchFocusClickListener(
    private val binding: CastWebViewBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        click(p1)
    }

    fun click(view: View) {
        binding.edtSearch.hideKeyboard()
        binding.edtSearch.clearFocus()
        binding.iconReload.visibility = View.VISIBLE
        binding.iconSearch.visibility = View.GONE
    }
}
