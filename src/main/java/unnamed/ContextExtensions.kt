@file:JvmName("ContextExtensions")

package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/** True when the device has a system screen for casting its display (Settings' cast screen). */
fun Context.isCastSupported(): Boolean =
    android.content.Intent("android.settings.CAST_SETTINGS").resolveActivity(packageManager) != null
