/*
 * Fetches the place list once when the view model is created and narrows it to the places whose
 * names contain the current query. The list and the query live in one state flow. A combine over
 * those two projections recomputes the matches whenever either one changes. It writes them to
 * `filteredPlaces` and back into the state. The loader and `onQueryChange` only set their own
 * field, and the filtering follows from that.
 */
package cash.bit24.presentation.authorization.place

import androidx.lifecycle.viewModelScope
import cash.bit24.data.place.Place
import cash.bit24.data.place.PlaceRepo
import cash.bit24.presentation.common.StateViewModel
import cash.bit24.presentation.util.handleResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Place picker sheet: loads the places once and keeps
 * the filtered list in sync with the search query.
 */
class PlaceSheetVM(
    private val repo: PlaceRepo,
) : StateViewModel() {

    val state = MutableStateFlow(
        PlaceSheetState(persistentListOf(), "", persistentListOf(), null, false)
    )

    var places: ImmutableList<Place> = persistentListOf()

    var filteredPlaces: ImmutableList<Place> = persistentListOf()

    init {
        viewModelScope.launch { loadPlaces() }

        // Each match is a case-insensitive substring test on the trimmed query. For example, "
        // ber " becomes "ber" and matches "Berlin". An empty or blank query matches every place,
        // because contains("") is true.
        combine(
            state.map { it.places },
            state.map { it.query },
        ) { allPlaces, query ->
            filteredPlaces = allPlaces
                .filter { it.name.contains(query.trim(), ignoreCase = true) }
                .toPersistentList()
            // Writes the result to both the field and the state, so the two hold the same list
            // after each recomputation.
            state.update { it.copy(filteredPlaces = filteredPlaces) }
        }.launchIn(viewModelScope)
    }

    private suspend fun loadPlaces() {
        val result = repo.getPlaces()
        // The block runs only when `handleResult` accepts the result. A null `data` becomes an
        // empty list, which empties the filtered list too.
        handleResult(this, result) {
            places = result.data.orEmpty().toPersistentList()
            state.update { it.copy(places = places) }
        }
    }

    /**
     * Only the query is stored here; the filtered list changes through the combine set up in
     * `init`.
     */
    fun onQueryChange(query: String) {
        state.update { it.copy(query = query) }
    }
}
