/*
 * One app-wide hub broadcasts bank card events: emitEvent pushes into a shared stream, collectors
 * read events, and subscribe narrows that stream to one event type.
 */
package com.cytario.core.domain.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Singleton
class BankCardUtil @Inject constructor() {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nobody collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<BankCardEvent>()
    val events = mutableEvents.asSharedFlow()

    suspend fun emitEvent(event: BankCardEvent) {
        mutableEvents.emit(event)
    }

}

// Emits only the events of type T.
inline fun <reified T : BankCardEvent> Flow<BankCardEvent>.subscribe(): Flow<T> =
    filter { it is T }.map { it as T }
