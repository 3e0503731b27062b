package unnamed

import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus

/**
 * Handles casting a video URL to the Fire TV.
 * 
 * Strategy:
 * 1. If we already have a mediaController (from a previous discovery), use it directly.
 * 2. Otherwise, start player discovery and cast once the player is found.
 */
class CastUrlCoroutine(
    private val callback: (CastStatus) -> Unit,
    private val repo: RemoteFireTvRepositoryImpl,
    private val url: String
) {
    suspend fun run() {
        callback.invoke(CastStatus.CASTING)
        // Cleared before each cast so a flag left over from an earlier cast does not carry into
        // this one.
        repo.castRunning.set(false) // reset castRunning
        
        // A stored controller skips discovery. DiscoveryListener stores one when a matching player
        // appears and clears it when a player is lost.
        if (repo.mediaController != null) {
            // We already have a MediaPlayer reference (from auto-discovery)
            repo.cast(repo.mediaController!!, url, callback)
        } else {
            // Discover the player first, then cast the encoded URL
            repo.adbHelper.start(
                "amzn.thin.pl",
                DiscoveryListener(repo, repo.encodeUrl(url), callback)
            )
        }
    }
}
