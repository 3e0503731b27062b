/*
 * Casts url only to a discovered player whose name equals the connected device's friendlyName,
 * then caches that player in repo.mediaController; losing any non-null player clears the cache.
 */
package unnamed

import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus

internal class DiscoveryListener(
    private val repo: RemoteFireTvRepositoryImpl,
    private val url: String,
    private val callback: (CastStatus) -> Unit
) : PlayerDiscovery.Listener {
    override fun discoveryFailure() {

    }

    override fun playerDiscovered(mediaPlayer: MediaController?) {
        // With no connected device, the discovered player is ignored and nothing is cast.
        val connectableDevice = App.app.configApp.connectedDevice
        if (connectableDevice == null) return
        val result = mediaPlayer?.takeIf { it.name == connectableDevice.friendlyName }
        result?.run {
            repo.cast(this, url, callback)
            repo.mediaController = mediaPlayer
        }
    }

    override fun playerLost(mediaPlayer: MediaController?) {
        if (mediaPlayer == null) return
        repo.mediaController = null
    }
}
