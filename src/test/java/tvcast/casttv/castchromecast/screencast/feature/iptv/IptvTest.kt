/*
 * Robolectric tests drive the IPTV feature end to end: adding playlists by URL or from a picked
 * file, renaming and deleting them, and casting a channel to a StandInTv. Playlist bodies come
 * from a LoopbackServer, and results are read back through App.app.iptvDao, the screens' adapters
 * and the requests that the server or TV logged. Activities are built with Robolectric, and the
 * main looper is advanced through tap and waitUntil so that asynchronous work settles before each
 * assertion. Premium state and the connected device are set through prefs and Media before a
 * screen is opened, since the cast test shows a channel tap is gated on both. PickedFiles answers
 * name and size queries for files written to a cache folder, so the picked content URIs resolve to
 * real files.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import standin.AppDriver.stopAll
import standin.StandInTv
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist
import tvcast.casttv.castchromecast.screencast.feature.detailplaylist.DetailPlaylistActivity
import tvcast.casttv.castchromecast.screencast.feature.iptv.cast.CastIPTVActivity
import tvcast.casttv.castchromecast.screencast.media.Media
import unnamed.RenameIptvDialog

@RunWith(RobolectricTestRunner::class)
class IptvTest {

    /**
     * A getter, so App.app is read again on every use rather than captured when the test instance
     * is built.
     */
    private val dao get() = App.app.iptvDao

    /** The stored playlists (ids count from 1). */
    private fun playlists() = (1L..9L).mapNotNull { dao.findPlaylistById(it) }

    private fun m3u(vararg channels: String) =
        ("#EXTM3U\n" + channels.joinToString("") { "#EXTINF:-1,$it,Live\nhttp://127.0.0.1:9/${it.lowercase()}.m3u8\n" }).toByteArray()

    private val tv = StandInTv(124) // 127.0.0.124-126

    /**
     * Runs after every test, including those that never connect to tv.
     */
    @After
    fun stopTv() = tv.stopAll()

    /** The IPTV screen, opened from the main screen's Cast tab (premium, a TV connected). */
    private fun openIptv(): IPTVActivity {
        App.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        // Index 5 is the IPTV row, counting the six rows in the order the trailing comment lists
        // them.
        Media.tapRow(Media.castTab().binding.recyclerView, 5) // banner, title, Photo, Video, Music, IPTV
        // The activity is built from the intent the tab tap actually started, so it gets whatever
        // extras the main screen put there.
        return Robolectric.buildActivity(IPTVActivity::class.java, shadowOf(App.app).nextStartedActivity).setup().get()
    }

    /** Opens the add dialog, fills it and taps Add. */
    private fun IPTVActivity.add(url: String, name: String = "") = dialogAddIPTV.binding.run {
        etUrl.setText(url)
        etName.setText(name)
        tap(cardViewAddFile)
        // Hands back the dialog binding; current callers ignore it.
        this
    }

    private fun IPTVActivity.openAddDialog() {
        tap(binding.iconAdd)
        // Both checks are needed because the dialog's binding is read through its view, which
        // exists only after the fragment is added and created.
        waitUntil("add dialog") { dialogAddIPTV.isAdded && dialogAddIPTV.view != null }
    }

    private fun channelsOf(playlist: Playlist): List<String> {
        val detail = Robolectric.buildActivity(
            DetailPlaylistActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailPlaylistActivity::class.java).putExtra("ID_PLAYLIST", playlist.idPlaylist)
        ).setup().get()
        // Channel names come back in the adapter's order, which is what the order-sensitive
        // assertions compare.
        return detail.channelAdapter.items.map { it.nameChannel }
    }

    @Test
    fun addByUrlStoresTheChannelsUnderTheListAndTheListShowsThem() {
        LoopbackServer(mapOf("/a.m3u" to m3u("News", "Sports"), "/b.m3u" to m3u("Sports", "Movies"))).use { server ->
            val activity = openIptv()
            activity.openAddDialog()
            activity.add(server.url("/a.m3u"), "Morning")
            // The dialog must be gone before it is opened again; otherwise the second
            // openAddDialog would see the old instance and return at once.
            waitUntil("first list") { playlists().size == 1 && !activity.dialogAddIPTV.isAdded }
            activity.openAddDialog()
            // No name is given, so the stored list's oldNamePlaylist falls back to the URL, as
            // checked below.
            activity.add(server.url("/b.m3u"))
            waitUntil("second list") { activity.itemPlaylistAdapter.itemCount == 2 }

            val (first, second) = playlists()
            assertEquals("Morning" to 2, first.oldNamePlaylist to first.countPlaylist)
            assertEquals(server.url("/b.m3u"), second.oldNamePlaylist)
            // A channel already known from the first list (Sports) is filed under the second one too.
            assertEquals(listOf("News", "Sports"), channelsOf(first))
            assertEquals(listOf("Sports", "Movies"), channelsOf(second))
            // News, Sports and Movies give three channels, not four: Sports, which appears in both
            // lists, is stored once.
            assertEquals(3, dao.getAllChannels().size)
            assertEquals(View.GONE, activity.binding.viewEmpty.visibility)
            // row lays the RecyclerView out first, because without a layout pass no view holder
            // exists for position 0.
            val row = activity.binding.recyclerViewPlaylist.row(0)
            assertEquals("Morning", row.findViewById<TextView>(R.id.textNamePlaylist).text.toString())
        }
    }

    @Test
    fun addByUrlRefusesAnEmptyFieldAKnownListAndKeepsTheDialogOnAFailedDownload() {
        // With an empty map, every request to this server gets a 404.
        LoopbackServer(emptyMap()).use { server ->
            dao.insertPlaylist(Playlist(namePlaylist = "Old", oldNamePlaylist = "Old", linkPlaylist = server.url("/old.m3u")))
            val activity = openIptv()
            activity.openAddDialog()
            val dialog = activity.dialogAddIPTV.binding

            // An empty URL is rejected in the dialog, which shows invalidAddress.
            activity.add("")
            assertEquals(View.VISIBLE, dialog.invalidAddress.visibility)

            activity.add(server.url("/old.m3u"))
            assertEquals(activity.getString(R.string.playlist_already_added), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, dialog.invalidAddress.visibility)

            // Text that is neither a playlist URL nor a picked file is refused.
            activity.add("not a list")
            assertTrue(activity.dialogAddIPTV.isAdded)

            activity.add(server.url("/gone.m3u"), "Gone")
            waitUntil("the download attempt") { server.requests.contains("/gone.m3u") }
            // Gives the main looper 300 ms after the request is seen, so the 404 can be handled
            // before the stored lists and the dialog are checked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            assertEquals(listOf("Old"), playlists().map { it.namePlaylist })
            assertTrue(activity.dialogAddIPTV.isAdded)
            assertTrue(dao.getAllChannels().isEmpty())
        }
    }

    @Test
    fun addFromAPickedFileReadsItsChannelsAndRefusesOtherFiles() {
        // dir is lateinit and is read by PickedFiles.query, so it has to be set before the
        // provider is queried.
        PickedFiles.dir = File(RuntimeEnvironment.getApplication().cacheDir, "picked").apply { mkdirs() }
        File(PickedFiles.dir, "tv.m3u").writeBytes(m3u("Kids", "Music"))
        File(PickedFiles.dir, "notes.txt").writeText("not a list")
        // The authority registered here must match the one in the URIs that pick builds.
        Robolectric.setupContentProvider(PickedFiles::class.java, "iptv.test.files")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = openIptv()
        activity.openAddDialog()
        val dialog = activity.dialogAddIPTV.binding

        fun pick(name: String) {
            tap(dialog.cardViewSelectFile)
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            val uri = Uri.parse("content://iptv.test.files/$name")
            // The bytes of each picked file are served from the same folder that the provider
            // reads names and sizes from.
            shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { File(PickedFiles.dir, name).inputStream() }
            // Returns the URI as the picker's result, the way the system would after a user
            // chooses the file.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }

        pick("notes.txt")
        waitUntil("refusal") { dialog.invalidAddress.visibility == View.VISIBLE }
        // After a refused file, the Add button stays disabled.
        assertFalse(dialog.cardViewAddFile.isEnabled)

        pick("tv.m3u")
        // The URL field switches to a file: address once the picked file has been read as a
        // playlist.
        waitUntil("the file's channels") { dialog.etUrl.text.startsWith("file:") }
        assertTrue(dialog.cardViewAddFile.isEnabled)
        // The name field is filled with the DISPLAY_NAME that PickedFiles.query returns.
        assertEquals("tv.m3u", dialog.etName.text.toString())
        tap(dialog.cardViewAddFile)
        waitUntil("the list") { activity.itemPlaylistAdapter.itemCount == 1 }
        val playlist = playlists().single()
        assertEquals("tv.m3u" to 2, playlist.oldNamePlaylist to playlist.countPlaylist)
        assertEquals(listOf("Kids", "Music"), channelsOf(playlist))
    }

    @Test
    fun renameAndDeleteFromThePlaylistMenu() {
        // countPlaylist is stored as 3 even though no channels exist; the test only needs a row to
        // rename and delete.
        dao.insertPlaylist(Playlist(namePlaylist = "Old", oldNamePlaylist = "Old", linkPlaylist = "http://127.0.0.1:9/old.m3u", countPlaylist = 3))
        val activity = openIptv()
        waitUntil("the list") { activity.itemPlaylistAdapter.itemCount == 1 }
        val list = activity.binding.recyclerViewPlaylist

        tap(list.row(0).findViewById(R.id.iconMore))
        assertTrue(activity.popupWindow!!.isShowing)
        tap(activity.popupView!!.findViewById(R.id.layout_rename))
        val rename = activity.supportFragmentManager.findFragmentByTag("RenameIptvDialog") as RenameIptvDialog
        waitUntil("rename dialog") { rename.view != null }
        assertEquals("Old", rename.binding.edtName.text.toString())
        // The surrounding spaces are expected to be trimmed, so the row shows "Evening".
        rename.binding.edtName.setText("  Evening ")
        tap(rename.binding.ok)
        waitUntil("new name") { list.row(0).findViewById<TextView>(R.id.textNamePlaylist).text == "Evening" }
        // The list keeps its own key (namePlaylist, link) under a new shown name.
        assertEquals("Old", playlists().single().namePlaylist)

        tap(list.row(0).findViewById(R.id.iconMore))
        tap(activity.popupView!!.findViewById(R.id.layout_delete))
        waitUntil("delete dialog") { activity.deleteDialog.view != null }
        tap(activity.deleteDialog.binding.ok)
        waitUntil("empty list") { activity.binding.viewEmpty.visibility == View.VISIBLE }
        assertEquals(0, activity.itemPlaylistAdapter.itemCount)
    }

    /** The playlist screen of a list holding one channel, News, at link. */
    private fun newsList(link: String): DetailPlaylistActivity {
        // The screen is opened with ID_PLAYLIST 1 below, which relies on this being the first
        // playlist inserted.
        dao.insertPlaylist(Playlist(namePlaylist = "L", oldNamePlaylist = "L", linkPlaylist = "http://127.0.0.1:9/l.m3u"))
        // The channel's listLinkPlaylist holds the same string as the playlist's linkPlaylist.
        dao.insertChannel(tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel(
            nameChannel = "News", linkChannel = link, listLinkPlaylist = mutableListOf("http://127.0.0.1:9/l.m3u")))
        return Robolectric.buildActivity(
            DetailPlaylistActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailPlaylistActivity::class.java).putExtra("ID_PLAYLIST", 1L)
        ).setup().get()
    }

    @Test
    fun aChannelIsCastAsIptvAfterThePremiumAndDeviceGates(): Unit = Media.withTv(220) { tv -> // 127.0.0.220-222
        LoopbackServer(mapOf("/news.m3u8" to "#EXTM3U\n".toByteArray())).use { server ->
            val detail = newsList(server.url("/news.m3u8"))
            val row = detail.binding.recyclerChannel.row(0)
            fun nextScreen(): String {
                tap(row)
                // Keeps only the simple class name, for example a started IAPActivity gives
                // "IAPActivity".
                return shadowOf(detail).nextStartedActivity.component!!.className.substringAfterLast('.')
            }

            // The same tap is repeated three times, once per gate: without premium it opens the
            // paywall, with premium but no device it opens device search, and once connected it
            // opens CastIPTVActivity.
            assertEquals("IAPActivity", nextScreen())
            App.app.prefs.premium().set(true)
            assertEquals("SearchDeviceActivity", nextScreen())
            Media.connectDlna(tv)
            tap(row)
            val intent = shadowOf(detail).nextStartedActivity
            assertEquals(CastIPTVActivity::class.java.name, intent.component!!.className)

            val cast = Robolectric.buildActivity(CastIPTVActivity::class.java, intent).setup().get()
            // The URL is escaped because Media.fetched takes a pattern and the URL contains dots.
            waitUntil("the TV's fetch") { Media.fetched(tv, Regex.escape(server.url("/news.m3u8"))).isNotEmpty() }
            // The 8 bytes are the length of "#EXTM3U\n", the whole body the server returns.
            assertTrue(Media.fetched(tv, Regex.escape(server.url("/news.m3u8")))[0].endsWith("-> 200, 8 bytes"))
            Media.await { Media.actions(tv).size >= 2 } // Play follows the fetch
            assertEquals(listOf("SetAVTransportURI", "Play"), Media.actions(tv))
            assertEquals("News", cast.binding.textNameChannel.text.toString())
            waitUntil("status") { cast.binding.textCastStatus.text == cast.getString(R.string.iptv_cast_done) }
        }
    }

    @Test
    fun stopEndsTheCastOnTheTvAndClosesTheScreen(): Unit = Media.withTv(220) { tv ->
        LoopbackServer(mapOf("/news.m3u8" to "#EXTM3U\n".toByteArray())).use { server ->
            App.app.prefs.premium().set(true)
            Media.connectDlna(tv)
            val detail = newsList(server.url("/news.m3u8"))
            tap(detail.binding.recyclerChannel.row(0))
            val cast = Robolectric.buildActivity(CastIPTVActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            waitUntil("status") { cast.binding.textCastStatus.text == cast.getString(R.string.iptv_cast_done) }
            tap(cast.binding.cardViewStopCast)
            // The exact list checks that Stop is sent after the earlier SetAVTransportURI and
            // Play, and nothing else in between.
            waitUntil("the TV stopped") { Media.actions(tv) == listOf("SetAVTransportURI", "Play", "Stop") }
            assertTrue(cast.isFinishing)
        }
    }
}

/** Names of the files offered to the system picker (their bytes are registered per test). */
class PickedFiles : ContentProvider() {
    /**
     * The folder is kept in the companion so that the provider instance Robolectric creates sees
     * the folder the test set.
     */
    companion object {
        lateinit var dir: File
    }

    override fun onCreate() = true
    /**
     * Every query returns a single row for the file named by the URI's last segment.
     */
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(projection ?: arrayOf(OpenableColumns.DISPLAY_NAME)).apply {
            val file = File(dir, uri.lastPathSegment!!)
            // Each requested column gets the file's length if it is SIZE and its name otherwise;
            // for example [DISPLAY_NAME, SIZE] on tv.m3u gives ["tv.m3u", its byte count].
            addRow(projection.orEmpty().map { if (it == OpenableColumns.SIZE) file.length() else file.name }.toTypedArray())
        }

    /**
     * The same MIME type is reported for every URI, including notes.txt.
     */
    override fun getType(uri: Uri) = "audio/x-mpegurl"
    /**
     * The write operations change nothing and report no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
