/*
 * Drives the videos screen end to end under Robolectric. It seeds the fake media store with two
 * videos in two folders, connects to the renderer that Media.withTv runs, and opens the screen
 * through the cast tab. It then checks that folders become tabs. A tap with premium off must lead
 * to the purchase screen, while the same tap with premium on must start the cast screen with the
 * tapped index and the whole list. Finally the renderer must fetch the file from the app's local
 * HTTP server and receive the expected transport actions in order.
 */
package tvcast.casttv.castchromecast.screencast.media

import android.Manifest
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppDriver.press
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem
import tvcast.casttv.castchromecast.screencast.feature.videos.VideosActivity
import tvcast.casttv.castchromecast.screencast.feature.videos.cast.VideoCastActivity

@RunWith(RobolectricTestRunner::class)
class VideosTest {

    /**
     * Adds one 2048-byte video in the given folder with a 65-second duration. Each call gives the
     * screen one row and, for a new folder, one tab, and the byte count is what the renderer's
     * fetch log must report below.
     */
    private fun video(name: String, folder: String) =
        FakeMediaStore.add("video", Media.file(name, 2048), mapOf("bucket_display_name" to folder, "duration" to 65_000L, "datetaken" to 1L))

    @Test
    fun listsVideosPerFolderCastsTheTappedOneAndItsControlsReachTheTv(): Unit = Media.withTv(103) { tv -> // 127.0.0.103-105
        FakeMediaStore.install()
        video("one.mp4", "Camera"); video("two.mp4", "Movies")
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        shadowOf(Media.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val screen = Media.openFromCastTab<VideosActivity>(3)
        Media.await { screen.binding.tabLayout.tabCount == 3 }
        // One "All videos" tab comes first, then one tab per folder in the order asserted: Camera
        // and Movies for the two videos added above.
        assertEquals(listOf("All videos", "Camera", "Movies"), (0 until 3).map { screen.binding.tabLayout.getTabAt(it)!!.text })
        Media.await { screen.videoItems.size == 2 }

        Media.app.prefs.premium().set(false) // test only: premium lapsed
        // The premium flag is read when the row is tapped, so with it off the tap starts the
        // purchase screen instead of casting.
        Media.tapRow(screen.binding.recyclerView, 0)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", Media.started().component!!.className)
        Media.app.prefs.premium().set(true)
        Media.tapRow(screen.binding.recyclerView, 0)
        val controller = Media.startedScreen<VideoCastActivity>()
        // Index 0 is the tapped row and the list carries both videos, which is what lets the next
        // button below move on to two.mp4.
        assertEquals(0, controller.intent.getIntExtra("INDEX_IMAGE", -1))
        assertEquals(2, controller.intent.getParcelableArrayListExtra<VideoItem>("LIST_IMAGE")!!.size)
        val cast = controller.get()
        assertEquals("Stop", (cast.binding.cardViewStopCast.getChildAt(0) as TextView).text.toString())

        // A regex, not a literal: the app's server listens on a port picked at run time, so only
        // the host and path are fixed.
        val one = "http://127\\.0\\.0\\.1:\\d+/one\\.mp4"
        // Waits up to 10 seconds, because the fetch only starts once the cast screen has handed
        // the URL to the TV; the TV's log is the failure message.
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, one).isNotEmpty() })
        assertTrue(Media.fetched(tv, one)[0], Media.fetched(tv, one)[0].endsWith("-> 200, 2048 bytes"))
        Media.await { Media.actions(tv).size >= 2 } // Play follows the fetch
        // Exactly these two actions, in this order, with nothing before or between them.
        assertEquals(listOf("SetAVTransportURI", "Play"), Media.actions(tv))
        assertTrue(Media.await { cast.binding.playerView.player != null })
        assertEquals("Connected to " + Media.app.configApp.connectedDevice!!.friendlyName, cast.binding.textDeviceName.text.toString())
        with(cast.binding) { Media.controls(imagePrevious, imagePreviousSkip, imagePlay, imageNextSkip, imageNext) }

        // Next moves to index 1, two.mp4, which the renderer must fetch in turn.
        cast.binding.imageNext.press()
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, "http://127\\.0\\.0\\.1:\\d+/two\\.mp4").isNotEmpty() })

        Media.await { Media.actions(tv).size >= 4 } // the second video's Play lands before the presses
        // Counting from here limits the play-button check to actions sent after the four already
        // logged.
        val before = Media.actions(tv).size
        cast.binding.imagePlay.press()
        // Either Play or Pause passes, since which one the toggle sends depends on the player's
        // state at the press.
        assertTrue(tv.log().toString(), Media.await { Media.actions(tv).drop(before).any { it == "Play" || it == "Pause" } })
        cast.binding.cardViewStopCast.press()
        // Stop must be the last logged action, so nothing is sent after it.
        assertTrue(tv.log().toString(), Media.await { Media.actions(tv).last() == "Stop" })
        // Destroyed inside the Media.withTv block, so the cast screen ends before the block
        // returns.
        controller.destroy()
    }
}
