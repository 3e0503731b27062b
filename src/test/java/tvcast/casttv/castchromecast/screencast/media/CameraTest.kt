/*
 * Two Robolectric shadows replace CameraX pieces that cannot bind here. SolidShotCamera writes a
 * 40x30 red JPEG tagged rotate 90 and reports it saved. BackCameraUpTo8x hands back a proxy Camera
 * whose zoom runs from 1x to 8x and records each ratio set into a shared list. CameraTest opens
 * CameraActivity from the Cast tab with premium set, a DLNA TV connected and the camera permission
 * granted. It then checks the flip button, the shot passed on to PhotoCastActivity, and the zoom
 * buttons, each test applying the shadow it needs through @Config.
 */
package tvcast.casttv.castchromecast.screencast.media

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.Futures
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.AppDriver.press
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity

/** The phone's camera for tests (no camera binds under Robolectric): the shutter hands back a solid 40x30 JPEG tagged "turn 90°". */
@Implements(ImageCapture::class)
class SolidShotCamera {
    /**
     * Replaces only the file-output form of takePicture.
     */
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        // The options must name a file; an options object without one throws here.
        val file = options.file!!
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Setting the orientation tag only changes the file once saveAttributes writes it back.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        // The saved callback runs on the executor the caller passed, as CameraX would run it.
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}

/** The phone's back camera for tests (CameraX binds none under Robolectric): zooms from 1x to 8x and records the ratios set. */
@Implements(ProcessCameraProvider::class)
class BackCameraUpTo8x {
    companion object {
        val ratios = mutableListOf<Float>()

        /**
         * Builds a java.lang.reflect.Proxy for interface T in which every method call is answered
         * from its name and arguments; reified T supplies the interface class.
         */
        private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

        private val zoom = object : ZoomState {
            override fun getZoomRatio() = 1f
            override fun getMaxZoomRatio() = 8f
            override fun getMinZoomRatio() = 1f
            override fun getLinearZoom() = 0f
        }
        /**
         * Only getZoomState gets an answer, LiveData holding the 1x–8x state; every other
         * CameraInfo method returns null.
         */
        private val info = fake<CameraInfo> { name, _ -> if (name == "getZoomState") MutableLiveData(zoom) else null }
        /**
         * Each setZoomRatio argument is recorded, and every call returns an already-completed
         * future.
         */
        private val control = fake<CameraControl> { name, args ->
            if (name == "setZoomRatio") ratios.add(args!![0] as Float)
            Futures.immediateFuture(null)
        }
        /**
         * getCameraInfo returns info, and every other Camera method, getCameraControl included,
         * returns the control proxy.
         */
        val camera = fake<Camera> { name, _ -> if (name == "getCameraInfo") info else control }
    }

    /**
     * Returns the same proxy whatever selector or use cases are passed.
     */
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera = camera
}

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    /** The camera screen, opened from the Cast tab (premium, the stand-in DLNA TV connected, the camera allowed). */
    private fun cameraScreen(tv: StandInTv): CameraActivity {
        Media.app.prefs.premium().set(true) // test only: past the paywall
        Media.connectDlna(tv)
        shadowOf(Media.app).grantPermissions(Manifest.permission.CAMERA)
        // 7 is passed on to Media.openFromCastTab unchanged.
        val screen = Media.openFromCastTab<CameraActivity>(7)
        // The condition never holds, so the call serves only as a pause while the screen settles.
        Media.await(2000) { false }
        return screen
    }

    @Test
    fun flipHidesTheBackCameraZoom(): Unit = Media.withTv(113) { tv -> // 127.0.0.113-115
        val screen = cameraScreen(tv)
        screen.binding.btnRotate.press()
        // After flipping, the back camera's zoom controls are INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.binding.backCameraControls.visibility)
    }

    @Test
    @Config(shadows = [SolidShotCamera::class])
    fun theShutterCastsTheShotTurnedUprightAndShrunkToFit500(): Unit = Media.withTv(113) { tv ->
        cameraScreen(tv).binding.btnTakePicture.press()

        // Media.started gives the next activity the screen started.
        val cast = Media.started()
        assertEquals("tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity", cast.component!!.className)
        val shot = cast.getStringArrayListExtra("LIST_IMAGE")!!.single()
        // The shot is written under the app's cache directory.
        assertTrue(shot, shot.startsWith(Media.app.cacheDir.path))
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(shot, it) }
        // The 40x30 shot turned 90° is 30x40, and scaling its long side to 500 gives 30 × 500 / 40
        // = 375 wide.
        assertEquals(375 to 500, size.outWidth to size.outHeight)
    }

    @Test
    @Config(shadows = [BackCameraUpTo8x::class])
    fun aZoomLevelIsClampedToTheCamerasRangeAndOnlyItIsMarked(): Unit = Media.withTv(113) { tv ->
        val screen = cameraScreen(tv)
        // 10x is above the camera's 8x maximum, so it is clamped to 8; 3x is inside the range and
        // is set as is.
        screen.binding.tvZoom10x.press()
        screen.binding.tvZoom3x.press()

        assertEquals(listOf(8f, 3f), BackCameraUpTo8x.ratios)
        // Only the marked level keeps its "x": after 3x, the labels read "1", "3x", "10".
        assertEquals(listOf("1", "3x", "10"), listOf(screen.binding.tvZoom1x, screen.binding.tvZoom3x, screen.binding.tvZoom10x).map { it.text.toString() })
    }
}
