/*
 * Serves as the status callback for photo casts; each reported status is ignored.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online

import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus

internal object CastStatusCallback : (CastStatus) -> Unit{
    override fun invoke(castStatus: CastStatus) {
    }

}
