package tvcast.casttv.castchromecast.screencast.media

import android.content.Intent
import android.widget.TextView
import com.connectsdk.device.ConnectableDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem
import tvcast.casttv.castchromecast.screencast.feature.videos.VideosActivity
import tvcast.casttv.castchromecast.screencast.feature.videos.cast.VideoCastActivity

@RunWith(RobolectricTestRunner::class)
class VideosTest {

    private fun video(name: String, folder: String) =
        FakeMediaStore.add("video", Media.file(name, 2048), mapOf("bucket_display_name" to folder, "duration" to 65_000L, "datetaken" to 1L))

    @Test
    fun listsAllVideosAndOneTabPerFolderAndGatesATap() {
        FakeMediaStore.install()
        video("a.mp4", "Camera"); video("b.mp4", "Movies")
        val screen = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        Media.await { screen.binding.tabLayout.tabCount == 3 }
        assertEquals(listOf("All videos", "Camera", "Movies"), (0 until 3).map { screen.binding.tabLayout.getTabAt(it)!!.text })
        Media.await { screen.videoItems.size == 2 }

        Media.tapRow(screen.binding.recyclerView, 1) // not premium
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", shadowOf(screen).nextStartedActivity.component!!.className)

        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        Media.tapRow(screen.binding.recyclerView, 1)
        Media.await { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(VideoCastActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("INDEX_IMAGE", -1))
        assertEquals(2, started.getParcelableArrayListExtra<VideoItem>("LIST_IMAGE")!!.size)
    }

    @Test
    fun castsTheServedVideoJoinsThePlayerAndItsControlsReachTheTv(): Unit = Media.withTv(190) { tv -> // 127.0.0.190-192
        FakeMediaStore.install()
        Media.connectDlna(tv)
        val items = arrayListOf(VideoItem(video("one.mp4", "Camera").toString(), 1000), VideoItem(video("two.mp4", "Camera").toString(), 1000))
        val intent = Intent(Media.app, VideoCastActivity::class.java).putExtra("LIST_IMAGE", items).putExtra("INDEX_IMAGE", 0)
        val controller = Robolectric.buildActivity(VideoCastActivity::class.java, intent).setup()
        val screen = controller.get()
        assertEquals("Stop", (screen.binding.cardViewStopCast.getChildAt(0) as TextView).text.toString())

        val one = "http://127\\.0\\.0\\.1:\\d+/one\\.mp4"
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, one).isNotEmpty() })
        assertTrue(Media.fetched(tv, one)[0], Media.fetched(tv, one)[0].endsWith("-> 200, 2048 bytes"))
        assertEquals(listOf("SetAVTransportURI", "Play"), Media.actions(tv))
        assertTrue(Media.await { screen.binding.playerView.player != null })

        Media.tap(screen.binding.imageNext)
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, "http://127\\.0\\.0\\.1:\\d+/two\\.mp4").isNotEmpty() })

        val before = Media.actions(tv).size
        Media.tap(screen.binding.imagePlay)
        assertTrue(tv.log().toString(), Media.await { Media.actions(tv).drop(before).any { it == "Play" || it == "Pause" } })
        controller.destroy()
    }
}
