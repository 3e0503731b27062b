package tvcast.casttv.castchromecast.screencast.media

import android.content.Intent
import android.graphics.BitmapFactory
import com.connectsdk.device.ConnectableDevice
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity

@RunWith(RobolectricTestRunner::class)
class PhotoCastTest {

    @Test
    fun castsTheShrunkPhotoFromTheAppsServerAndTheNextOneOnSwipe() {
        val tv = RecordingTv().install()
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        val photos = arrayListOf(Media.png("a.png", 1600, 800).path, Media.png("b.png", 300, 300).path)
        val intent = Intent(Media.app, PhotoCastActivity::class.java)
            .putStringArrayListExtra("LIST_IMAGE", photos).putExtra("INDEX_IMAGE", 0)
        val controller = Robolectric.buildActivity(PhotoCastActivity::class.java, intent).setup()

        assertTrue(Media.await { tv.fetched.size == 1 })
        assertTrue(tv.sent[0], tv.sent[0].matches(Regex("cast image/png http://127\\.0\\.0\\.1:\\d+/resized_temp\\.jpg")))
        assertEquals(200, tv.fetched[0].first)
        assertEquals("image/jpeg", tv.fetched[0].second)
        val resized = BitmapFactory.decodeFile(File(Media.app.cacheDir, "resized_temp.jpg").path)
        assertEquals(512, resized.width)
        assertEquals(256, resized.height)

        controller.get().binding.viewPagerPreview.setCurrentItem(1, false)
        assertTrue(Media.await { tv.fetched.size == 2 })
        assertEquals("b.png", controller.get().binding.textImageName.text.toString())
        controller.destroy()
    }
}
