package unnamed

import java.util.Locale

/** File sizes as the web screen shows them. */
object SizeFormatter {

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * A byte count in its largest whole unit with one decimal ("1.5 MB", "700 B"); an unknown
     * size (0 or less) gives an empty string.
     */
    @JvmStatic
    fun format(size: Long): String {
        if (size <= 0L) return ""
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size B" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
