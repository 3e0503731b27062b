/*
 * Covers the Cast tab's PDF entry and the screen-mirroring screen. The PDF tests pick a document
 * through ACTION_OPEN_DOCUMENT and hand the picker's result back to the host. They then check
 * whether the app turns each page into a PNG and opens the photo-cast screen with those files.
 * Shadow classes replace PdfRenderer and its pages: the renderer counts page objects and rejects
 * files without a PDF header, and pages draw nothing. UnreadableDocs gives no file descriptor. The
 * mirroring test expects a toast while nothing handles the cast settings intent, then a start of
 * that intent once something resolves it.
 */
package tvcast.casttv.castchromecast.screencast.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.TextView
import java.io.FileInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import standin.AppDriver.press
import standin.AppDriver.stopAll
import standin.StandInTv
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.feature.screen_mirror.ScreenMirrorActivity
import unnamed.CastFragment

/** A document provider whose files cannot be opened (openFile gives nothing). */
class UnreadableDocs : ContentProvider() {
    /**
     * Returning null leaves the app with no descriptor to read the document from.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    /**
     * Reports the PDF type, so the document looks like a PDF even though its contents can never be
     * read.
     */
    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/**
 * The phone's PDF renderer for tests (pdfium does not run under Robolectric): one page per "/Type /Page" object;
 * a file without the PDF header is refused as the renderer refuses a damaged one.
 */
@Implements(PdfRenderer::class)
class PageCountingPdfRenderer {
    /**
     * Robolectric injects the real PdfRenderer being shadowed, and openPage needs it to build a
     * Page bound to this document.
     */
    @RealObject
    private lateinit var realObject: PdfRenderer
    /**
     * The page count found during construction, which getPageCount returns.
     */
    private var pages = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // Reads the whole descriptor as ISO-8859-1, which maps each byte to one char, so any bytes
        // survive as text for the header and regex checks.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // Throws IOException from the constructor, as the real renderer does for a damaged file.
        if (!text.startsWith("%PDF-")) throw java.io.IOException("file not in PDF format or corrupted")
        // The \b keeps /Pages from matching, so a page-tree object is not counted; the two-page
        // test file gives 2.
        pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
    }

    @Implementation
    fun getPageCount() = pages

    /**
     * Calls Page's constructor by reflection, which reaches BlankPdfPage's shadow constructor, so
     * no native page is opened.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realObject), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() {}
}

/** A page of [PageCountingPdfRenderer]: draws nothing over the page background. */
@Implements(PdfRenderer.Page::class)
class BlankPdfPage {
    @Implementation
    fun __constructor__(document: PdfRenderer, index: Int) {}

    /**
     * Leaves the bitmap exactly as the app prepared it.
     */
    @Implementation
    fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}

    @Implementation
    fun close() {}
}

@RunWith(RobolectricTestRunner::class)
class PdfAndMirrorTest {

    /** Opens the main screen's Cast tab (premium, a TV connected), taps its PDF entry and hands the picker's result back. */
    private fun pickPdf(document: Uri): Pair<Activity, CastFragment> {
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        val tab = Media.castTab()
        val host = tab.requireActivity()
        Media.tapRow(tab.binding.recyclerView, 8) // banner, title, Photo..Camera, PDF

        // The tap starts the system picker for a result on the host. Its action and type are
        // checked, then the queue is cleared so later reads see only starts that follow the pick.
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals("application/pdf", pick.intent.type)
        shadowOf(host).clearNextStartedActivities()
        // Answering RESULT_OK with the document URI as data feeds the fragment's result handler as
        // a real picker would.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(document))
        return host to tab
    }

    /** After a second: no photo-cast screen was opened and the loading dialog is gone. */
    private fun assertNothingCastAndNoLoadingDialog(tab: CastFragment) {
        // A condition that never holds makes await idle the looper for the full second, which
        // gives background rendering time to finish or fail.
        Media.await(1000) { false }
        // Drains every started intent, so a photo-cast start anywhere in the queue is caught, not
        // only the latest one.
        val opened = generateSequence { shadowOf(Media.app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(false, opened.contains("tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity"))
        assertEquals(false, tab.loadingDialog.isAdded)
    }

    private val tv = StandInTv(253) // 127.0.0.253-255

    @After
    fun stopTv() = tv.stopAll()

    @Test
    @Config(shadows = [PageCountingPdfRenderer::class, BlankPdfPage::class])
    fun aPdfsPagesAreRenderedToImagesAndCastAsPhotos() {
        FakeMediaStore.install()
        // A PDF header and two /Type /Page objects are enough for the shadow renderer to report
        // two pages.
        val pdf = Media.file("two.pdf", 0).apply { writeText("%PDF-1.4\n3 0 obj <</Type /Page>> endobj\n4 0 obj <</Type /Page>> endobj\n%%EOF") }
        // The file is served through the fake media store, whose openFile opens the path stored in
        // _data.
        val (host, tab) = pickPdf(FakeMediaStore.add("files", pdf))

        var cast: Intent? = null
        // Rendering happens in the background, so the test polls for the next started intent and
        // keeps it.
        assertEquals(true, Media.await { shadowOf(Media.app).nextStartedActivity?.also { cast = it } != null })
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity", cast!!.component!!.className)
        val pages = cast!!.getStringArrayListExtra("LIST_IMAGE")!!
        // One PNG per page, numbered from 0, and each file is non-empty even though the blank page
        // draws nothing.
        assertEquals(listOf("pdf_page_0.png", "pdf_page_1.png"), pages.map { java.io.File(it).name })
        assertEquals(true, pages.all { java.io.File(it).length() > 0 })
        assertEquals(false, tab.loadingDialog.isAdded)
    }

    @Test
    @Config(shadows = [PageCountingPdfRenderer::class, BlankPdfPage::class])
    fun aDamagedPdfOpensNothingAndClosesTheLoadingDialog() {
        FakeMediaStore.install()
        // Without the %PDF- header, the shadow constructor throws as it would for a damaged file.
        val pdf = Media.file("damaged.pdf", 0).apply { writeText("not a pdf") }
        val (_, tab) = pickPdf(FakeMediaStore.add("files", pdf))
        assertNothingCastAndNoLoadingDialog(tab)
    }

    @Test
    fun anUnreadablePdfOpensNothing() {
        Robolectric.setupContentProvider(UnreadableDocs::class.java, "docs")
        // Here openFile returns null instead of the renderer throwing, and the test expects the
        // same result as for a damaged file.
        val (host, tab) = pickPdf(Uri.parse("content://docs/broken.pdf"))
        assertNothingCastAndNoLoadingDialog(tab)
    }

    @Test
    fun mirroringOpensTheSystemCastSettingsOrSaysItIsNotAvailable() {
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        val screen = Media.openFromCastTab<ScreenMirrorActivity>(0) // the mirroring banner
        assertEquals("Start mirroring", (screen.binding.startMirroringCardView.getChildAt(0) as TextView).text.toString())
        screen.binding.startMirroringCardView.press()
        // While nothing resolves the cast settings intent, the press only shows the not-available
        // toast and starts no screen.
        assertEquals(screen.getString(R.string.castNotAvailable), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // Registering a handler for the cast settings action makes the intent resolvable in
        // Robolectric's package manager, so the second press starts it.
        val settings = Intent("android.settings.CAST_SETTINGS")
        shadowOf(Media.app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
        })
        screen.binding.startMirroringCardView.press()
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }
}
