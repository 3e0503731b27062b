/*
 * Tests the online image screen against two loopback servers. One answers as the image search
 * service and the other serves PNG files, while the app is connected to StandInTv over DLNA. A
 * search fills the grid from the links in the answer's items. No results, a failed request, a
 * blank keyword and no network each show their own state. Tapping an image requires premium and
 * opens a preview. The preview downloads the image, shrinks it, serves it from a local server and
 * casts it to the TV. imageUrls is static on the activity, so it is cleared before every test.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppDriver.press
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.feature.iptv.LoopbackServer
import tvcast.casttv.castchromecast.screencast.feature.iptv.waitUntil
import tvcast.casttv.castchromecast.screencast.media.Media

@RunWith(RobolectricTestRunner::class)
class ImageOnlineTest {

    /**
     * Compresses a blank ARGB bitmap of the given size to PNG bytes, so each served image has
     * dimensions the asserts can check.
     */
    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Builds the JSON answer the screen parses. For the links "x" and "y" it gives
     * {"items":[{"link":"x"},{"link":"y"}]}.
     */
    private fun answer(vararg links: String) =
        ("{\"items\":[" + links.joinToString(",") { "{\"link\":\"$it\"}" } + "]}").toByteArray()

    /** A search service on loopback answering from its files; the app's settings point at it. */
    private fun searchService(files: Map<String, ByteArray>) = LoopbackServer(files).also {
        // The server's root becomes the search base URL. The key and engine id set here are later
        // looked for in the request query.
        App.app.prefs.imageSearchUrl().set(it.url("/"))
        App.app.prefs.imageSearchKey().set("test-key")
        App.app.prefs.imageSearchEngineId().set("test-cx")
    }

    /** The online image screen, opened from the Cast tab (premium, the stand-in DLNA TV connected). */
    private fun imageScreen(tv: StandInTv): ImageOnlineActivity {
        // Premium is set before the screen opens, because the Cast tab route requires it.
        App.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        return Media.openFromCastTab(6)
    }

    private fun ImageOnlineActivity.search(keyword: String) = apply {
        binding.edtSearch.setText(keyword)
        // Fires the IME search action, which runs the search just as the keyboard's search key
        // does.
        binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Before
    fun noEarlierResults() = ImageOnlineActivity.imageUrls.clear()

    @Test
    fun aKeywordFillsTheGridWithTheImagesFound(): Unit = Media.withTv(116) { tv -> // 127.0.0.116-118
        searchService(mapOf("/customsearch/v1" to answer("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png"))).use { service ->
            val activity = imageScreen(tv).search("red cats")
            // Loading counts as finished only when both items are in the adapter and the progress
            // bar is hidden again.
            waitUntil("results") { activity.imageOnlineAdapter.itemCount == 2 && activity.binding.progressBar.visibility == View.GONE }
            assertEquals(listOf("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png"), ImageOnlineActivity.imageUrls)
            assertEquals(View.GONE, activity.binding.viewEmpty.visibility)
            val query = service.requests.first()
            // The query must carry the keyword with its space encoded as %20, the image search
            // type, the key and the engine id. The failure message prints the whole query.
            for (part in listOf("q=red%20cats", "searchType=image", "key=test-key", "cx=test-cx")) assertTrue(query, query.contains(part))
        }
    }

    @Test
    fun noResultAFailedSearchAnEmptyKeywordAndNoNetworkShowTheirMessages(): Unit = Media.withTv(116) { tv ->
        searchService(mapOf("/customsearch/v1" to "{}".toByteArray())).use { service ->
            val screen = imageScreen(tv)
            screen.search("nothing")
            waitUntil("empty view") { screen.binding.viewEmpty.visibility == View.VISIBLE }
            assertEquals(0, screen.imageOnlineAdapter.itemCount)
            // Each search asks four times (one request per page start the screen loops over).
            waitUntil("the first search") { service.requests.size == 4 }

            // The new base points at a path the server has no file for, so the next search fails.
            // Its four requests bring the count to 8.
            App.app.prefs.imageSearchUrl().set(service.url("/broken/"))
            screen.search("cats")
            waitUntil("the failed search") { service.requests.size == 8 && screen.binding.progressBar.visibility == View.GONE }
            assertEquals(View.VISIBLE, screen.binding.viewEmpty.visibility)

            // A blank keyword sends no request: the count stays at 8 and the progress bar stays
            // hidden.
            screen.search("   ")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(View.GONE, screen.binding.progressBar.visibility)
            assertEquals(8, service.requests.size)

            val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, the search shows the network message instead of sending a
            // request.
            shadowOf(cm).setActiveNetworkInfo(null)
            screen.search("cats")
            assertEquals(View.VISIBLE, screen.binding.textNetworkSearchOnline.visibility)
            assertEquals(screen.getString(R.string.please_check_network), screen.binding.textNetworkSearchOnline.text.toString())
        }
    }

    @Test
    fun aTappedImageIsPreviewedDownloadedShrunkServedAndCastAndTheNextTappedOneToo(): Unit = Media.withTv(116) { tv ->
        LoopbackServer(mapOf("/a.png" to png(1600, 800), "/b.png" to png(300, 600), "/c.png" to png(64, 64))).use { images ->
            searchService(mapOf("/customsearch/v1" to answer(images.url("/a.png"), images.url("/b.png"), images.url("/c.png")))).use {
                val activity = imageScreen(tv).search("cats")
                waitUntil("results") { activity.imageOnlineAdapter.itemCount == 3 }
                // Premium ends after the results have loaded, so the first tap on an image must
                // open the paywall instead of the preview.
                App.app.prefs.premium().set(false) // test only: premium lapsed
                Media.tapRow(activity.binding.recyclerView, 0)
                assertTrue(Media.started().component!!.className.endsWith("IAPActivity"))
                App.app.prefs.premium().set(true)
                Media.tapRow(activity.binding.recyclerView, 0)
                // The preview is started with the tapped row's position as POSITION_IMAGE.
                val preview = Media.startedScreen<PreviewMediaOnlineActivity>().get()
                assertEquals(0, preview.intent.getIntExtra("POSITION_IMAGE", -1))

                // Regex for the local URL that serves the shrunk image. The port changes from run
                // to run, so it is matched with \d+.
                val served = "http://127\\.0\\.0\\.1:\\d+/resized_temp\\.jpg"
                waitUntil("first image cast") { images.requests.contains("/a.png") && Media.fetched(tv, served).size == 1 }
                val resizedFile = File(preview.cacheDir, "resized_temp.jpg")
                // The byte count in the TV's fetch log must equal the cached file's length, so the
                // TV received the file that was written.
                assertTrue(Media.fetched(tv, served)[0], Media.fetched(tv, served)[0].endsWith("-> 200, ${resizedFile.length()} bytes"))
                val resized = BitmapFactory.decodeFile(resizedFile.path)
                // The 1600 by 800 image comes out at 512 by 256. That is a factor of 0.32 on both
                // sides, which keeps the 2:1 ratio.
                assertEquals(512 to 256, resized.width to resized.height)

                // The preview's pager takes no swipes: the next image is back in the grid.
                preview.binding.iconBack.press()
                // The preview finishes on its back icon, which returns to the grid.
                assertTrue(preview.isFinishing)
                // The second row must open the preview at position 1 and trigger a second download
                // and cast.
                Media.tapRow(activity.binding.recyclerView, 1)
                assertEquals(1, Media.startedScreen<PreviewMediaOnlineActivity>().get().intent.getIntExtra("POSITION_IMAGE", -1))
                waitUntil("second image cast") { images.requests.contains("/b.png") && Media.fetched(tv, served).size == 2 }
                // The second fetch only has to succeed; its byte count is not compared with a
                // file.
                assertTrue(Media.fetched(tv, served)[1].contains("-> 200, "))
                // One cast per shown image.
                assertEquals(2, Media.actions(tv).count { it == "SetAVTransportURI" })
            }
        }
    }
}
