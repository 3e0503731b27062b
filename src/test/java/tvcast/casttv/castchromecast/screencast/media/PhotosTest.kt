package tvcast.casttv.castchromecast.screencast.media

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tvcast.casttv.castchromecast.screencast.feature.photos.PhotosActivity
import tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity

@RunWith(RobolectricTestRunner::class)
class PhotosTest {

    @Test
    fun listsThePhonesPicturesAndATapCastsThatOne() {
        FakeMediaStore.install()
        val a = Media.png("a.png", 10, 10)
        val b = Media.png("b.png", 10, 10)
        FakeMediaStore.add("images", a)
        FakeMediaStore.add("images", b)
        val screen = Robolectric.buildActivity(PhotosActivity::class.java).setup().get()
        Media.await { screen.photosAdapter.itemCount == 2 }

        Media.tapRow(screen.binding.recyclerView, 1)
        Media.await { shadowOf(screen).peekNextStartedActivity() != null }

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoCastActivity::class.java.name, started.component!!.className)
        assertEquals(listOf(a.path, b.path), started.getStringArrayListExtra("LIST_IMAGE"))
        assertEquals(1, started.getIntExtra("INDEX_IMAGE", -1))
    }
}
