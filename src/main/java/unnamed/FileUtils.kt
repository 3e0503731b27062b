package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Names of the files the cast screens show. */
object FileUtils {

    /** The last part of a file path. */
    @JvmStatic
    fun nameOf(path: String): String = File(path).name

    /** A content URI's display name, else the URI's last path segment. */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String {
        val name = try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
        return name ?: uri.lastPathSegment ?: uri.toString()
    }

    /**
     * Copies a picked document into the app's cache under its own name and returns the copy, or
     * null when it cannot be read.
     */
    @JvmStatic
    fun getFile(uri: Uri, activity: android.app.Activity): File? {
        val input = try {
            activity.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            null
        } ?: return null
        val file = File(activity.cacheDir, File(getFileName(activity, uri)).name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
