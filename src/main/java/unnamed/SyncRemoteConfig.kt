package unnamed

import javax.inject.Inject

/**
 * Syncs the app's remotely tuned settings when the main screen opens. Firebase Remote Config is
 * not served to this build, so this is a no-op own class (not a stand-in of the Firebase API):
 * nothing is fetched and the app keeps its built-in defaults.
 */
class SyncRemoteConfig @Inject constructor() {
    fun execute(params: Unit) {}
}
