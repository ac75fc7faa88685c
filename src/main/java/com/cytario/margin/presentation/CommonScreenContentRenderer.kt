/*
 * Builds the rows of a lazy list for one of two trade screens, and which one depends on the
 * secondary constructor used: the one taking a SpotTradeViewModel sets mode 1, and the one taking
 * a MarginTradeViewModel sets mode 0. The private constructor keeps the three mode-specific
 * objects in untyped slots, and each render method casts them back, so the slot contents must
 * match the mode. A render adds a sticky header, then the rows for that screen, then a fixed last
 * item. A null UI state adds no rows, and the snackbar host state given to invoke is not read.
 */
package com.cytario.margin.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.cytario.bot.presentation.main.MainScreenContentLambda
import com.cytario.core.ui.component.PageState
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardScreenContent
import com.cytario.pro.markets.domain.entity.MarginStatus
import com.cytario.spot_trade.presentation.`ComposableSingletons$SpotTradeScreenKt`
import com.cytario.spot_trade.presentation.SpotTradeContentItem
import com.cytario.spot_trade.presentation.SpotTradeItemContent
import com.cytario.spot_trade.presentation.SpotTradeStatusItem
import com.cytario.spot_trade.presentation.SpotTradeTopSectionItem
import com.cytario.spot_trade.presentation.SpotTradeUiModel
import com.cytario.spot_trade.presentation.SpotTradeViewModel
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the lazy list content of the common trade screen, for margin trading (mode 0)
 * or spot trading (mode 1).
 */
