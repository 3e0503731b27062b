package tvcast.casttv.castchromecast.screencast.media

import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity

@RunWith(RobolectricTestRunner::class)
class PhotoCastTest {

    @Test
    fun castsTheShrunkPhotoFromTheAppsServerAndTheNextOneOnSwipe(): Unit = Media.withTv(180) { tv -> // 127.0.0.180-182
        Media.connectDlna(tv)
        val photos = arrayListOf(Media.png("a.png", 1600, 800).path, Media.png("b.png", 300, 300).path)
        val intent = Intent(Media.app, PhotoCastActivity::class.java)
            .putStringArrayListExtra("LIST_IMAGE", photos).putExtra("INDEX_IMAGE", 0)
        val controller = Robolectric.buildActivity(PhotoCastActivity::class.java, intent).setup()
        assertEquals("Stop", (controller.get().binding.cardViewStopCast.getChildAt(0) as TextView).text.toString())

        val served = "http://127\\.0\\.0\\.1:\\d+/resized_temp\\.jpg"
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, served).size == 1 })
        assertEquals(listOf("SetAVTransportURI", "Play"), Media.actions(tv))
        val file = File(Media.app.cacheDir, "resized_temp.jpg")
        assertTrue(Media.fetched(tv, served)[0], Media.fetched(tv, served)[0].endsWith("-> 200, ${file.length()} bytes"))
        val resized = BitmapFactory.decodeFile(file.path)
        assertEquals(512, resized.width)
        assertEquals(256, resized.height)

        controller.get().binding.viewPagerPreview.setCurrentItem(1, false)
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, served).size == 2 })
        assertTrue(Media.fetched(tv, served)[1].contains("-> 200, "))
        assertEquals("b.png", controller.get().binding.textImageName.text.toString())
        controller.destroy()
    }
}
