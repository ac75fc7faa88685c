/*
 * Shows the list of active spot grid bots by passing one view model's state, events and actions
 * into CommonScreen. The view model supplies the UI state, a one-off event flow and a bot count
 * that is handed to the caller. The filter row and dialogs sheet share one bottom-sheet state and
 * coroutine scope, so both drive the same sheet.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SpotGridActiveBotsListScreen(
    navHostController: NavHostController,
    onUpdateActiveBotsCount: (Int) -> Unit,
    onLoginClick: (() -> Unit)?,
    model: SpotGridActiveBotsListViewModel = hiltViewModel()
) {
    // Kept across recompositions and given to CommonScreen as its lazyListState.
    val pagingState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED, so no updates arrive in the
    // background.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val flow = model.uiEvents
    val shape = RoundedCornerShape(
        topStart = Bit24Theme.dimensions.cornerRadius,
        topEnd = Bit24Theme.dimensions.cornerRadius
    )
    val pageBackground: Color = Bit24Theme.colors.screenBackground

    // The Unit key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves.
    LaunchedEffect(Unit) {
        // collectLatest cancels a callback still running when a newer count arrives.
        model.activeBotsCount.collectLatest { onUpdateActiveBotsCount(it) }
    }
    // onBack sends ChangeSelectedMarketFilter with null, which clears the selected market filter.
    CommonScreen(
        navHostController = navHostController,
        state = uiState,
        flow = flow,
        onAction = model::sendAction,
        shape = shape,
        backgroundColor = pageBackground,
        onBack = {
            model.sendAction(
                SpotGridActiveBotsListUiAction.ChangeSelectedMarketFilter(
                    null
                )
            )
        },
        content = {
            ActiveBotsListContent(model, onLoginClick)
        },
        filterRow = {
            SpotGridActiveBotsListFilterRowContent(
                sheetState,
                scope
            )
        },
        listContent = { listUiState, _ ->
            activeBotsListItems(listUiState, model)
        },
        lazyListState = pagingState,
        sheet = {
            BotDialogsSheet(
                sheetState,
                model,
                scope
            )
        }
    )
}
