/*
 * Shows the active martingale bots list inside the shared CommonScreen shell, which receives the
 * view model's UI state, event flow and action handler. A one-time effect passes each count from
 * the view model's page-event stream to the caller. One bottom sheet state is shared by the filter
 * row and the dialog content. The dialog callbacks finish a sheet call before they send a
 * ChangeSelectedMarketFilter action, where null clears the market filter.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun MartingaleActiveBotsListScreen(
    navHostController: NavHostController,
    onUpdateActiveBotsCount: (Int) -> Unit,
    onLoginClick: (() -> Unit)?,
    viewModel: MartingaleActiveBotsListViewModel = hiltViewModel()
) {
    // The Unit key starts collection only once per entry into composition, so recomposition does
    // not restart it; the collection is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        // collectLatest would cancel an unfinished handler when a newer value arrives, but this
        // handler does not suspend, so every received count reaches onUpdateActiveBotsCount.
        viewModel.pageEventsReadOnly.collectLatest {
            onUpdateActiveBotsCount(it)
        }
    }

    // Remembered so the scroll position survives recomposition; it is handed to CommonScreen at
    // the end.
    val listState = rememberLazyListState()
    // The sheet calls suspend, so the click callbacks below launch them in this composition-bound
    // scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val pagingEventFlow = viewModel.eventFlow
    val onAction = viewModel::sendAction

    CommonScreen(
        navHostController = navHostController,
        state = state,
        events = pagingEventFlow,
        onAction = onAction,
        shape = RoundedCornerShape(
            topStart = currentProDimensions.sheetCornerRadius,
            topEnd = currentProDimensions.sheetCornerRadius
        ),
        backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
        onClick = MartingaleActiveBotsListClickHandler(viewModel, 0),
        emptyContent = {
            ActiveBotsEmptyOrLoginContent(
                viewModel = viewModel,
                onLoginClick = onLoginClick
            )
        },
        filterRowContent = {
            MartingaleActiveBotsListFilterRowContent(
                onFilterClick = { scope.launch { sheetState.f() } }
            )
        },
        listContent = { ActiveBotsLazyListContent(viewModel = viewModel) },
        dialogContent = {
            ActiveBotsFinishDialogContent(
                bottomSheetState = sheetState,
                viewModel = viewModel,
                onFilterReset = {
                    scope.launch {
                        // The action is sent only after this call returns, inside the same
                        // coroutine, so cancelling the scope first also drops the filter change.
                        sheetState.d()
                        // A null market clears the selected market filter.
                        viewModel.sendAction(MartingaleActiveBotsListUiAction.ChangeSelectedMarketFilter(null))
                    }
                },
                onMarketSelected = { market: MarketListItem ->
                    scope.launch {
                        sheetState.d()
                        viewModel.sendAction(MartingaleActiveBotsListUiAction.ChangeSelectedMarketFilter(market))
                    }
                },
                onFilterClose = { scope.launch { sheetState.d() } }
            )
        },
        listState = listState
    )
}
