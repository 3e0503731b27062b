package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.View
import unnamed.CastWebViewBinding

internal class HideVideoCastClickListener(
    private val binding: CastWebViewBinding,
    private val activity: WebActivity
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        click(p1)
    }

    /**
     * Hiding the panel also resets the extract-pending flag, so this is more than a visual change.
     */
    fun click(view: View) {
        binding.layoutInfoVideoCast.visibility = View.GONE
        activity.isExtractPending = false
    }
}
