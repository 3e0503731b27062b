/*
 * Implements the function that builds the preview screen's view binding from a LayoutInflater, so
 * it can be passed where a binding factory is expected.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online

import android.view.LayoutInflater
import tvcast.casttv.castchromecast.screencast.databinding.ActivityPreviewMediaOnlineBinding

internal object BindingInflater : (LayoutInflater) -> ActivityPreviewMediaOnlineBinding{
    override fun invoke(inflater: LayoutInflater): ActivityPreviewMediaOnlineBinding {
        return ActivityPreviewMediaOnlineBinding.inflate(inflater)
    }
}
