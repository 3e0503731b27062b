package unnamed

import javax.inject.Inject

/**
 * The remote settings sync the main screen runs when it opens. execute fetches nothing and changes
 * nothing (it is not a stand-in of the Firebase Remote Config API), so the app keeps its built-in
 * defaults.
 */
class SyncRemoteConfig @Inject constructor() {
    fun execute(params: Unit) {}
}
