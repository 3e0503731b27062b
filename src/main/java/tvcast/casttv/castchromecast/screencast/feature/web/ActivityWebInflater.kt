package tvcast.casttv.castchromecast.screencast.feature.web

import android.view.LayoutInflater
import tvcast.casttv.castchromecast.screencast.databinding.ActivityWebBinding

/**
 * Function1 dùng làm factory: layoutInflater -> ActivityWebBinding cho WebActivity.
 */
object ActivityWebInflater : (LayoutInflater) -> ActivityWebBinding {
    override fun invoke(inflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater)
    }
}
