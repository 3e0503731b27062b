package tvcast.casttv.castchromecast.screencast.media

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver
import unnamed.CastFragment

/** The main screen's Cast tab: each entry passes premium, device and permission gates before its screen opens. */
@RunWith(RobolectricTestRunner::class)
class CastTabTest {

    /** Taps the Cast tab's entry at row (after the banner and the title: 2 photos, 7 camera). */
    private fun CastFragment.tap(row: Int): String? {
        // Goes through Media.tapRow, which scrolls the row into view and idles the main looper
        // before pressing it, so rows below the first screenful still have a view holder.
        Media.tapRow(binding.recyclerView, row)
        // nextStartedActivity takes the intent off the queue, so each read sees only starts since
        // the last one; null means the tap opened no screen, as when it only requested a
        // permission.
        return shadowOf(Media.app).nextStartedActivity?.component?.className
    }

    @Test
    fun notPremiumOpensThePaywall() {
        // With premium not set in this test, the first gate stops the Photo row at the purchase
        // screen.
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", Media.castTab().tap(2))
    }

    @Test
    fun noDeviceOpensTheDeviceSearch() {
        Media.app.prefs.premium().set(true) // test only: past the paywall
        // Premium is on but no TV is connected, so the device gate sends the same row to the
        // device search.
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity", Media.castTab().tap(2))
    }

    @Test
    fun photosAskForPermissionADenialOpensTheAppSettingsAndAGrantThePhotos() = Media.withTv(250) { tv -> // 127.0.0.250-252
        Media.app.prefs.premium().set(true)
        Media.connectDlna(tv)
        val tab = Media.castTab()
        // With a TV connected and READ_MEDIA_IMAGES not granted, the tap starts no screen and asks
        // the host activity for the permission instead.
        assertEquals(null, tab.tap(2))
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(AppDriver.mainScreen()).lastRequestedPermission.requestedPermissions[0])
        // The denial is handed straight to the fragment instead of going through a dialog, and a
        // denied result starts the system's app-details settings page.
        tab.onRequestPermissionsResult(456, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(Media.app).nextStartedActivity.action)

        // Once the permission is granted, the same tap passes every gate without a request and
        // opens the photos list at once.
        shadowOf(Media.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.photos.PhotosActivity", tab.tap(2))
    }

    @Test
    fun cameraAsksForTheCameraARefusalOpensTheAppSettingsAndAGrantTheCamera() = Media.withTv(250) { tv ->
        Media.app.prefs.premium().set(true)
        Media.connectDlna(tv)
        val tab = Media.castTab()
        assertEquals(null, tab.tap(7)) // banner, title, Photo, Video, Music, IPTV, Online images, Camera
        assertEquals(Manifest.permission.CAMERA, shadowOf(AppDriver.mainScreen()).lastRequestedPermission.requestedPermissions[0])

        // The camera entry answers a denial the same way as photos.
        tab.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(Media.app).nextStartedActivity.action)

        shadowOf(Media.app).grantPermissions(Manifest.permission.CAMERA)
        // Unlike photos, the camera screen opens only after a granted result is reported, and that
        // start is not immediate, so the looper is idled for a second before the intent is read.
        tab.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity", shadowOf(Media.app).nextStartedActivity.component?.className)
    }
}
