package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tvcast.casttv.castchromecast.screencast.domain.model.CastType

/** Runtime permissions the cast screens need (media, camera). */
@Singleton
class PermissionManager @Inject constructor(@ApplicationContext private val context: Context) {

    /** True when the app may read the media of this type. */
    fun isGranted(type: CastType): Boolean =
        ContextCompat.checkSelfPermission(context, mediaPermission(type)) == PackageManager.PERMISSION_GRANTED

    /** Asks for the media permission of this type; the answer comes to the activity under requestCode. */
    fun request(activity: Activity, type: CastType, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(mediaPermission(type)), requestCode)
    }

    /** The permission that reads media of this type (per type from Android 13, storage before). */
    private fun mediaPermission(type: CastType): String = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_EXTERNAL_STORAGE
        type == CastType.Photo -> Manifest.permission.READ_MEDIA_IMAGES
        type == CastType.Video -> Manifest.permission.READ_MEDIA_VIDEO
        else -> Manifest.permission.READ_MEDIA_AUDIO
    }
}