class CommonScreenContentRenderer private constructor(
    val mode: Int,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val onSubmit: () -> Unit,
    val onCancel: () -> Unit,
    val onRetry: () -> Unit,
    val onItemSelected: (Any?) -> Unit,
    val tradeSheetState: BottomSheetState,
    val orderSheetState: BottomSheetState,
    val selectedItem: MutableState<Any?>,
    val showPanel: MutableState<Boolean>,
    val marginSheetState: BottomSheetState,
    val bonusSheetState: BottomSheetState,
    val focusState: MutableState<Any?>,
    // Spot view model in mode 1, a sheet state in mode 0
    val viewModelOrSheet: Any,
    // Focus manager in mode 1, a sheet state in mode 0
    val focusManagerOrSheet: Any,
    // Keyboard controller in mode 1, margin view model in mode 0
    val keyboardOrViewModel: Any,
) : (LazyListScope, Any?, SnackbarHostState) -> Unit {

    /**
     * Spot screen: mode 1, with the view model, focus manager and keyboard controller placed in
     * the three untyped slots in that order.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        onSubmit: () -> Unit,
        onCancel: () -> Unit,
        onRetry: () -> Unit,
        onItemSelected: (Any?) -> Unit,
        tradeSheetState: BottomSheetState,
        orderSheetState: BottomSheetState,
        selectedItem: MutableState<Any?>,
        showPanel: MutableState<Boolean>,
        viewModel: SpotTradeViewModel,
        marginSheetState: BottomSheetState,
        bonusSheetState: BottomSheetState,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController,
        focusState: MutableState<Any?>,
    ) : this(
        1, scope, sheetState, onSubmit, onCancel, onRetry, onItemSelected, tradeSheetState, orderSheetState,
        selectedItem, showPanel, marginSheetState, bonusSheetState, focusState, viewModel, focusManager,
        keyboardController,
    )

    /**
     * Margin screen: mode 0, with the form sheet, the info sheet and then the view model in the
     * untyped slots. This order differs from the spot constructor, so the casts in
     * renderMarginTrade follow this order.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        onSubmit: () -> Unit,
        onCancel: () -> Unit,
        onRetry: () -> Unit,
        onItemSelected: (Any?) -> Unit,
        tradeSheetState: BottomSheetState,
        orderSheetState: BottomSheetState,
        selectedItem: MutableState<Any?>,
        showPanel: MutableState<Boolean>,
        marginSheetState: BottomSheetState,
        bonusSheetState: BottomSheetState,
        viewModel: MarginTradeViewModel,
        formSheetState: BottomSheetState,
        focusState: MutableState<Any?>,
        infoSheetState: BottomSheetState,
    ) : this(
        0, scope, sheetState, onSubmit, onCancel, onRetry, onItemSelected, tradeSheetState, orderSheetState,
        selectedItem, showPanel, marginSheetState, bonusSheetState, focusState, formSheetState, infoSheetState,
        viewModel,
    )

    /**
     * The cast to the mode's model type lets null through but throws ClassCastException if the
     * other screen's model is passed.
     */
    override fun invoke(lazyListScope: LazyListScope, uiState: Any?, snackbarHostState: SnackbarHostState) {
        when (mode) {
            0 -> renderMarginTrade(
                lazyListScope = lazyListScope,
                uiState = uiState as MarginTradeUiModel?,
            )

            else -> renderSpotTrade(
                lazyListScope = lazyListScope,
                uiState = uiState as SpotTradeUiModel?,
            )
        }
    }

    private fun renderMarginTrade(
        lazyListScope: LazyListScope,
        uiState: MarginTradeUiModel?,
    ) {
        // These casts run before the null check, so slots that do not match the mode fail even
        // when there is no state to render.
        val viewModel = keyboardOrViewModel as MarginTradeViewModel
        val formSheetState = viewModelOrSheet as BottomSheetState
        val infoSheetState = focusManagerOrSheet as BottomSheetState
        if (uiState == null) return

        // The final argument 0 marks the header as belonging to the margin screen; the spot screen
        // passes 1.
        lazyListScope.stickyHeader(
            content = StickyHeaderContent(
                uiState, scope, sheetState, onSubmit, onCancel, onRetry, onItemSelected,
                tradeSheetState, orderSheetState, selectedItem, showPanel, 0
            )
        )

        // The safe calls turn a missing selected market or base coin into null. Null is not
        // Active, so such a market shows the disabled content.
        val marketStatus = uiState.selectedMarket?.baseCoin?.marginStatus
        if (marketStatus == MarginStatus.Active) {
            // Both sheet rows share the same state and scope but get different sheet states and
            // the indices 0 and 1.
            lazyListScope.item(content = MarginSheetItem(uiState, scope, marginSheetState, 0))

            lazyListScope.item(content = MarginSheetItem(uiState, scope, bonusSheetState, 1))

            lazyListScope.item(
                content = CreateGiftCardScreenContent(
                    uiState, viewModel, scope, formSheetState, bonusSheetState, showPanel, focusState,
                    selectedItem
                )
            )
        } else {
            // A single disabled-market row replaces the two sheet rows and the gift card form.
            lazyListScope.item(content = MarginMarketDisabledContent(viewModel))
        }

        // This row is added whether or not the market is active.
        lazyListScope.item(
            content = MainScreenContentLambda(
                uiState, focusState, showPanel, viewModel, scope, infoSheetState, 5
            )
        )

        // The fixed last item of the margin list.
        lazyListScope.item(content = `ComposableSingletons$MarginTradeScreenKt`.marginTradeLambda4)
    }

    private fun renderSpotTrade(
        lazyListScope: LazyListScope,
        uiState: SpotTradeUiModel?,
    ) {
        // The casts match the slot order set by the spot constructor: view model, focus manager,
        // keyboard controller.
        val viewModel = viewModelOrSheet as SpotTradeViewModel
        val focusManager = focusManagerOrSheet as FocusManager
        val keyboardController = keyboardOrViewModel as SoftwareKeyboardController
        if (uiState == null) return

        lazyListScope.stickyHeader(
            content = StickyHeaderContent(
                uiState, scope, sheetState, onSubmit, onCancel, onRetry, onItemSelected,
                tradeSheetState, orderSheetState, selectedItem, showPanel, 1
            )
        )

        lazyListScope.item(
            content = SpotTradeContentItem(
                uiState, viewModel, scope, marginSheetState, bonusSheetState, focusManager,
                keyboardController, showPanel, focusState, selectedItem
            )
        )

        lazyListScope.item(
            content = SpotTradeTopSectionItem(uiState, viewModel, focusState, showPanel)
        )

        // A guest gets only the status row with index 1. For a logged-in user, the row depends on
        // the balance page state.
        if (uiState.isLoggedIn) {
            val balanceState = uiState.balanceDetails
            // Empty and Success are compared with ==, while Error is matched by type. Any other
            // state falls through to the last branch, which shows a fixed item.
            if (balanceState == PageState.Empty) {
                lazyListScope.item(content = `ComposableSingletons$SpotTradeScreenKt`.spotTradeContent3)
            } else if (balanceState is PageState.Error) {
                lazyListScope.item(content = SpotTradeStatusItem(viewModel, 0))
            } else if (balanceState == PageState.Success) {
                val orders = uiState.openOrders
                // One row is added per open order, so an empty order list adds no rows here.
                lazyListScope.items(orders) { order -> SpotTradeItemContent(order, viewModel) }
            } else {
                lazyListScope.item(content = `ComposableSingletons$SpotTradeScreenKt`.spotTradeContent4)
            }
        } else {
            lazyListScope.item(content = SpotTradeStatusItem(viewModel, 1))
        }

        // This last item is added for every non-null state, logged in or not.
        lazyListScope.item(content = `ComposableSingletons$SpotTradeScreenKt`.spotTradeContent5)
    }
}
