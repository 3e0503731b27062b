/*
 * Decodes an image file on the IO dispatcher, corrects its orientation, resizes it using size and
 * writes it as a JPEG at quality 90 into the cache directory. It returns that file, or null when
 * decoding yields no bitmap or any exception is thrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun resizeImageFile(image: File, context: Context, size: Int = 512): File? =
    withContext(Dispatchers.IO) {
        try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val originalBitmap = BitmapFactory.decodeFile(image.absolutePath, options)

            val correctedBitmap = originalBitmap?.let { BitmapUtils.correctOrientation(it, image) }
                ?: return@withContext null

            val bitmap = BitmapUtils.resize(correctedBitmap, size)

            // Every call writes to the same name, so a later call overwrites the file returned by
            // an earlier one.
            val outputFile = File(context.cacheDir, "resized_temp.jpg")
            FileOutputStream(outputFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
