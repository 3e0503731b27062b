/*
 * Runs WebActivity against a com.sun HttpServer bound to a free loopback port; the server answers
 * fixed pages and media and records every request as "METHOD path". Nothing is rendered under
 * Robolectric, so loadPage calls loadWebPage and then fires onLoadResource on the WebView's client
 * for each resource. Tests that need the page-finished path call onProgressChanged with 100 by
 * hand. waitFor idles the main looper and really sleeps, because the app's fetches run on other
 * threads against the live server. Each activity built is kept in screens and torn down after the
 * test, before the server stops.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.Web
import tvcast.casttv.castchromecast.screencast.feature.web.cast.CastWebActivity
import tvcast.casttv.castchromecast.screencast.media.Media

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /** Pages and media served on loopback; logs each request. */
    private val site = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Handler threads append to this list while the test thread reads it, so it must be a
     * concurrent list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system choose the port, so the base address is read back from the bound
     * address.
     */
    private val base get() = "http://127.0.0.1:${site.address.port}"

    /**
     * Contexts are registered before start(). In cats.html, the HLS source comes before the mp4,
     * and og:image is a relative path.
     */
    init {
        serve("/cats.html", "text/html", ("<html><head><title>t</title><meta property=\"og:title\" content=\"Cats\">" +
            "<meta property=\"og:image\" content=\"/thumb.jpg\"></head><body><video>" +
            "<source src=\"/media/cats.m3u8\" type=\"application/x-mpegURL\"><source src=\"/media/cat.mp4\" type=\"video/mp4\">" +
            "</video></body></html>").toByteArray())
        serve("/plain.html", "text/html", "<html><head><title>Plain</title></head><body>text</body></html>".toByteArray())
        // 2048 bytes is what later reads as "2.0 KB" (2048 / 1024).
        serve("/media/cat.mp4", "video/mp4", ByteArray(2048))
        serve("/media/photo.jpg", "image/jpeg", ByteArray(300))
        serve("/style.css", "text/css", "p{}".toByteArray())
        // Answers with status 500 while still sending a 10-byte body.
        serve("/broken.mp4", "video/mp4", ByteArray(10), code = 500)
        // The "together" test blocks five handlers on one latch until all five requests arrive; on
        // a single thread the first handler would wait out its 5 s alone.
        site.executor = Executors.newCachedThreadPool() // requests are answered side by side
        site.start()
    }

    /**
     * A HEAD request gets the real Content-Length set by hand, and -1 tells sendResponseHeaders
     * there is no body. For example, HEAD /media/cat.mp4 returns Content-Length 2048 and no bytes.
     */
    private fun serve(path: String, type: String, body: ByteArray, code: Int = 200) = site.createContext(path) { ex ->
        requests.add("${ex.requestMethod} ${ex.requestURI}")
        ex.responseHeaders.add("Content-Type", type)
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.add("Content-Length", body.size.toString())
            ex.sendResponseHeaders(code, -1)
        } else {
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.write(body)
        }
        ex.close()
    }

    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun closeScreensAndSite() {
        // Screens are paused, stopped and destroyed before the server stops, so no screen is still
        // fetching from a closed port.
        screens.forEach { it.pause().stop().destroy() }
        site.stop(0)
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Web.Google is the site extra, and its url is where forward falls back when there is nothing
     * ahead.
     */
    private fun open(): WebActivity = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra(WebActivity.EXTRA_TYPE_CAST_WEB, Web.Google)
    ).setup().also { screens.add(it) }.get()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The ten-second deadline is wall-clock time, because the work being waited on runs on
        // real threads.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each pass runs the main looper's queued work, then sleeps 20 ms so background
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Taps as a user does: clicks closer than 500 ms are dropped by the app, so time moves on first. */
    private fun tap(view: View) {
        // Moving the looper clock forward one second clears the 500 ms click guard before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns true only if a listener handled the click.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Loads a page as the WebView would and reports the resources it fetches. */
    private fun WebActivity.loadPage(path: String, vararg resources: String) {
        loadWebPage("$base$path")
        // Resources go through the same client the activity installed, just as the WebView would
        // report them.
        val client = shadowOf(binding.webView).webViewClient
        resources.forEach { client.onLoadResource(binding.webView, "$base$it") }
    }

    @Test
    fun addressBarLoadsOrSearchesAndTheNavigationButtonsWork() {
        val web = open()
        val view = shadowOf(web.binding.webView)
        web.binding.edtSearch.setText("$base/cats.html")
        web.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("$base/cats.html", view.lastLoadedUrl)
        web.binding.edtSearch.setText("funny cats")
        web.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Text that is not a URL becomes a search: the space in "funny cats" is encoded as %20
        // after GOOGLE_SEARCH_URL.
        assertEquals(WebActivity.GOOGLE_SEARCH_URL + "funny%20cats", view.lastLoadedUrl)

        // Without setCanGoBack(true), the back button would not call goBack.
        view.setCanGoBack(true)
        tap(web.binding.btnBack)
        assertEquals(1, view.goBackInvocations)
        tap(web.binding.btnForward) // nothing ahead: forward goes to the site's home page
        assertEquals(Web.Google.url, view.lastLoadedUrl)
        assertEquals(Web.Google.url, web.binding.edtSearch.text.toString())
        tap(web.binding.iconReload)
        assertEquals(1, view.reloadInvocations)
        tap(web.binding.iconClose)
        // The close icon empties the address bar.
        assertEquals("", web.binding.edtSearch.text.toString())
    }

    @Test
    fun videosAndImagesThePageLoadsFillTheCanCastSheet() {
        val web = open()
        web.loadPage("/plain.html", "/media/cat.mp4", "/style.css")
        // The mp4 is listed on its own, and only then is the open-link button enabled.
        waitFor("the video") { web.sheetDataCanCast.getItems().size == 1 && web.binding.btnOpenLink.isEnabled }
        Thread.sleep(1100) // the list refreshes at most once a second
        web.loadPage("/plain.html", "/media/photo.jpg")
        waitFor("the photo") { web.sheetDataCanCast.getItems().size == 2 }
        // Sorting by type puts "mp4" before "png", so the destructured pair is video first, then
        // photo.
        val (video, photo) = web.sheetDataCanCast.getItems().sortedBy { it.type }
        assertEquals("$base/media/cat.mp4" to "2.0 KB", video.urlCast to video.size)
        assertEquals("mp4", video.type)
        assertEquals("$base/media/photo.jpg", photo.urlCast)
        assertEquals("png", photo.type)

        tap(web.binding.btnOpenLink)
        val rows = web.sheetDataCanCast.binding.recyclerView
        waitFor("sheet rows") { rows.childCount == 2 }
        // Only the video row shows a size, taken from the 2048-byte body.
        val titles = (0..1).map { rows.getChildAt(it).findViewById<TextView>(tvcast.casttv.castchromecast.screencast.R.id.tvTitle).text.toString() }
        assertEquals(setOf("Tap to cast video • 2.0 KB", "Tap to cast photo"), titles.toSet())
    }

    @Test
    fun videosFoundTogetherAreAllListed() {
        // Round after round a page loads five clips at once and the site answers them at the same
        // moment; their long, alike addresses make each look through the found list take a while.
        val rounds = ConcurrentHashMap<String, CountDownLatch>()
        // The latch key is the file-name part before '-', which is the round number; "7-clip3.mp4"
        // gives "7". computeIfAbsent creates one latch of 5 per round, so the five answers go out
        // together, or after 5 s at the latest.
        site.createContext("/together/") { ex ->
            rounds.computeIfAbsent(ex.requestURI.path.substringAfterLast('/').substringBefore('-')) { CountDownLatch(5) }.run {
                countDown()
                await(5, TimeUnit.SECONDS)
            }
            ex.responseHeaders.add("Content-Type", "video/mp4")
            // Each clip is a 10-byte mp4 answer with status 200.
            ex.sendResponseHeaders(200, 10)
            ex.responseBody.write(ByteArray(10))
            ex.close()
        }
        val web = open()
        // A 20,000-character folder name makes every clip URL long and nearly the same as the
        // others.
        val folder = "/together/" + "x".repeat(20_000) + "/"
        for (round in 1..100) {
            val clips = (1..5).map { "$folder$round-clip$it.mp4" }
            web.loadPage("/plain.html", *clips.toTypedArray())
            // A round passes only when all five full URLs appear in extractedItems; 100 rounds
            // repeat the concurrent arrival.
            waitFor("round $round's five clips listed") { web.extractedItems.map { it.urlCast }.containsAll(clips.map { base + it }) }
        }
    }

    @Test
    fun aKnownPageIsReadForItsVideoAndTheBestFormatIsOffered() {
        val web = open()
        web.loadPage("/cats.html")
        // Progress 100 is what starts reading the page for its video.
        shadowOf(web.binding.webView).webChromeClient.onProgressChanged(web.binding.webView, 100)
        waitFor("video panel") { web.binding.layoutInfoVideoCast.visibility == View.VISIBLE }
        // The HLS source comes first in the page; the mp4 is what a TV can play.
        assertEquals("$base/media/cat.mp4", web.binding.textLinkCast.text.toString())
        // extractedUrls is keyed by page URL, and a found video is stored as ExtractUrl.
        val found = web.extractedUrls["$base/cats.html"] as WebActivity.ExtractState.ExtractUrl
        // The relative og:image is resolved against the page, and the size comes from the mp4's
        // 2048 bytes.
        assertEquals(listOf("Cats", "$base/thumb.jpg", "2.0 KB"), listOf(found.title, found.thumbnail, found.size))
        assertEquals("Cats" to "$base/media/cat.mp4", web.videoTitle to web.videoUrlCast)
    }

    @Test
    fun tappingAFoundVideoPassesTheGatesAndCastsItToTheTv() {
        val web = open()
        web.loadPage("/plain.html", "/media/cat.mp4")
        waitFor("item") { web.binding.btnOpenLink.isEnabled }
        tap(web.binding.btnOpenLink)
        val rows = web.sheetDataCanCast.binding.recyclerView
        waitFor("row") { rows.childCount == 1 }
        val shadow = shadowOf(web)

        // The same row is tapped three times, once past each gate in turn: the paywall, then the
        // device search, then the cast itself.
        tap(rows.getChildAt(0)) // not premium: the paywall opens
        // Only the last segment of the class name is compared.
        assertEquals("IAPActivity", shadow.nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        app.prefs.premium().set(true)
        tap(rows.getChildAt(0)) // no TV yet: the device search opens
        assertEquals("SearchDeviceActivity", shadow.nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))

        Media.withTv(200) { tv -> // 127.0.0.200-202
            Media.connectDlna(tv)
            tap(rows.getChildAt(0))
            val intent = shadow.nextStartedActivity
            assertEquals(CastWebActivity::class.java.name, intent.component!!.className)
            // The URL is passed to CastWebActivity under the "URL_CAST_VIDEO" extra, together with
            // the "IS_VIDEO" flag.
            assertEquals("$base/media/cat.mp4", intent.getStringExtra("URL_CAST_VIDEO"))
            assertTrue(intent.getBooleanExtra("IS_VIDEO", false))

            val cast = Robolectric.buildActivity(CastWebActivity::class.java, intent).setup().also { screens.add(it) }.get()
            waitFor("cast") { cast.binding.textStatus.text.toString() == "Playing on the TV" }
            Media.await { Media.actions(tv).size >= 2 } // Play follows the fetch
            assertEquals(listOf("SetAVTransportURI", "Play"), Media.actions(tv))
            // fetched takes a pattern, so the URL is escaped before it is passed.
            waitFor("the TV's fetch") { Media.fetched(tv, Regex.escape("$base/media/cat.mp4")).isNotEmpty() }
            // The TV's fetch got the full 2048 bytes with status 200 from this server.
            assertTrue(Media.fetched(tv, Regex.escape("$base/media/cat.mp4"))[0].endsWith("-> 200, 2048 bytes"))
            assertTrue("GET /media/cat.mp4" in requests)
            tap(cast.binding.cardViewStopCast)
            waitFor("the TV's Stop") { Media.actions(tv).last() == "Stop" }
        }
    }

    @Test
    fun aPageWithNothingToCastShowsNoItemsAndNoVideo() {
        val web = open()
        web.loadPage("/plain.html", "/style.css")
        shadowOf(web.binding.webView).webChromeClient.onProgressChanged(web.binding.webView, 100)
        val page = "$base/plain.html"
        // A key that is present with a null value means extraction finished and found nothing; a
        // missing key means it has not run yet.
        waitFor("extraction done") { web.extractedUrls.containsKey(page) && web.extractedUrls[page] == null }
        assertTrue("GET /style.css" in requests)
        assertTrue(web.sheetDataCanCast.getItems().isEmpty())
        // With no items, the open-link button stays disabled.
        assertFalse(web.binding.btnOpenLink.isEnabled)
        assertEquals(View.GONE, web.binding.layoutInfoVideoCast.visibility)
    }

    @Test
    fun aFailingResourceIsSkippedAndOnlyAFailingPageClearsTheWebViewHistory() {
        val web = open()
        web.loadPage("/plain.html", "/broken.mp4", "/media/photo.jpg")
        // Nothing listens on port 1, so this resource fails to connect.
        shadowOf(web.binding.webView).webViewClient.onLoadResource(web.binding.webView, "http://127.0.0.1:1/gone.mp4")
        waitFor("photo") { web.sheetDataCanCast.getItems().isNotEmpty() }
        assertTrue("GET /broken.mp4" in requests)
        // The 500 answer and the refused address are both left out; only the photo is listed.
        assertEquals(listOf("$base/media/photo.jpg"), web.sheetDataCanCast.getItems().map { it.urlCast })

        // The two requests differ only in isForMainFrame.
        fun request(mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$base/broken.mp4")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        }
        // An error on a subresource leaves the history untouched.
        shadowOf(web.binding.webView).webViewClient.onReceivedError(web.binding.webView, request(false), error)
        assertFalse(shadowOf(web.binding.webView).wasClearHistoryCalled())
        // An error on the main frame clears both the cache and the history.
        shadowOf(web.binding.webView).webViewClient.onReceivedError(web.binding.webView, request(true), error)
        assertTrue(shadowOf(web.binding.webView).wasClearCacheCalled())
        assertTrue(shadowOf(web.binding.webView).wasClearHistoryCalled())
    }
}
