package tvcast.casttv.castchromecast.screencast.media

import android.Manifest
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppDriver.press
import tvcast.casttv.castchromecast.screencast.domain.model.Album
import tvcast.casttv.castchromecast.screencast.domain.model.Artist
import tvcast.casttv.castchromecast.screencast.domain.model.Audio
import tvcast.casttv.castchromecast.screencast.feature.detailalbum.DetailAlbumActivity
import tvcast.casttv.castchromecast.screencast.feature.detailartists.DetailArtistsActivity
import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity
import tvcast.casttv.castchromecast.screencast.feature.music.cast.MusicCastActivity

@RunWith(RobolectricTestRunner::class)
class MusicTest {

    /**
     * Each song is a 4096-byte file in the audio table with album, artist, duration and album_id
     * columns, and all three songs share album_id 7.
     */
    private fun song(name: String, album: String, artist: String) = FakeMediaStore.add(
        "audio", Media.file(name, 4096), mapOf("album" to album, "artist" to artist, "duration" to 125_000L, "album_id" to 7L)
    )

    /** The Music screen, opened from the Cast tab (premium, the stand-in DLNA TV connected, songs a, b, c). */
    private fun musicScreen(tv: standin.StandInTv): MusicActivity {
        // install clears the shared static rows, so songs from an earlier test do not remain; it
        // has to run before the songs are added.
        FakeMediaStore.install()
        // Blue holds a and b and Red holds c; Ann has a and c and Bob has b. So the Albums and
        // Artists tabs each list two entries, with two tracks under Blue and two under Ann.
        song("a.mp3", "Blue", "Ann"); song("b.mp3", "Blue", "Bob"); song("c.mp3", "Red", "Ann")
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        shadowOf(Media.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // Row 4 is the Music entry, after the banner, the title, Photo and Video.
        val screen = Media.openFromCastTab<MusicActivity>(4)
        // Songs load in the background, so the test polls until all three are in the adapter.
        Media.await { screen.songsFragment.songsAdapter.itemCount == 3 }
        return screen
    }

    /** Shows the Music screen's tab at position as a user does, by tapping it. */
    private fun MusicActivity.tab(position: Int) = binding.tabLayout.getTabAt(position)!!.view.press()

    @Test
    fun aTappedSongIsCastAndTheStandInTvFetchesItFromTheAppsServer(): Unit = Media.withTv(100) { tv -> // 127.0.0.100-102
        val screen = musicScreen(tv)
        assertEquals(listOf("Songs", "Albums", "Artists"), (0 until 3).map { screen.binding.tabLayout.getTabAt(it)!!.text })
        Media.app.prefs.premium().set(false) // test only: premium lapsed
        // With premium off, the song tap starts the purchase screen instead of casting.
        Media.tapRow(screen.songsFragment.binding.rvSongs, 0)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", Media.started().component!!.className)

        Media.app.prefs.premium().set(true)
        Media.tapRow(screen.songsFragment.binding.rvSongs, 2)
        // Row 2 is c.mp3, so the cast screen receives INDEX_AUDIO 2.
        val controller = Media.startedScreen<MusicCastActivity>()
        assertEquals(2, controller.intent.getIntExtra("INDEX_AUDIO", -1))
        assertEquals("Stop", (controller.get().binding.cardViewStopCast.getChildAt(0) as TextView).text.toString())
        assertTrue(tv.log().toString(), Media.await(10_000) { Media.fetched(tv, "http://127\\.0\\.0\\.1:\\d+/c\\.mp3").any { it.endsWith("-> 200, 4096 bytes") } })
        // castMedia's success enables the controls and the seek bar and prepares the local player
        assertTrue(Media.await { controller.get().binding.imagePlay.isEnabled && controller.get().binding.seekBar.isEnabled && controller.get().binding.playerView.player != null })
        assertEquals("Connected to " + Media.app.configApp.connectedDevice!!.friendlyName, controller.get().binding.deviceNameTop.text.toString())
        with(controller.get().binding) { Media.controls(imagePrevious, imagePreviousSkip, imagePlay, imageNextSkip, imageNext) }
        controller.destroy()
    }

    @Test
    fun albumTrackTapIsGatedThenCastsTheAlbum(): Unit = Media.withTv(100) { tv ->
        val screen = musicScreen(tv)
        screen.tab(1)
        // The two album rows are Blue and Red.
        Media.await { screen.albumsFragment.albumItemAdapter.itemCount == 2 }
        Media.tapRow(screen.albumsFragment.binding.recyclerView, 0)
        val album = Media.startedScreen<DetailAlbumActivity>().get()
        // Row 0 is Blue, which is passed whole in ALBUM_DATA together with its two tracks.
        val blue = album.intent.getParcelableExtra<Album>("ALBUM_DATA")!!
        assertEquals("Blue" to 2, blue.name to blue.audios.size)

        Media.app.prefs.premium().set(false) // test only: premium lapsed
        // Row 1 of the album is its second track, b.mp3.
        Media.tapRow(album.binding.recyclerViewDetailAlbum, 1)
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity", Media.started().component!!.className)
        Media.app.prefs.premium().set(true)
        Media.tapRow(album.binding.recyclerViewDetailAlbum, 1)
        val cast = Media.started()
        // The cast screen gets the album's own track list, not the whole library, with an index of
        // 1 into that list.
        assertEquals(1, cast.getIntExtra("INDEX_AUDIO", -1))
        assertEquals(blue.audios, cast.getParcelableArrayListExtra<Audio>("LIST_AUDIO"))
    }

    @Test
    fun artistTrackTapCastsTheArtistsSongs(): Unit = Media.withTv(100) { tv ->
        val screen = musicScreen(tv)
        screen.tab(2)
        // Two artist rows, Ann and Bob, once loading finishes.
        Media.await { screen.artistsFragment.binding.recyclerView.adapter!!.itemCount == 2 }
        Media.tapRow(screen.artistsFragment.binding.recyclerView, 0)
        val artist = Media.startedScreen<DetailArtistsActivity>().get()
        val ann = artist.intent.getParcelableExtra<Artist>("DATA_ARTISTS")!!
        assertEquals("Ann" to 2, ann.name to ann.audios.size)
        assertEquals("Ann", artist.binding.nameArtist.text.toString())

        // The artist's second track is c.mp3, and premium is still on from musicScreen, so no
        // paywall comes first.
        Media.tapRow(artist.binding.recyclerAudios, 1)
        val cast: Intent = Media.started()
        assertEquals(MusicCastActivity::class.java.name, cast.component!!.className)
        assertEquals(ann.audios, cast.getParcelableArrayListExtra<Audio>("LIST_AUDIO"))
        // After the tap, the detail screen itself shows the tapped track's file name.
        assertEquals("c.mp3", artist.binding.nameMusicCast.text.toString())
    }
}
