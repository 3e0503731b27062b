/*
 * Adapts a save function that returns a map to Compose's listSaver by flattening each entry into a
 * key slot followed by a value slot, then rebuilding the map before calling restore.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

fun <T> mapSaver(
    save: SaverScope.(value: T) -> Map<String, Any?>,
    restore: (Map<String, Any?>) -> T?
): Saver<T, Any> {
    return listSaver<T, Any?>(
        save = {
            val list = mutableListOf<Any?>()
            save(this, it).forEach {
                list.add(it.key)
                list.add(it.value)
            }
            list
        },
        restore = {
            val map = mutableMapOf<String, Any?>()
            check(it.size % 2 == 0)
            for (i in it.indices step 2) {
                // Even indices hold keys and the next index holds the value, so ["a", 1, "b",
                // null] becomes {a=1, b=null}.
                val key = it[i] as String
                val value = it[i + 1]
                map[key] = value
            }
            restore(map)
        },
    )
}
