package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Runtime permissions the cast screens need (media, camera). */
@Singleton
class PermissionManager @Inject constructor(@ApplicationContext private val context: Context)
