package unnamed

import android.content.Context
import android.preference.PreferenceManager

/** Start-up work that App runs off the main thread. */
class StartupInitializer private constructor() {

    companion object {
        @JvmStatic
        val instance = StartupInitializer()
    }

    /** Loads the settings file, so the first read on the main thread does not wait for the disk. */
    fun initialize(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).all
    }
}
