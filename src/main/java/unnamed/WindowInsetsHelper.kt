package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** System bars of a screen: dark icons over the app's light bars, hiding, fitting. */
object WindowInsetsHelper {

    /** Dark status bar icons, readable over the screen's light top. */
    @JvmStatic
    fun applyStatusBarInsets(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }

    /** Dark navigation bar icons, readable over the screen's light bottom. */
    @JvmStatic
    fun applyNavigationBarInsets(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = true
    }

    /** Both bars. */
    @JvmStatic
    fun applyEdgeToEdge(activity: Activity) {
        applyStatusBarInsets(activity)
        applyNavigationBarInsets(activity)
    }

    @JvmStatic
    fun hideStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.statusBars())
    }

    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.navigationBars())
    }

    /** false lets the content draw behind the system bars. */
    @JvmStatic
    fun setDecorFitsSystemWindows(activity: Activity, fits: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, fits)
    }

    /** Height in px of the navigation bar over the screen; 0 while the window has no insets yet. */
    @JvmStatic
    fun navigationBarHeight(activity: Activity): Int =
        androidx.core.view.ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
}
