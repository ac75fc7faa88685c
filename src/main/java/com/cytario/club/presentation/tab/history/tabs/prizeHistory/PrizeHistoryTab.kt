package com.cytario.club.presentation.tab.history.tabs.prizeHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import ir.myter.bit24.R

/**
 * The tabIndex callback is accepted but this tab does not call it.
 */
@Composable
fun PrizeHistoryTab(
    navController: NavHostController,
    onTabSelected: (tabIndex: Int) -> Unit,
    model: PrizeHistoryTabViewModel = hiltViewModel()
) {
    // Collecting with lifecycle awareness stops updates while the screen is below STARTED, so
    // state changes made in the background show up on return.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // onRetry reloads from the current paging position; it does not reset to the first page the
    // way a refresh does.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        event = model.events,
        onAction = model::sendAction,
        onRetry = {
            model.sendAction(PrizeHistoryTabUiActions.OnLoadPrizeHistories)
        },
        progressContent = {
            LazyLoadingAnimation(false)
        }
    ) { prizeHistoryUiModel ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // Pull-to-refresh sends OnRefresh, which resets paging, while onLoad asks for the next
            // page using pagingState.nextKey.
            LazyLoadContainer(
                enablePullRefresh = true,
                mustCall = null,
                header = null,
                header2 = null,
                onRefresh = {
                    model.sendAction(PrizeHistoryTabUiActions.OnRefresh)
                },
                pagingState = prizeHistoryUiModel.pagingState,
                onLoad = {
                    model.sendAction(PrizeHistoryTabUiActions.OnLoadPrizeHistories)
                },
                containerModifier = Modifier.padding(5.dp),
                progressContent = {
                    LazyLoadingAnimation()
                },
                paginationContent = {
                    LazyLoadingAnimation(it)
                },
                emptyListContent = {
                    ErrorHandler(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                            .padding(top = 50.dp),
                        message = stringResource(id = R.string.no_item)
                    )
                },
                errorContent = { message, onRetryClicked ->
                    ErrorHandler(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                            .padding(top = 50.dp),
                        message = message,
                        onRetryClicked = onRetryClicked
                    )
                },
            ) {
                // Rows are keyed by tonnageDate, so two prizes sharing a date give duplicate keys,
                // which LazyColumn rejects; the key must stay unique across all loaded pages.
                prizeHistoryUiModel.pagingState.items?.let { prizeItems ->
                    items(items = prizeItems, key = { it.tonnageDate }) { prize ->
                        TabItem(
                            title = { modifier ->
                                Title(
                                    title = prize.itemName,
                                    modifier = modifier
                                )
                            },
                            titleModifier = Modifier.fillMaxWidth(),
                            body = { modifier ->
                                Info(
                                    tonnageDate = prize.tonnageDate,
                                    timezone = stringResource(R.string.tehran_time_zone),
                                    itemCount = prize.itemCount,
                                    itemPrice = prize.itemPrice.formatPrice(),
                                    modifier = modifier
                                )
                            },
                            onClick = {
                                model.sendAction(PrizeHistoryTabUiActions.OnShowPrizeDetailDialog(prize))
                            }
                        )
                    }
                }
            }

            // The dialog shows exactly while selectedPrize is non-null; dismissing clears it
            // through the view model rather than local state, so it survives recomposition.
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
