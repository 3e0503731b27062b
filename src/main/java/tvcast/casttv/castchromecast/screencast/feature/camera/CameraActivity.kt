/*
 * Shows a live CameraX preview where the user can switch between the back and front lenses, choose
 * one of three zoom levels and take a photo. setupViews starts the flow: startCamera binds the
 * back camera once the provider future completes on the main executor. Each lens toggle flips
 * isBackCamera and rebinds, which replaces both camera and imageCapture. A capture writes a JPEG
 * under the app's external pictures directory, corrects its EXIF orientation, scales it to fit 500
 * pixels and re-saves it in the cache directory. That path then goes to
 * DialogUtils.startPhotoCastActivity on the main thread, and a true value from
 * configApp.booleanSubject finishes the activity.
 */
package tvcast.casttv.castchromecast.screencast.feature.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ActivityCameraBinding
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.CastSessionViewModel
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity<ActivityCameraBinding>(ActivityCameraBinding::inflate) {
    /**
     * Single worker thread that receives capture callbacks, so decoding, scaling and saving the
     * photo all run off the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Rebuilt on every bind, so takePicture uses the capture use case of the lens that is
     * currently bound.
     */
    private lateinit var imageCapture: ImageCapture
    private lateinit var camera: Camera
    /**
     * Read by bindSelectedCamera to choose the lens; toggleCameraFacing flips it before rebinding.
     */
    private var isBackCamera = true

    @Inject
    lateinit var configApp: CastSessionViewModel
    /**
     * The executor is created before any capture can use it. Binding finishes later and
     * asynchronously, which is why applyZoom checks that camera is initialized.
     */
    override fun setupViews() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
        setupButtons()
        subscribeFinishEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new tasks from being accepted but lets a capture callback that is already
        // queued run to completion.
        cameraExecutor.shutdown()
    }

    private fun bindDefaultCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // This runs as a listener after the future has completed, so get returns at once instead
        // of blocking the main thread.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder().build()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Clears any earlier use cases so that only this preview and capture pair stays bound
            // to the lifecycle.
            cameraProvider.unbindAll()
            // camera is assigned here and on each facing switch, and applyZoom reads it, so zoom
            // works against the currently bound camera.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
        }
    }

    private fun bindSelectedCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        val cameraProvider = cameraProviderFuture.get()
        cameraProvider.unbindAll()

        // isBackCamera has already been flipped by toggleCameraFacing, so this picks the lens the
        // user switched to.
        val cameraSelector =
            if (isBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder().build()
        try {
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
        }
    }

    private fun takePicture() {
        // The name is the current millisecond count, giving a digits-only name such as 123.jpg.
        val outputFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(outputFile).build()
        imageCapture.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Called on cameraExecutor once the JPEG file has been fully written.
                    var bitmap = applyExifRotation(outputFile.path)
                    bitmap = scaleBitmap(bitmap)
                    // If saveCachedBitmap returns null, the callback returns and nothing is sent.
                    // The regex strips hyphens, underscores and spaces, which leaves a timestamp
                    // name unchanged.
                    val uri = Uri.fromFile(
                        saveCachedBitmap(
                            this@CameraActivity,
                            bitmap,
                            outputFile.name.replace("[-_ ]".toRegex(), "")
                        ) ?: return
                    )
                    sendUriToPreviousFragment(uri)
                }

                override fun onError(exception: ImageCaptureException) {}
            })
    }

    private fun animateRotateButton() {
        binding.btnRotate.animate().rotationBy(-180f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
    /**
     * Decodes the file, then reads its orientation tag. A missing tag yields
     * ORIENTATION_UNDEFINED, and that case, like the transpose and transverse values, returns the
     * bitmap unchanged.
     */
    private fun applyExifRotation(path: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path)
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> bitmap.rotateBitmap(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> bitmap.rotateBitmap(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> bitmap.rotateBitmap(270f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> bitmap.flipBitmap(true, false)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> bitmap.flipBitmap(false, true)
                else -> bitmap
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return bitmap
        }
    }

    private fun Bitmap.flipBitmap(flipHorizontal: Boolean, flipVertical: Boolean): Bitmap {
        val matrix = Matrix().apply {
            // A scale of -1 mirrors the image across that axis, while 1 leaves the axis as it is.
            preScale(if (flipHorizontal) -1f else 1f, if (flipVertical) -1f else 1f)
        }
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    }

    /**
     * Fits the image inside a targetSize square and keeps its aspect ratio. For example, 4000x3000
     * gives a ratio of 1.333 and an output of 500x375, 3000x4000 gives 375x500, and a square image
     * gives 500x500.
     */
    private fun scaleBitmap(bitmap: Bitmap, targetSize: Int = 500): Bitmap {
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        var targetWidth = targetSize
        val targetHeight: Int
        if (aspectRatio > 1) {
            targetHeight = (targetSize / aspectRatio).toInt()
        } else {
            targetHeight = targetSize
            targetWidth = (targetSize * aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    private fun setupButtons() {
        val zoomLevels = listOf(binding.tvZoom1x, binding.tvZoom3x, binding.tvZoom10x)
        // Maps each label view to its zoom ratio; the 1f fallback below covers any view missing
        // from the map.
        val zoomValues = mapOf(binding.tvZoom1x to 1f, binding.tvZoom3x to 3f, binding.tvZoom10x to 10f)

        ViewClicks.setOnClick(binding.btnTakePicture) { takePicture() }

        // A click strips the trailing x from every label and clears every highlight, then appends
        // x and the highlight to the clicked label only, so exactly one label shows as selected.
        zoomLevels.forEach { zoomLevel ->
            zoomLevel.setOnClickListener {
                // Only the selected zoom level shows the "x" suffix and the highlight
                zoomLevels.forEach { level ->
                    if (level.text.toString().endsWith("x")) {
                        level.text = level.text.dropLast(1)
                    }
                    level.background = null
                    level.setTextColor(resources.getColor(R.color.zoom_level_text, null))
                }
                zoomLevel.text = zoomLevel.text.toString() + "x"
                zoomLevel.setTextColor(resources.getColor(R.color.zoom_level_selected_text, null))
                zoomLevel.setBackgroundResource(R.drawable.bg_zoom_level_selected)
                applyZoom(zoomValues[zoomLevel] ?: 1f)
            }
        }

        ViewClicks.setOnClick(binding.btnRotate) {
            // Evaluated before the toggle, so isBackCamera still names the lens being left:
            // leaving the back lens hides the back-camera controls, and returning to it shows them
            // again.
            binding.backCameraControls.visibility = if (isBackCamera) View.INVISIBLE else View.VISIBLE
            toggleCameraFacing()
        }
    }

    private fun subscribeFinishEvents() {
        // observeOn moves finish onto the main thread, and AutoDispose ends the subscription
        // according to the activity lifecycle.
        configApp.booleanSubject.observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@CameraActivity))).subscribe {
            if (it) {
                this@CameraActivity.finish()
            }

        }
    }

    private fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
        // With filtering on, createBitmap sizes the result to the rotated bounds, so a 90 or 270
        // degree turn swaps width and height.
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    }
    /**
     * Writes at JPEG quality 100 and returns null on an IOException; the finally block closes the
     * stream on both paths.
     */
    private fun saveCachedBitmap(context: Context, bitmap: Bitmap, name: String): File? {
        val file = File(context.cacheDir, name)
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            fOut?.close()

        }
        return file
    }


    private fun sendUriToPreviousFragment(uri: Uri) {

        // The caller runs on cameraExecutor, so the activity call is switched onto the main
        // dispatcher, with the single photo path wrapped in a list.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) {
                DialogUtils.startPhotoCastActivity(this@CameraActivity, arrayListOf("${uri.path}"),0){}
            }
        }
    }
    private fun applyZoom(zoomLevel: Float) {
        if (!::camera.isInitialized) return
        // zoomState may have no value yet; the range then falls back to 1..1, so every request
        // clamps to 1.
        val zoomState = camera.cameraInfo.zoomState.value
        val minZoomRatio = zoomState?.minZoomRatio ?: 1f
        val maxZoomRatio = zoomState?.maxZoomRatio ?: 1f

        // For example, a request for 10x on a lens that reports a maximum of 8 is set to 8.
        val zoomToSet = zoomLevel.coerceIn(minZoomRatio, maxZoomRatio)

        camera.cameraControl.setZoomRatio(zoomToSet)
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // Binding waits until the provider is ready and then runs on the main thread.
        cameraProviderFuture.addListener({ bindDefaultCamera(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
    }

    private fun toggleCameraFacing() {
        // Flipped first, so that the rebind scheduled below reads the new lens.
        isBackCamera = !isBackCamera
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({ bindSelectedCamera(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
        // Each tap turns the button a further 180 degrees counterclockwise over 500 ms, so two
        // taps bring it back to its starting angle.
        animateRotateButton()
    }
}
