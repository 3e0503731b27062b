/*
 * Wraps a flow so a value is emitted only when its key, from keySelector, is not equivalent to the
 * key of the last emitted value. Skipped values never replace that key, and the first value always
 * passes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlow<T>(
    private val source: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Holds the sentinel until the first key has been seen
        var previousKey: Any? = FlowSentinel.NONE

        source.collect { value ->
            val key = keySelector.invoke(value)

            // Comparing by identity with the private sentinel lets any real key, null included,
            // count as already seen after the first value.
            val isNew = previousKey === FlowSentinel.NONE ||
                    !areEquivalent.invoke(previousKey, key)

            if (isNew) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}

private object FlowSentinel { @JvmField val NONE = Any() }
