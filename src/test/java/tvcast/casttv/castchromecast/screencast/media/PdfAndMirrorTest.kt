package tvcast.casttv.castchromecast.screencast.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.connectsdk.device.ConnectableDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity
import tvcast.casttv.castchromecast.screencast.feature.screen_mirror.ScreenMirrorActivity
import unnamed.CastFragment

/** A document provider whose files cannot be opened (openFile gives nothing). */
class UnreadableDocs : ContentProvider() {
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PdfAndMirrorTest {

    @Test
    fun pdfEntryPicksADocumentAndAnUnreadableOneOpensNothing() {
        Robolectric.setupContentProvider(UnreadableDocs::class.java, "docs")
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        val host = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        val tab = CastFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
        Media.tapRow(tab.binding.recyclerView, 8) // banner, title, Photo..Camera, PDF

        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals("application/pdf", pick.intent.type)
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/broken.pdf")))
        Media.await(1000) { false }
        val opened = generateSequence { shadowOf(host).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(false, opened.contains("tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity"))
        assertEquals(false, tab.loadingDialog.isAdded)
    }

    @Test
    fun mirroringOpensTheSystemCastSettingsOrSaysItIsNotAvailable() {
        val screen = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup().get()
        Media.tap(screen.binding.startMirroringCardView)
        assertEquals(screen.getString(R.string.castNotAvailable), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        val settings = Intent("android.settings.CAST_SETTINGS")
        shadowOf(Media.app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
        })
        Media.tap(screen.binding.startMirroringCardView)
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }
}
