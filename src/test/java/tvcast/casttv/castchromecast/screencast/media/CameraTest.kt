package tvcast.casttv.castchromecast.screencast.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import androidx.camera.core.ImageCapture
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity

/** The phone's camera for tests (no camera binds under Robolectric): the shutter hands back a solid 40x30 JPEG tagged "turn 90°". */
@Implements(ImageCapture::class)
class SolidShotCamera {
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val file = options.file!!
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    @Test
    fun flipHidesTheBackCameraZoomAndTheCastScreenClosesIt() {
        val screen = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        Media.await(2000) { false }
        Media.tap(screen.binding.btnRotate)
        assertEquals(View.INVISIBLE, screen.binding.backCameraControls.visibility)

        Media.app.configApp.booleanSubject.onNext(true)
        assertTrue(Media.await { screen.isFinishing })
    }

    @Test
    @Config(shadows = [SolidShotCamera::class])
    fun theShutterCastsTheShotTurnedUprightAndShrunkTo500Wide() {
        val screen = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        Media.await(2000) { false }
        Media.tap(screen.binding.btnTakePicture)

        var cast: android.content.Intent? = null
        assertTrue(Media.await { shadowOf(screen).nextStartedActivity?.also { cast = it } != null })
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity", cast!!.component!!.className)
        val shot = cast!!.getStringArrayListExtra("LIST_IMAGE")!!.single()
        assertTrue(shot, shot.startsWith(Media.app.cacheDir.path))
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(shot, it) }
        assertEquals(500 to 666, size.outWidth to size.outHeight)
    }
}
