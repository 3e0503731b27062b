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
}
