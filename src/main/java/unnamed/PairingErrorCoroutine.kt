/*
 * Reports ConnectState.ERROR to repo.connectCallback, as ConnectCoroutine does after a failed
 * connect.
 */
package unnamed

import tvcast.casttv.castchromecast.screencast.domain.model.ConnectState

class PairingErrorCoroutine(
    private val repo: RemoteFireTvRepositoryImpl
) {
    suspend fun run() {
        repo.connectCallback.invoke(ConnectState.ERROR)
    }
}
