package tvcast.casttv.castchromecast.screencast.media

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.connectsdk.device.ConnectableDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.domain.model.Album
import tvcast.casttv.castchromecast.screencast.domain.model.Artist
import tvcast.casttv.castchromecast.screencast.domain.model.Audio
import tvcast.casttv.castchromecast.screencast.feature.detailalbum.DetailAlbumActivity
import tvcast.casttv.castchromecast.screencast.feature.detailartists.DetailArtistsActivity
import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity
import tvcast.casttv.castchromecast.screencast.feature.music.cast.MusicCastActivity

@RunWith(RobolectricTestRunner::class)
class MusicTest {

    private fun song(name: String, album: String, artist: String) = FakeMediaStore.add(
        "audio", Media.file(name, 4096), mapOf("album" to album, "artist" to artist, "duration" to 125_000L, "album_id" to 7L)
    )

    private fun started(screen: android.app.Activity): Intent {
        Media.await { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun songsAlbumsAndArtistsOpenTheirScreensPastTheGates() {
        FakeMediaStore.install()
        song("a.mp3", "Blue", "Ann"); song("b.mp3", "Blue", "Bob"); song("c.mp3", "Red", "Ann")
        val screen = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        Media.await { screen.songsFragment.songsAdapter.itemCount == 3 }
        assertEquals(listOf("Songs", "Albums", "Artists"), (0 until 3).map { screen.binding.tabLayout.getTabAt(it)!!.text })

        Media.tapRow(screen.songsFragment.binding.rvSongs, 0) // not premium
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", started(screen).component!!.className)
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.app.configApp.attachDevice(null)
        Media.tapRow(screen.songsFragment.binding.rvSongs, 0)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity", started(screen).component!!.className)
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        Media.tapRow(screen.songsFragment.binding.rvSongs, 2)
        val cast = started(screen)
        assertEquals(MusicCastActivity::class.java.name, cast.component!!.className)
        assertEquals(2, cast.getIntExtra("INDEX_AUDIO", -1))

        screen.binding.viewPager.currentItem = 1
        Media.await { screen.albumsFragment.albumItemAdapter.itemCount == 2 }
        Media.tapRow(screen.albumsFragment.binding.recyclerView, 0)
        val album = started(screen).getParcelableExtra<Album>("ALBUM_DATA")!!
        assertEquals("Blue" to 2, album.name to album.audios.size)

        screen.binding.viewPager.currentItem = 2
        Media.await { screen.artistsFragment.binding.recyclerView.adapter!!.itemCount == 2 }
        Media.tapRow(screen.artistsFragment.binding.recyclerView, 0)
        val artist = started(screen)
        assertEquals(DetailArtistsActivity::class.java.name, artist.component!!.className)
        assertEquals("Ann" to 2, artist.getParcelableExtra<Artist>("DATA_ARTISTS")!!.let { it.name to it.audios.size })
    }

    @Test
    fun albumTrackTapIsGatedThenCastsTheAlbum() {
        val art = Uri.parse("content://media/external/audio/albumart/7")
        val album = Album("Blue", listOf(Audio(Uri.parse("content://x/1"), "a", "Blue", "Ann", 1000, art), Audio(Uri.parse("content://x/2"), "b", "Blue", "Ann", 1000, art)))
        val intent = Intent(Media.app, DetailAlbumActivity::class.java).putExtra("ALBUM_DATA", album)
        val screen = Robolectric.buildActivity(DetailAlbumActivity::class.java, intent).setup().get()
        Media.tapRow(screen.binding.recyclerViewDetailAlbum, 1)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", started(screen).component!!.className)

        Media.app.prefs.premium().set(true)
        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        Media.tapRow(screen.binding.recyclerViewDetailAlbum, 1)
        val cast = started(screen)
        assertEquals(1, cast.getIntExtra("INDEX_AUDIO", -1))
        assertEquals(album.audios, cast.getParcelableArrayListExtra<Audio>("LIST_AUDIO"))
    }

    @Test
    fun artistTrackTapIsGatedThenCastsTheArtistsSongs() {
        val songs = listOf(Audio(Uri.parse("content://x/1"), "a", "Blue", "Ann", 1000, Uri.EMPTY), Audio(Uri.parse("content://x/2"), "c", "Red", "Ann", 2000, Uri.EMPTY))
        val intent = Intent(Media.app, DetailArtistsActivity::class.java).putExtra("DATA_ARTISTS", Artist("Ann", songs))
        val screen = Robolectric.buildActivity(DetailArtistsActivity::class.java, intent).setup().get()
        assertEquals("Ann", screen.binding.nameArtist.text.toString())
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.app.configApp.attachDevice(null)
        Media.tapRow(screen.binding.recyclerAudios, 1)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity", started(screen).component!!.className)

        Media.app.configApp.attachDevice(ConnectableDevice("127.0.0.9"))
        Media.tapRow(screen.binding.recyclerAudios, 1)
        val cast = started(screen)
        assertEquals(songs, cast.getParcelableArrayListExtra<Audio>("LIST_AUDIO"))
        assertEquals("c", screen.binding.nameMusicCast.text.toString())
    }

    @Test
    fun theStandInTvFetchesTheSongFromTheAppsServer() {
        FakeMediaStore.install()
        val uri = song("song.mp3", "Blue", "Ann")
        val tv = StandInTv(132) // 127.0.0.132-134
        try {
            System.setProperty("connectsdk.ssdp.target", "127.0.0.1:" + tv.start(0))
            Media.app.syncDevices()
            Media.await(10_000) { Media.app.configApp.devices.any { it.ipAddress == tv.dlnaHost() } }
            val dlna = Media.app.configApp.devices.first { it.ipAddress == tv.dlnaHost() }
            Media.app.configApp.attachDevice(dlna)
            val audio = Audio(uri, "song.mp3", "Blue", "Ann", 125_000, Uri.EMPTY)
            val intent = Intent(Media.app, MusicCastActivity::class.java).putExtra("LIST_AUDIO", arrayListOf(audio)).putExtra("INDEX_AUDIO", 0)
            val controller = Robolectric.buildActivity(MusicCastActivity::class.java, intent).setup()
            assertEquals("Stop", (controller.get().binding.cardViewStopCast.getChildAt(0) as TextView).text.toString())

            assertTrue(tv.log().toString(), Media.await(10_000) { tv.log().any { Regex("fetched http://127\\.0\\.0\\.1:\\d+/song\\.mp3 -> 200, 4096 bytes").containsMatchIn(it) } })
            // castMedia's success enables the controls and prepares the local player
            assertTrue(Media.await { controller.get().binding.imagePlay.isEnabled && controller.get().binding.playerView.player != null })
            assertEquals("Connected to " + dlna.friendlyName, controller.get().binding.deviceNameTop.text.toString())
            controller.destroy()
        } finally {
            tv.close()
            System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
        }
    }
}
