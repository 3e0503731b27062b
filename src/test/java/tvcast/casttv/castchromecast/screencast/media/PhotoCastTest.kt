package tvcast.casttv.castchromecast.screencast.media

import android.Manifest
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppDriver.connectTo
import standin.AppDriver.press
import standin.AppDriver.startAll
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.feature.photos.PhotosActivity
import tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity

@RunWith(RobolectricTestRunner::class)
class PhotoCastTest {

    @Test
    fun aTappedPhotoIsCastShrunkFromTheAppsServerAndTheNextOneOnSwipe(): Unit = Media.withTv(110) { tv -> // 127.0.0.110-112
        FakeMediaStore.install()
        // a.png is 1600 by 800 and gets shrunk (the test later expects 512 by 256, keeping its 2:1
        // ratio), while b.png is a small 300 by 300 square.
        val photos = listOf(Media.png("a.png", 1600, 800).path, Media.png("b.png", 300, 300).path)
        photos.forEach { FakeMediaStore.add("images", File(it)) }
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        shadowOf(Media.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Row 2 is Photo, after the banner and the title.
        val list = Media.openFromCastTab<PhotosActivity>(2)
        Media.await { list.photosAdapter.itemCount == 2 }
        val cells = list.binding.recyclerView // a grid of cells, three to a row
        // Equal tops mean the first two cells share a row, and a cell shorter than a third of the
        // list's height confirms a multi-row grid.
        assertEquals(cells.getChildAt(0).top, cells.getChildAt(1).top)
        assertTrue(cells.getChildAt(0).height < cells.height / 3)

        Media.tapRow(list.binding.recyclerView, 0)
        val controller = Media.startedScreen<PhotoCastActivity>()
        assertEquals(photos, controller.intent.getStringArrayListExtra("LIST_IMAGE"))
        assertEquals(0, controller.intent.getIntExtra("INDEX_IMAGE", -1))
        val screen = controller.get()
        assertEquals("Stop", (screen.binding.cardViewStopCast.getChildAt(0) as TextView).text.toString())
        assertEquals("Casting to " + Media.app.configApp.connectedDevice!!.friendlyName, screen.binding.textCastTarget.text.toString())
        // The pager's first child is a RecyclerView holding its pages, and the first page's image
        // fills the pager's width.
        val page = (screen.binding.viewPagerPreview.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(screen.binding.viewPagerPreview.width, page.findViewById<View>(R.id.imagePreview).width)

        // Each cast photo is served under the fixed name resized_temp.jpg, not its own name, so
        // every fetch matches this one pattern.
        val served = "http://127\\.0\\.0\\.1:\\d+/resized_temp\\.jpg"
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, served).size == 1 })
        Media.await { Media.actions(tv).size >= 2 } // Play follows the fetch
        // So far there are exactly these two actions: first the URI is set, then playback starts.
        assertEquals(listOf("SetAVTransportURI", "Play"), Media.actions(tv))
        val file = File(Media.app.cacheDir, "resized_temp.jpg")
        // The fetched byte count has to equal the cache file's length, which shows the TV received
        // the resized JPEG and not the original PNG.
        assertTrue(Media.fetched(tv, served)[0], Media.fetched(tv, served)[0].endsWith("-> 200, ${file.length()} bytes"))
        val resized = BitmapFactory.decodeFile(file.path)
        // 1600 by 800 scaled to 512 wide gives a height of 256, keeping the ratio.
        assertEquals(512, resized.width)
        assertEquals(256, resized.height)

        // The swipe moves the pager on to b.png, which leads to a second fetch under the same file
        // name.
        Media.swipeLeft(screen.binding.viewPagerPreview)
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, served).size == 2 })
        assertTrue(Media.fetched(tv, served)[1].contains("-> 200, "))
        assertEquals("b.png", screen.binding.textImageName.text.toString())
        Media.await { Media.actions(tv).size >= 4 } // the second Play lands before Stop is pressed
        // Stop is pressed only once four actions have arrived, so the last action recorded is
        // Stop.
        screen.binding.cardViewStopCast.press()
        assertTrue(tv.log().toString(), Media.await { Media.actions(tv).last() == "Stop" })
        controller.destroy()
    }

    @Test
    fun aFireTvPlaysEachPhotoInTurn(): Unit = Media.withTv(181) { tv -> // 127.0.0.181-188
        FakeMediaStore.install()
        listOf(Media.png("a.png", 300, 300), Media.png("b.png", 300, 300)).forEach { FakeMediaStore.add("images", it) }
        Media.app.prefs.premium().set(true) // test only: past the paywall
        tv.startAll()
        // This test connects through the Fire TV host instead of DLNA.
        connectTo(tv.fireTvHost())
        shadowOf(Media.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val list = Media.openFromCastTab<PhotosActivity>(1) // with a Fire TV the tab has no header row
        Media.await { list.photosAdapter.itemCount == 2 }
        Media.tapRow(list.binding.recyclerView, 0)
        val controller = Media.startedScreen<PhotoCastActivity>()
        val served = "http://127\\.0\\.0\\.1:\\d+/resized_temp\\.jpg"
        // Both photos reach the Fire TV as fetches of resized_temp.jpg, the second one only after
        // the swipe.
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, served).size == 1 })
        Media.swipeLeft(controller.get().binding.viewPagerPreview)
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, served).size == 2 })
        controller.destroy()
    }
}
