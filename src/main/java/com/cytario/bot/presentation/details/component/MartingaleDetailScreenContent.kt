/*
 * Builds the Martingale bot detail screen as one Box. The Box holds a Panther list of filtered
 * orders with a bottom sheet of active orders, an investment action sheet over it, a dialog host
 * and, on request, a share sheet. Both paging flows are turned into lazy items here and passed
 * down. Tab choice and share-sheet visibility are remembered local state, while refresh, dialog
 * requests and overview height go back to the caller through lambdas.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Either order flow may be null; the matching lazy items are then null as well and are passed down
 * unchanged.
 */
@Composable
fun martingaleDetailScreenContent(
    modifier: Modifier = Modifier,
    isDisconnected: Boolean,
    bot: MartingaleBot? = null,
    filteredOrders: Flow<PagingData<MartingaleBotOrder>>?,
    activeOrders: Flow<PagingData<MartingaleBotOrder>>?,
    overviewHeight: (Dp) -> Unit,
    refresh: () -> Unit,
    showInfoDialog: (BotItemDialogState?) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Index of the bottom sheet tab. It starts at the first tab and changes only through
    // onTabSelected.
    var selectedBottomSheetTab by remember {
        mutableIntStateOf(0)
    }
    // Set by the action sheet's showShareBotBottomSheet callback and cleared by the share sheet's
    // onDismiss.
    val showShareBotBottomSheet = remember {
        mutableStateOf(false)
    }

    // The same state object drives Panther and rememberCollapsableBottomSheetContentUiState, which
    // ties the action sheet to the list's state.
    val pantherState = rememberScalableLazyPantherState()
    val filteredOrdersLazyPagingItems = filteredOrders?.collectAsLazyPagingItems()
    val activeOrdersLazyPagingItems = activeOrders?.collectAsLazyPagingItems()

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Panther fills the Box, which already carries the outer modifier, so any padding or
        // size it carries is applied once.
        Panther(
            modifier = Modifier.fillMaxSize(),
            screenName = martingaleBotDetailPantherOrigin.routeName,
            state = pantherState,
            showFilters = {
            },
            filters = {
            },
            layoutType = PantherLayoutType.RecyclerView,
            recyclerViewScrollableContent = {
                recyclerViewScrollableContent(
                    modifier = Modifier.fillMaxWidth(),
                    filteredOrdersLazyPagingItems = filteredOrdersLazyPagingItems,
                    refresh = refresh,
                )
            },
            isOpenOrderDelete = false,
            onFilterClicked = {
            },
            bottomSheetContent = { containerHeight, sheetHeight ->
                bottomSheetContent(
                    selectedBottomSheetTab = selectedBottomSheetTab,
                    activeOrdersLazyPagingItems = activeOrdersLazyPagingItems,
                    containerHeight = containerHeight,
                    sheetHeight = sheetHeight,
                    onTabSelected = { selectedBottomSheetTab = it },
                    onCancelProcess = {
                    },
                    showClosePositionDialog = {
                    },
                    overviewHeight = overviewHeight,
                    contentHeaderHeight = {
                    },
                )
            },
            defaultFiltersCount = 1,
            emptyStateContent = { true },
            emptyState = {
            },
            isDisconnected = isDisconnected,
        )

        val uiState = rememberCollapsableBottomSheetContentUiState(pantherState)
        InvestmentBottomSheetActionContent(
            modifier = Modifier,
            bot = bot,
            showShareBotBottomSheet = { showShareBotBottomSheet.value = it },
            showInfoDialog = { showInfoDialog.invoke(it) },
            navigateToUpdateBot = {
            },
            selectNegotiationsString = {
            },
            uiState = uiState,
        )

        // Dialog requests from this host go to the same showInfoDialog callback that the action
        // sheet uses.
        BotItemDialogContent(
            showRemoveDialog = { showInfoDialog.invoke(it) },
            removeItem = {
                coroutineScope.launch {
                }
            },
        )

        // The null check lets ShareBotBottomSheet take a non-null bot. While bot is null the flag
        // can be true yet nothing is shown. The sheet is limited to 45 percent of the available
        // height.
        if (showShareBotBottomSheet.value && bot != null) {
            ShareBotBottomSheet(
                modifier = Modifier.fillMaxHeight(fraction = 0.45f),
                botData = bot,
                onDismiss = { showShareBotBottomSheet.value = false },
            )
        }
    }
}
