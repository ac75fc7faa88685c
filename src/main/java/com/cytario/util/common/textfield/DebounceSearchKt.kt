/*
 * Runs a search callback once the query string taken from a state flow has stayed the same for one
 * second. The selector maps each state to its query, and the pipeline is collected in the given
 * scope until that scope is cancelled.
 */
package com.cytario.util.common.textfield

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@OptIn(FlowPreview::class)
fun <T> debounceSearch(
    stateFlow: MutableStateFlow<T>,
    searchQuerySelector: (T) -> String,
    onSearch: () -> Unit,
    viewModelScope: CoroutineScope,
    drop: Int = 0
) {
    // distinctUntilChanged comes before debounce, so changes to other fields of the state don't
    // restart the one-second timer.
    stateFlow
        .map(searchQuerySelector)
        .distinctUntilChanged()
        .debounce(1.seconds)
        .drop(drop)
        .onEach {
            // onSearch gets no argument, so callers read the query from the state themselves.
            onSearch()
        }
        .launchIn(viewModelScope)
}
