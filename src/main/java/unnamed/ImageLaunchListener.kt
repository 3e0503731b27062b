/*
 * Turns the Connect SDK's result for an image cast into a CastStatus for the caller and keeps the
 * resulting LaunchSession on the repository so it can be closed later.
 */
package unnamed

import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus

class ImageLaunchListener(
    private val callback: (CastStatus) -> Unit,
    private val repository: RemoteRokuRepositoryImpl
) : MediaPlayer.LaunchListener {

    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject) {
        Timber.d("Displaying image success")
        callback(CastStatus.SUCCESS)
        // The callback runs before this assignment, so the callback still sees the previous
        // launchSession.
        repository.launchSession = launchObject.launchSession
    }

    override fun onError(error: ServiceCommandError) {
        Timber.d("Error displaying image")
        callback(CastStatus.ERROR)
        repository.launchSession = null
    }
}
