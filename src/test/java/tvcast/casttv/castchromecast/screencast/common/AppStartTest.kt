package tvcast.casttv.castchromecast.screencast.common

import org.robolectric.RuntimeEnvironment
import com.connectsdk.discovery.DiscoveryManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsInjectedWithDiscoveryRunningAndNotPremium() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.app)
        // Hilt_App injected the singletons App.onCreate uses.
        assertNotNull(app.configApp.prefs)
        assertSame(app.prefs, app.configApp.prefs)
        assertNotNull(app.iptvDao)
        assertNotNull(DiscoveryManager.getInstance())
        // No store here: the purchase state stays unpaid.
        assertFalse(app.prefs.premium().get())
    }
}
