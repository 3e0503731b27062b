package tvcast.casttv.castchromecast.screencast.feature

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.common.App

/** The application under test. */
val app: App get() = RuntimeEnvironment.getApplication() as App

/** Runs what the main thread has queued (coroutines, posted starts, Rx main-thread emissions). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A user's tap: later than the app's double-tap guard (500 ms), then what it queued. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    check(view.performClick()) { "no click listener on $view" }
    idle()
}

/** The next activity intent any part of the app started, unwrapped from a chooser. */
fun nextStarted(): Intent? {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    @Suppress("DEPRECATION")
    return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT) else intent
}
