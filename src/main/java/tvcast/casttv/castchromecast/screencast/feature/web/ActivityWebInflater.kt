package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.LayoutInflater
import unnamed.CastWebViewBinding

/**
 * Function1 dùng làm factory: layoutInflater -> ActivityWebBinding cho WebActivity.
 */
object ActivityWebInflater : (LayoutInflater) -> CastWebViewBinding {
    override fun invoke(inflater: LayoutInflater): CastWebViewBinding {
        return CastWebViewBinding.inflate(inflater)
    }
}
