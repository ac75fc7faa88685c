package com.cytario.club.presentation.tab.award.core

import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Applied and pending filters are kept apart so the user can change choices and still decline them
 * without touching what is applied.
 */
class   PrizeFilterManager {

    val appliedFilters = mutableStateListOf<PrizeCategory>()
    /**
     * Read-only List view over the same state list, so callers cannot mutate it but Compose still
     * sees its changes.
     */
    val appliedFiltersView: List<PrizeCategory> = appliedFilters

    val pendingFilters = mutableStateListOf<PrizeCategory>()
    val pendingFiltersView : List<PrizeCategory> = pendingFilters

    /**
     * No replay, so an action emitted while nothing collects is not delivered later.
     */
    val actionEvents = MutableSharedFlow<FetchActions>()
    val actionFlow : SharedFlow<FetchActions> = actionEvents.asSharedFlow()

    /** Applies the pending filters (the awards tab reloads on the event). */
    suspend fun updateFilters() {
        appliedFilters.clear()
        appliedFilters.addAll(pendingFilters)
        actionEvents.emit(Unit)
    }

    /** Clears the applied and the pending filters (the awards tab reloads on the event). */
    suspend fun clearFilters() {
        appliedFilters.clear()
        pendingFilters.clear()
        actionEvents.emit(Unit)
    }

    /** Replaces the pending filters with [filters]. */
    fun updatePendingFilters(filters: List<PrizeCategory>) {
        pendingFilters.clear()
        pendingFilters.addAll(filters)
    }
}
