package tvcast.casttv.castchromecast.screencast

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.domain.model.Language
import tvcast.casttv.castchromecast.screencast.feature.app
import tvcast.casttv.castchromecast.screencast.feature.idle
import tvcast.casttv.castchromecast.screencast.feature.languge.LanguageActivity
import tvcast.casttv.castchromecast.screencast.feature.tap
import tvcast.casttv.castchromecast.screencast.feature.tutorial.TutorialActivity

/**
 * The README's start command: starts the manifest's launcher activity, then each activity the app
 * starts in turn, and prints every screen it reaches (its name and the texts it shows on screen),
 * then the TVs discovery found. It goes through the tutorial as a user does; on the language
 * screen it stops unless -Dstart.language=CODE (e.g. fr) says what to choose.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun run() {
        // -Dstart.imageSearch=URL points the app's image-search setting at a search service.
        System.getProperty("start.imageSearch")?.let { app.prefs.imageSearchUrl().set(it) }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent: Intent? = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)
        val screens = mutableListOf<String>()
        while (intent != null && screens.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val screen = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            screens += type.simpleName
            println("== ${type.simpleName}")
            texts(screen.window.decorView).distinct().forEach { println("   $it") }
            // The tutorial: Next on each page, then Get started.
            if (screen is TutorialActivity) while (!screen.isFinishing) tap(screen.binding.buttonContinue)
            val code = System.getProperty("start.language")
            if (screen is LanguageActivity && code != null) {
                val row = Language.values().indexOfFirst { it.language == code }
                tap(screen.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView)
                tap(screen.binding.viewDone)
            }
            intent = shadowOf(app).nextStartedActivity
        }
        // Android reports the default network to the callbacks registered for it; the app then
        // looks for TVs. Those that answer within 2 s are listed.
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        val deadline = System.currentTimeMillis() + 2_000
        while (app.configApp.devices.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
        val found = app.configApp.devices.joinToString { "${it.friendlyName} (${it.ipAddress})" }
        println("== TVs found so far: ${found.ifEmpty { "none" }}")
        assertTrue(screens.size >= 2)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.getGlobalVisibleRect(Rect()) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
