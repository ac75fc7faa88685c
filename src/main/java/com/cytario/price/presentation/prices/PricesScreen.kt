package com.cytario.price.presentation.prices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartStopEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.price.presentation.component.PricesFixedToolbar
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun Content(
    model: PricesScreenUiModel,
    sendAction: (PricesScreenUiActions) -> Unit,
) {
    val listState = rememberLazyListState()

    val induseFocusManager = LocalFocusManager.current
    // Sends (index, key) pairs of visible rows only when that set changes, so scrolling within the
    // same rows sends nothing.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
                .map { info -> info.index to info.key }
        }
            .distinctUntilChanged()
            .collect { visible ->
                sendAction(PricesScreenUiActions.UpdateVisibleItems(visible))
            }
    }
    // derivedStateOf makes readers recompose only when the at-top flag flips, not on every scroll
    // offset change.
    val isAtTop by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 &&
                listState.firstVisibleItemScrollOffset == 0
        }
    }
    // Keyed on the flag, so the view model hears each change once, including the initial value on
    // first composition.
    LaunchedEffect(isAtTop) {
        sendAction(PricesScreenUiActions.SetScrollState(isAtTop))
    }
    // Stops the socket when the screen goes to stopped or leaves composition; the null key means
    // the effect is not restarted by recomposition.
    LifecycleStartStopEffect(null) {
        val onStopOrDispose = onStopOrDispose {
            sendAction(PricesScreenUiActions.StopSocket)
        }
        onStopOrDispose
    }
    Column(Modifier) {
        PricesFixedToolbar(
            search = model.search.orEmpty(),
            onInduseFocusClick = {
                induseFocusManager.clearFocus()
                sendAction(PricesScreenUiActions.SearchChanged(""))
            },
            onSearchChange = { text ->
                sendAction(PricesScreenUiActions.SearchChanged(text))
            },
            model = model,
            sendAction = sendAction,
        )
        LazyColumn(
            state = listState,
        ) {
            // Items have no key, so rows are tracked by position and the visible keys reported
            // above are the default ones.
            items(model.items) { item ->
                PriceItem(item = item, sendAction = sendAction)
            }
        }
    }
}

@Composable
fun PricesScreen(
    priceFilterResultRecipient: ResultRecipient<PricesFilterDialogResult?>,
    pricesScreenViewModel: PricesScreenViewModel = hiltViewModel<PricesScreenViewModel>(),
) {
    // A null dialog result is ignored, so current filters stay as they are.
    priceFilterResultRecipient.observeResult { spec ->
        spec ?: return@observeResult
        pricesScreenViewModel.sendAction(
            PricesScreenUiActions.UpdateFilters(
                marketSort = spec.marketSort,
                pair = spec.pair,
                sort = spec.sort,
            ),
        )
    }
    val navController = LocalNavController.current
    val uiState = pricesScreenViewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEvents = pricesScreenViewModel.uiEvents,
        sendAction = pricesScreenViewModel::sendAction,
        onRefresh = { pricesScreenViewModel.sendAction(PricesScreenUiActions.Refresh) },
        topBar = { PricesTopBar() },
        content = { uiModel ->
            Content(model = uiModel, sendAction = pricesScreenViewModel::sendAction)
        },
    )
}
