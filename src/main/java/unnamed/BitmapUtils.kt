package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File

/** Bitmap steps before an image is cast: upright by its EXIF tag, then shrunk. */
object BitmapUtils {

    /** The bitmap turned the way the file's EXIF orientation says; as it is when there is none. */
    @JvmStatic
    fun correctOrientation(bitmap: Bitmap, file: File): Bitmap {
        val degrees = try {
            when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scaled so its longer side is at most size pixels, keeping its proportions. */
    @JvmStatic
    fun resize(bitmap: Bitmap, size: Int): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= size) return bitmap
        val scale = size.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
        )
    }
}
