package unnamed

import android.app.Activity
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

/** Files the user picks. */
object FileUtils {

    /**
     * Copies the picked document into the app's cache under its own name and returns the copy, or
     * null when it cannot be read.
     */
    @JvmStatic
    fun getFile(uri: Uri, activity: Activity): File? {
        val name = DocumentFile.fromSingleUri(activity, uri)?.name ?: uri.lastPathSegment ?: return null
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        val file = File(activity.cacheDir, File(name).name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
