/*
 * Provides producer-coroutine builders layered on kotlinx.coroutines' internal produce overload,
 * which these suppressions make callable. It also provides an awaitClose that suspends a producer
 * until its channel closes. produceChannel forwards every option. produceWithCompletion fixes the
 * overflow policy to SUSPEND while keeping a completion handler. The plain produce also fixes
 * start to DEFAULT and passes no handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

public suspend fun ProducerScope<*>.awaitClose(
    block: () -> Unit = {}
) {
    // The producer coroutine is itself the Job in its own context, so this identity check rejects
    // calls from any other coroutine, such as a child launched inside the producer.
    val coroutineState = kotlin.coroutines.coroutineContext[Job]
    if (coroutineState !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        // invokeOnClose resumes the wait once the channel is closed or its receiver cancels. If
        // the waiting coroutine is cancelled first, the exception still passes through finally.
        return suspendCancellableCoroutine { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // block sits in finally, so cleanup runs whether the wait ends by close, cancellation or
        // failure.
        block.invoke()
    }
}

internal fun <E> produceChannel(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // kotlinx's own (internal) produce builds the channel, the producer coroutine (itself the
    // returned ReceiveChannel) and registers onCompletion before start.
    return scope.produce(context, capacity, onBufferOverflow, start, onCompletion, block)
}

/**
 * The handler gets null on normal completion and the cause otherwise.
 */
public fun <E> CoroutineScope.produceWithCompletion(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.RENDEZVOUS,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> =
    produceChannel(
        this,
        context,
        capacity,
        BufferOverflow.SUSPEND,
        start,
        onCompletion,
        block
    )

// Starts a producer with a suspending buffer, default start and no completion handler.
public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit,
): ReceiveChannel<E> = produceChannel(
    scope = this,
    context = context,
    capacity = capacity,
    onBufferOverflow = BufferOverflow.SUSPEND,
    start = CoroutineStart.DEFAULT,
    block = block
)
