package tvcast.casttv.castchromecast.screencast.media

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.connectsdk.device.ConnectableDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity
import unnamed.CastFragment

/** The Cast tab: each entry passes premium, device and permission gates before its screen opens. */
@RunWith(RobolectricTestRunner::class)
class CastTabTest {
    private lateinit var host: MusicActivity
    private lateinit var tab: CastFragment

    @Before
    fun openTab() {
        host = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        tab = CastFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the Cast tab's photo entry (after the banner and the title). */
    private fun tapPhotos(): String? {
        Media.tapRow(tab.binding.recyclerView, 2)
        return shadowOf(host).nextStartedActivity?.component?.className
    }

    @Test
    fun notPremiumOpensThePaywall() {
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", tapPhotos())
    }

    @Test
    fun noDeviceOpensTheDeviceSearch() {
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.app.configApp.attachDevice(null)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity", tapPhotos())
    }

    @Test
    fun noPermissionAsksForItAndADenialOpensTheAppSettings() {
        Media.app.prefs.premium().set(true)
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        assertEquals(null, tapPhotos())
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(host).lastRequestedPermission.requestedPermissions[0])

        tab.onRequestPermissionsResult(456, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(Media.app).nextStartedActivity.action)
    }

    @Test
    fun withPremiumDeviceAndPermissionThePhotosOpen() {
        Media.app.prefs.premium().set(true)
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        shadowOf(Media.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.photos.PhotosActivity", tapPhotos())
    }

    @Test
    fun cameraAsksForTheCameraARefusalOpensTheAppSettingsAndAGrantTheCamera() {
        Media.app.prefs.premium().set(true)
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        ShadowLooper.idleMainLooper() // the list for the attached TV (with IPTV) replaces the default one
        Media.tapRow(tab.binding.recyclerView, 7) // banner, title, Photo, Video, Music, IPTV, Online images, Camera
        assertEquals(Manifest.permission.CAMERA, shadowOf(host).lastRequestedPermission.requestedPermissions[0])
        shadowOf(host).clearNextStartedActivities() // the permission dialog

        tab.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(Media.app).nextStartedActivity.action)

        shadowOf(Media.app).grantPermissions(Manifest.permission.CAMERA)
        tab.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity", shadowOf(host).nextStartedActivity.component?.className)
    }
}
