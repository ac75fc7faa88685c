/*
 * Shows the prize history tab as a paged list of prize rows inside the shared CommonScreen, with a
 * detail dialog for one selected prize on top. Every tap, scroll-end and pull-to-refresh becomes a
 * PrizeHistoryTabUiActions sent to the view model, which owns all state. The composable only reads
 * the collected uiState and redraws from it. A non-null selectedPrize in the model is what keeps
 * the dialog on screen.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.tab.history.component.PrizeHistoryItem
import com.cytario.club.presentation.tab.history.component.PrizeLinkAlertDialog
import com.cytario.club.presentation.tab.history.component.ScoresHistoryEmptyContent
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun PrizeHistoryTab(
    navController: NavHostController,
    onTabSelected: (tabIndex: Int) -> Unit,
    model: PrizeHistoryTabViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below the started
    // state. CommonScreen receives the State itself and passes the current PrizeHistoryTabUiModel
    // into the content lambda.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Mended to CommonScreen's parameters; the list is the source form of ComposeContentLambda's
    // prize history case (the paging list of PrizeHistoryItem rows, the row opening the details).
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = {
            model.sendAction(PrizeHistoryTabUiActions.OnRefresh)
        },
    ) { prizeHistoryUiModel ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Bit24Theme.currentColorSystem().background)
        ) {
            // The list asks for the next page (pagingState.nextKey) from its last row; an empty
            // first page shows the shared empty history content.
            if (prizeHistoryUiModel.pagingState.isEmpty && prizeHistoryUiModel.pagingState.items.isEmpty()) {
                // Shown only when the last load returned no rows and nothing was loaded before. An
                // empty later page also sets isEmpty but keeps the earlier items, so the list
                // stays.
                ScoresHistoryEmptyContent(modifier = Modifier.fillMaxSize())
            } else LazyColumn(modifier = Modifier.fillMaxSize()) {
                // A row tap sends OnPrizeClicked, which opens the dialog. Link and copy taps send
                // the same actions the dialog uses, so both paths share one handler in the view
                // model. emptyContent stays blank because the empty case is handled above.
                addPagingItems(
                    pagingState = prizeHistoryUiModel.pagingState,
                    callPagingApi = { model.sendAction(PrizeHistoryTabUiActions.OnLoadPrizeHistories) },
                    content = { prize, _ ->
                        PrizeHistoryItem(
                            history = prize,
                            onUriClicked = { model.sendAction(PrizeHistoryTabUiActions.OnOpenPrizeLink(it)) },
                            onCopyClicked = { model.sendAction(PrizeHistoryTabUiActions.OnCopyText(it)) },
                            onPrizeClicked = { model.sendAction(PrizeHistoryTabUiActions.OnPrizeClicked(prize)) }
                        )
                    },
                    emptyContent = {}
                )
            }

            // The dialog is drawn over the list in the same Box and stays until
            // OnDismissPrizeDetailDialog sets selectedPrize back to null.
            if (prizeHistoryUiModel.selectedPrize != null) {
                PrizeLinkAlertDialog(
                    prize = prizeHistoryUiModel.selectedPrize,
                    onOpenPrizeLink = {
                        model.sendAction(PrizeHistoryTabUiActions.OnOpenPrizeLink(it))
                    },
                    onCopyText = {
                        model.sendAction(PrizeHistoryTabUiActions.OnCopyText(it))
                    },
                    onDismiss = {
                        model.sendAction(PrizeHistoryTabUiActions.OnDismissPrizeDetailDialog)
                    }
                )
            }
        }
    }
}
