package com.cytario.services.lite.core.domain.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A coin's favourite mark changed on one screen (the coin page); the price lists follow it. */
sealed interface CoinChangeEvent {
    val symbol: String

    data class AddedToFavorite(override val symbol: String) : CoinChangeEvent

    data class RemovedFromFavorite(override val symbol: String) : CoinChangeEvent
}

@Singleton
class CoinUtils @Inject constructor() {
    private val mutableEvents = MutableSharedFlow<CoinChangeEvent>()

    /** No replay or buffer: only screens collecting at the time hear an event. */
    val events = mutableEvents.asSharedFlow()

    suspend fun emitEvent(event: CoinChangeEvent) = mutableEvents.emit(event)
}
