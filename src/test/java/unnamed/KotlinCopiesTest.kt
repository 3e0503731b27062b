package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ValueElement
import androidx.compose.ui.text.input.*
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

/** The kotlinx-coroutines and Compose copies in unnamed/. */
class KotlinCopiesTest {
    private val scope = SaverScope { it is String || it is Int }

    @Test
    fun distinctFlowDropsRepeatedKeys() = runBlocking {
        val flow = DistinctFlow(flowOf("a", "A", "b", "B", "a"), { it.lowercase() }, { old, new -> old == new })
        assertEquals(listOf("a", "b", "a"), flow.toList())
    }

    @Test
    fun produceSendsAndAwaitCloseRunsItsBlock() = runBlocking {
        assertEquals(listOf(1, 2), produce<Int> { send(1); send(2) }.toList())

        var cleanedUp = false
        var completed = false
        val channel = produceWithCompletion<Int>(onCompletion = { completed = it == null }) {
            send(3)
            close()
            awaitClose { cleanedUp = true }
        }
        assertEquals(listOf(3), channel.toList())
        assertTrue(cleanedUp)
        assertTrue(completed)

        val error = runCatching { coroutineScope { produce<Int> { launch { awaitClose() } }.toList() } }
        assertTrue(error.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun listSaverSavesSaveableItemsOnly() {
        val saver: Saver<Pair<String, Int>, Any> = ListSaverKt.listSaver<Pair<String, Int>, Any>(
            { _, pair -> listOf(pair.first, pair.second) },
            { list -> list[0] as String to list[1] as Int })
        val saved = with(saver) { scope.save("x" to 1) }
        assertEquals(listOf("x", 1), saved)
        assertEquals("x" to 1, saver.restore(saved!!))

        val empty: Saver<String, Any> = ListSaverKt.listSaver<String, Any>({ _, _ -> emptyList() }, { "" })
        assertNull(with(empty) { scope.save("y") })
        val unsaveable: Saver<String, Any> = ListSaverKt.listSaver<String, Any>({ _, _ -> listOf(2.5) }, { "" })
        try {
            with(unsaveable) { scope.save("z") }
            fail("a double cannot be saved by this scope")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun mapSaverFlattensTheMap() {
        val saver = mapSaver<Pair<String, Int>>({ mapOf("name" to it.first, "age" to it.second) },
            { it["name"] as String to it["age"] as Int })
        val saved = with(saver) { scope.save("ann" to 7) }
        assertEquals(listOf("name", "ann", "age", 7), saved)
        assertEquals("ann" to 7, saver.restore(saved!!))
        try {
            saver.restore(listOf("name"))
            fail("an odd list is not a map")
        } catch (expected: IllegalStateException) {
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun keyboardControllerShowsAndHidesThroughTheInputService() {
        val calls = mutableListOf<String>()
        val platform = object : PlatformTextInputService {
            override fun startInput(
                value: TextFieldValue, imeOptions: ImeOptions,
                onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit,
            ) { calls += "start" }
            override fun stopInput() = Unit
            override fun showSoftwareKeyboard() { calls += "show" }
            override fun hideSoftwareKeyboard() { calls += "hide" }
            override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) = Unit
        }
        val service = TextInputService(platform)
        val controller = SoftwareKeyboardController(service)
        service.startInput(TextFieldValue(), ImeOptions.Default, {}, {})
        controller.show()
        controller.hide()
        assertEquals(listOf("start", "show", "hide"), calls)
    }

    @Test
    fun inspectorModifierCarriesItsInspectorInfo() {
        val modifier = InspectorModifier {
            it.name = "padding"
            it.properties["all"] = 4
        }
        assertEquals("padding", modifier.nameFallback)
        assertEquals(listOf(ValueElement("all", 4)), modifier.inspectableElements.toList())
        val chain = Modifier.then(modifier).then(modifier.holder)
        assertEquals(2, chain.foldIn(0) { n, _ -> n + 1 })
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun itemPlacementDefaultIsASpring() {
        var given: FiniteAnimationSpec<IntOffset>? = null
        val animator = object : ItemPlacementAnimator {
            override fun animateItemPlacement(m: Modifier, spec: FiniteAnimationSpec<IntOffset>): Modifier {
                given = spec
                return m
            }
        }
        ItemPlacementAnimator.`animateItemPlacement$default`(animator, Modifier, null, 1, null)
        val spring = given as SpringSpec<IntOffset>
        assertEquals(400f, spring.stiffness)
        assertEquals(1f, spring.dampingRatio)
        assertEquals(IntOffset(1, 1), spring.visibilityThreshold)
        try {
            ItemPlacementAnimator.`animateItemPlacement$default`(animator, Modifier, spring, 0, Any())
            fail("super calls with defaults are rejected")
        } catch (expected: UnsupportedOperationException) {
        }
    }
}
