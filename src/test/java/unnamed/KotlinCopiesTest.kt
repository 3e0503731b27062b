/*
 * Exercises the coroutine helpers and Compose savers of this package through their visible
 * behavior. The coroutine tests cover the distinct flow, produce, and produceWithCompletion with
 * awaitClose. The saver tests run listSaver and mapSaver against one SaverScope that accepts only
 * String and Int values.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

/** The kotlinx-coroutines and Compose saver copies in unnamed/. */
class KotlinCopiesTest {
    /**
     * canBeSaved accepts only String and Int, so a Double in a saved list is refused.
     */
    private val scope = SaverScope { it is String || it is Int }

    @Test
    fun distinctFlowDropsRepeatedKeys() = runBlocking {
        // Keys are lowercased, so "A" repeats "a" and is dropped. The final "a" is kept because it
        // differs from "b", the key just before it.
        val flow = DistinctFlow(flowOf("a", "A", "b", "B", "a"), { it.lowercase() }, { old, new -> old == new })
        assertEquals(listOf("a", "b", "a"), flow.toList())
    }

    @Test
    fun produceSendsAndAwaitCloseRunsItsBlock() = runBlocking {
        assertEquals(listOf(1, 2), produce<Int> { send(1); send(2) }.toList())

        var cleanedUp = false
        var completed = false
        // onCompletion gets the close cause, and null means a normal close, so completed is true
        // only on success.
        val channel = produceWithCompletion<Int>(onCompletion = { completed = it == null }) {
            send(3)
            close()
            // close() has already run, so awaitClose returns at once and runs its block.
            awaitClose { cleanedUp = true }
        }
        assertEquals(listOf(3), channel.toList())
        assertTrue(cleanedUp)
        assertTrue(completed)

        // awaitClose is called from a launched child rather than the producer's own coroutine,
        // which must raise IllegalStateException. coroutineScope carries that failure out to
        // runCatching.
        val error = runCatching { coroutineScope { produce<Int> { launch { awaitClose() } }.toList() } }
        assertTrue(error.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun listSaverSavesSaveableItemsOnly() {
        val saver: Saver<Pair<String, Int>, Any> = ListSaverKt.listSaver<Pair<String, Int>, Any>(
            { _, pair -> listOf(pair.first, pair.second) },
            { list -> list[0] as String to list[1] as Int })
        // save is called inside the scope, here by with(saver), so the scope decides which values
        // may be kept.
        val saved = with(saver) { scope.save("x" to 1) }
        assertEquals(listOf("x", 1), saved)
        assertEquals("x" to 1, saver.restore(saved!!))

        // An empty list saves as null.
        val empty: Saver<String, Any> = ListSaverKt.listSaver<String, Any>({ _, _ -> emptyList() }, { "" })
        assertNull(with(empty) { scope.save("y") })
        // 2.5 is a Double, which the scope refuses, so save must throw IllegalArgumentException.
        val unsaveable: Saver<String, Any> = ListSaverKt.listSaver<String, Any>({ _, _ -> listOf(2.5) }, { "" })
        try {
            with(unsaveable) { scope.save("z") }
            fail("a double cannot be saved by this scope")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun mapSaverFlattensTheMap() {
        // The map is saved as one flat list of alternating keys and values, in the map's order.
        val saver = mapSaver<Pair<String, Int>>({ mapOf("name" to it.first, "age" to it.second) },
            { it["name"] as String to it["age"] as Int })
        val saved = with(saver) { scope.save("ann" to 7) }
        assertEquals(listOf("name", "ann", "age", 7), saved)
        assertEquals("ann" to 7, saver.restore(saved!!))
        try {
            // A list of odd length cannot pair every key with a value, so restore throws
            // IllegalStateException.
            saver.restore(listOf("name"))
            fail("an odd list is not a map")
        } catch (expected: IllegalStateException) {
        }
    }
}
