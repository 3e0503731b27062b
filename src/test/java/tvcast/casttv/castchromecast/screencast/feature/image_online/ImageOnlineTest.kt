package tvcast.casttv.castchromecast.screencast.feature.image_online

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import com.connectsdk.device.ConnectableDevice
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.feature.iptv.LoopbackServer
import tvcast.casttv.castchromecast.screencast.feature.iptv.row
import tvcast.casttv.castchromecast.screencast.feature.iptv.tap
import tvcast.casttv.castchromecast.screencast.feature.iptv.waitUntil
import tvcast.casttv.castchromecast.screencast.media.Media

@RunWith(RobolectricTestRunner::class)
class ImageOnlineTest {

    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun answer(vararg links: String) =
        ("{\"items\":[" + links.joinToString(",") { "{\"link\":\"$it\"}" } + "]}").toByteArray()

    /** A search service on loopback answering from its files; the app's settings point at it. */
    private fun searchService(files: Map<String, ByteArray>) = LoopbackServer(files).also {
        App.app.prefs.imageSearchUrl().set(it.url("/"))
        App.app.prefs.imageSearchKey().set("test-key")
        App.app.prefs.imageSearchEngineId().set("test-cx")
    }

    private fun search(keyword: String) = Robolectric.buildActivity(ImageOnlineActivity::class.java).setup().get().apply {
        binding.edtSearch.setText(keyword)
        binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Before
    fun noEarlierResults() = ImageOnlineActivity.imageUrls.clear()

    @Test
    fun aKeywordFillsTheGridWithTheImagesFound() {
        searchService(mapOf("/customsearch/v1" to answer("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png"))).use { service ->
            val activity = search("red cats")
            waitUntil("results") { activity.imageOnlineAdapter.itemCount == 2 && activity.binding.progressBar.visibility == View.GONE }
            assertEquals(listOf("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png"), ImageOnlineActivity.imageUrls)
            assertEquals(View.GONE, activity.binding.viewEmpty.visibility)
            val query = service.requests.first()
            for (part in listOf("q=red%20cats", "searchType=image", "key=test-key", "cx=test-cx")) assertTrue(query, query.contains(part))
        }
    }

    @Test
    fun noResultAFailedSearchAnEmptyKeywordAndNoNetworkShowTheirMessages() {
        searchService(mapOf("/customsearch/v1" to "{}".toByteArray())).use { service ->
            val nothing = search("nothing")
            waitUntil("empty view") { nothing.binding.viewEmpty.visibility == View.VISIBLE }
            assertEquals(0, nothing.imageOnlineAdapter.itemCount)

            App.app.prefs.imageSearchUrl().set(service.url("/broken/"))
            val failed = search("cats")
            waitUntil("empty view after a failed search") { failed.binding.viewEmpty.visibility == View.VISIBLE }

            // Each search asks four times (one request per page start the screen loops over).
            waitUntil("both searches") { service.requests.size == 8 }
            val before = service.requests.size
            val blank = search("   ")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(View.GONE, blank.binding.progressBar.visibility)
            assertEquals(before, service.requests.size)

            val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(cm).setActiveNetworkInfo(null)
            val offline = search("cats")
            assertEquals(View.VISIBLE, offline.binding.textNetworkSearchOnline.visibility)
            assertEquals(offline.getString(R.string.please_check_network), offline.binding.textNetworkSearchOnline.text.toString())
        }
    }

    @Test
    fun aTapOpensThePreviewOfThatImageAfterThePremiumAndDeviceGates() {
        searchService(mapOf("/customsearch/v1" to answer("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png"))).use {
            val activity = search("cats")
            waitUntil("results") { activity.imageOnlineAdapter.itemCount == 2 }
            val second = activity.binding.recyclerView.row(1)
            fun nextScreen(): Intent {
                tap(second)
                return shadowOf(activity).nextStartedActivity
            }
            assertTrue(nextScreen().component!!.className.endsWith("IAPActivity"))
            App.app.prefs.premium().set(true)
            assertTrue(nextScreen().component!!.className.endsWith("SearchDeviceActivity"))
            App.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
            val preview = nextScreen()
            assertEquals(PreviewMediaOnlineActivity::class.java.name, preview.component!!.className)
            assertEquals(1, preview.getIntExtra("POSITION_IMAGE", -1))
        }
    }

    @Test
    fun thePreviewedImageIsDownloadedShrunkServedAndCastAndTheNextPageToo() {
        LoopbackServer(mapOf("/a.png" to png(1600, 800), "/b.png" to png(300, 600), "/c.png" to png(64, 64))).use { images ->
            ImageOnlineActivity.imageUrls.addAll(listOf(images.url("/a.png"), images.url("/b.png"), images.url("/c.png")))
            Media.withTv(210) { tv -> // 127.0.0.210-212
                Media.connectDlna(tv)
                val intent = Intent(RuntimeEnvironment.getApplication(), PreviewMediaOnlineActivity::class.java).putExtra("POSITION_IMAGE", 0)
                val preview = Robolectric.buildActivity(PreviewMediaOnlineActivity::class.java, intent).setup().get()

                val served = "http://127\\.0\\.0\\.1:\\d+/resized_temp\\.jpg"
                waitUntil("first image cast") { images.requests.contains("/a.png") && Media.fetched(tv, served).size == 1 }
                val resizedFile = File(preview.cacheDir, "resized_temp.jpg")
                assertTrue(Media.fetched(tv, served)[0], Media.fetched(tv, served)[0].endsWith("-> 200, ${resizedFile.length()} bytes"))
                val resized = BitmapFactory.decodeFile(resizedFile.path)
                assertEquals(512 to 256, resized.width to resized.height)

                preview.binding.viewPager.setCurrentItem(1, false)
                waitUntil("second image cast") { images.requests.contains("/b.png") && Media.fetched(tv, served).size == 2 }
                assertTrue(Media.fetched(tv, served)[1].contains("-> 200, "))
                // One cast per shown image.
                assertEquals(2, Media.actions(tv).count { it == "SetAVTransportURI" })
            }
        }
    }
}
