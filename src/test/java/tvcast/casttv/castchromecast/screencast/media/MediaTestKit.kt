package tvcast.casttv.castchromecast.screencast.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.connectsdk.device.ConnectableDevice
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver
import standin.AppDriver.use
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import unnamed.CastFragment

/** The phone's media for tests: rows per MediaStore table ("images", "video", "audio"), each with its file in _data. */
class FakeMediaStore : ContentProvider() {
    companion object {
        val rows = mutableMapOf<String, MutableList<Map<String, Any?>>>()

        fun install() {
            rows.clear()
            Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        }

        /** Adds a file to the table and returns its content URI. */
        fun add(table: String, file: File, extra: Map<String, Any?> = emptyMap()): Uri {
            val list = rows.getOrPut(table) { mutableListOf() }
            val id = (rows.values.sumOf { it.size } + 1).toLong()
            list.add(mapOf("_id" to id, "_data" to file.path, "_display_name" to file.name) + extra)
            return Uri.parse("content://media/external/$table/media/$id")
        }
    }

    private fun find(uri: Uri): List<Map<String, Any?>> {
        val table = uri.pathSegments.getOrNull(1) ?: return emptyList()
        val all = rows[table].orEmpty()
        val id = uri.lastPathSegment?.toLongOrNull() ?: return all
        return all.filter { it["_id"] == id }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf("_id", "_data", "_display_name")
        return MatrixCursor(columns).apply { find(uri).forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(find(uri).first()["_data"] as String), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

object Media {
    val app get() = RuntimeEnvironment.getApplication() as App

    /** A solid PNG of the given size in the app's files. */
    fun png(name: String, w: Int, h: Int): File = File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun file(name: String, bytes: Int): File = File(app.filesDir, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /** Taps the row at position as a user does: scrolled into view on the phone-size screen first. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        AppDriver.run { list.findViewHolderForAdapterPosition(position)!!.itemView.press() }
    }

    /** A finger dragged right to left across the shown view (a pager moves on to its next page). */
    fun swipeLeft(view: View) {
        AppDriver.pause()
        AppDriver.run { view.assertShown() }
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x * view.width, view.height / 2f, 0))
        send(MotionEvent.ACTION_DOWN, 0.9f, 0)
        for (step in 1..8) send(MotionEvent.ACTION_MOVE, 0.9f - 0.1f * step, 20L * step)
        send(MotionEvent.ACTION_UP, 0.1f, 180)
        AppDriver.pause()
    }

    /** The main screen's Cast tab, opened as a user opens it. */
    fun castTab(): CastFragment {
        val main = AppDriver.mainScreen()
        AppDriver.run { main.binding.tabCast.press() }
        return main.supportFragmentManager.fragments.filterIsInstance<CastFragment>().single()
    }

    /** The intent of the screen the app started last, once its (deferred) start has come. */
    fun started(): Intent {
        check(await { shadowOf(app).peekNextStartedActivity() != null }) { "no screen started" }
        return shadowOf(app).nextStartedActivity
    }

    /** The screen the app started last, built from the intent the app started it with. */
    fun <A : Activity> startedScreen(): ActivityController<A> {
        val intent = started()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    /** Taps the Cast tab's entry at row and returns the screen it starts (2 Photo, 3 Video, 4 Music, 6 Online images, 7 Camera with a TV). */
    fun <A : Activity> openFromCastTab(row: Int): A {
        val tab = castTab()
        shadowOf(app).clearNextStartedActivities()
        tapRow(tab.binding.recyclerView, row)
        return startedScreen<A>().get()
    }

    /** Runs the main looper (and background work) until the condition holds, at most timeoutMs. */
    fun await(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** A cast screen's player controls show their worded art (play while the local player is not playing). */
    fun controls(previous: ImageView, rewind: ImageView, play: ImageView, forward: ImageView, next: ImageView) {
        AppDriver.run {
            previous.shows(R.drawable.ic_previous); rewind.shows(R.drawable.ic_rewind); play.shows(R.drawable.ic_play)
            forward.shows(R.drawable.ic_forward); next.shows(R.drawable.ic_next)
        }
    }

    /** Starts the stand-in TV and connects the app to its DLNA renderer from the main screen, as a user does. */
    fun connectDlna(tv: StandInTv): ConnectableDevice {
        tv.use(tv.start(0))
        return AppDriver.connectTo(tv.dlnaHost())
    }

    /** Runs body with a stand-in TV on 127.0.0.firstHost.., then closes it and points discovery back at the default. */
    fun <T> withTv(firstHost: Int, body: (StandInTv) -> T): T {
        val tv = StandInTv(firstHost)
        try {
            return body(tv)
        } finally {
            tv.close()
            System.setProperty("connectsdk.ssdp.target", "127.0.0.1:1900")
        }
    }

    /** The TV's "fetched <url> -> <code>, <bytes> bytes" lines whose URL matches urlPattern (a regex). */
    fun fetched(tv: StandInTv, urlPattern: String): List<String> =
        tv.log().filter { Regex("fetched $urlPattern -> ").containsMatchIn(it) }

    /** The SOAP actions the TV's renderer was sent, in order (SetAVTransportURI, Play, Pause...). */
    fun actions(tv: StandInTv): List<String> =
        tv.log().mapNotNull { Regex("SOAPACTION \\S*#(\\w+)").find(it)?.groupValues?.get(1) }
}
