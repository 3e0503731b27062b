@file:JvmName("ContextDimens")

package unnamed

import java.util.Locale
import java.util.concurrent.TimeUnit

/** A media length in ms as mm:ss (minutes not wrapped at 60: 3 725 000 ms gives "62:05"). */
fun formatDuration(durationMs: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
