package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tvcast.casttv.castchromecast.screencast.domain.model.CastType

/** Runtime permissions the cast screens need (media, camera). */
@Singleton
class PermissionManager @Inject constructor(@ApplicationContext private val context: Context) {

    /** The permission that reads the phone's media of this type (one storage permission before Android 13). */
    fun permissionOf(type: CastType): String = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_EXTERNAL_STORAGE
        type == CastType.Photo -> Manifest.permission.READ_MEDIA_IMAGES
        type == CastType.Video -> Manifest.permission.READ_MEDIA_VIDEO
        else -> Manifest.permission.READ_MEDIA_AUDIO
    }

    /** True when the app may read the phone's media of this type. */
    fun isGranted(type: CastType): Boolean = granted(permissionOf(type))

    /** Asks for the media permission; the answer comes to the fragment's onRequestPermissionsResult. */
    fun request(fragment: Fragment, type: CastType, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(permissionOf(type)), requestCode)
    }

    /** Asks for the media permission; the answer comes to the activity's onRequestPermissionsResult. */
    fun request(activity: Activity, type: CastType, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permissionOf(type)), requestCode)
    }

    fun isCameraGranted(): Boolean = granted(Manifest.permission.CAMERA)

    /** Asks for the camera; the answer comes to the fragment's onRequestPermissionsResult. */
    fun requestCamera(fragment: Fragment, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
