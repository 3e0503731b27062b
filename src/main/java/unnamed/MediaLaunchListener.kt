/*
 * Reports a non-image cast as SUCCESS or ERROR through the caller's callback and stores the
 * LaunchSession on the repository, or clears it when the cast fails.
 */
package unnamed

import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus

class MediaLaunchListener(
    private val callback: (CastStatus) -> Unit,
    private val repository: RemoteRokuRepositoryImpl
) : MediaPlayer.LaunchListener {

    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject) {
        Timber.d("Displaying audio, video, iptv success")
        callback(CastStatus.SUCCESS)
        // The callback has already run by this point, so code in the callback still reads the old
        // session.
        repository.launchSession = launchObject.launchSession
    }

    override fun onError(error: ServiceCommandError) {
        Timber.d("Error displaying audio, video, iptv")
        callback(CastStatus.ERROR)
        repository.launchSession = null
    }
}
