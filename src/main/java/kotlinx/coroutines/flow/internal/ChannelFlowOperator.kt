/*
 * A base class for flow operators over the upstream flow d, where subclasses implement j to drive
 * upstream values into a given collector. collect prefers running j in the caller's coroutine,
 * either directly or in an undispatched context switch, and falls back to ChannelFlow's buffered
 * collection otherwise. On that fallback path, f runs j with a SendingCollector so emitted values
 * are sent into the producer channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

abstract class ChannelFlowOperator<S, T>(
    @JvmField val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
    ) : ChannelFlow<T>(context, capacity, onBufferOverflow)
{

    abstract suspend fun j(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Without a buffer, collect in place when the resulting context permits it
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // If the merged context equals the caller's, nothing needs to change and j runs
            // directly in the collecting coroutine.
            if (newContext == collectContext) {
                return j(collector)
            }
            // With the same dispatcher but other context elements, the context is switched without
            // a dispatch, and the collector is wrapped with its original context unless it is a
            // SendingCollector or NopCollector.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) return withContextUndispatched(
                newContext,
                if (collector is SendingCollector || collector is NopCollector) collector
                else UndispatchedContextCollector(collector, collectContext)
            ) {
                j(it)
            }
        }
        // Reached when a buffer was requested or when the dispatcher differs, so upstream runs in
        // a separate producer coroutine behind a channel.
        super.collect(collector)
    }

    final override suspend fun f(scope: ProducerScope<T>) =
        j(SendingCollector(scope))

    /**
     * For example, an upstream shown as "A" gives "A -> " followed by ChannelFlow's own
     * description of its context and buffer.
     */
    final override fun toString(): String = "$d -> ${super.toString()}"
}
