/*
 * Forwards only the last value of a burst. Submit emits into a shared flow, and once 750 ms pass
 * with no new value, the collector set by collect receives it. Values submitted before collect
 * runs are dropped, because the flow has no replay.
 */
package com.cytario.util.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class Debouncer<T : Any>(private val scope: CoroutineScope) {

    private val events = MutableSharedFlow<T>()
    private val debouncedFlow: Flow<T> = events.debounce(750)
    private var collectJob: Job? = null

    /**
     * Each call cancels the collector job started before and stores the new one.
     */
    fun collect(collector: suspend (T) -> Unit) {
        collectJob?.cancel()
        collectJob = scope.launch {
            debouncedFlow.collect {
                collector(it)
            }
        }
    }

    fun submit(value: T) {
        scope.launch {
            events.emit(value)
        }
    }
}
