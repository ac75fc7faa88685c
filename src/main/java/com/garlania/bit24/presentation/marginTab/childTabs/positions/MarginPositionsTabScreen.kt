/*
 * Renders the margin positions tab on the shared CommonScreen layout, driven by
 * MarginPositionsViewModel. The composable collects the model's uiState and sends each user
 * gesture back through sendAction as a MarginPositionsTabUiAction. Two launched effects pass model
 * signals up to the parent: each refreshFlow emission calls updatePositionsCount, and each change
 * in positionsCount goes to onPositionsSizeChanged. The top bar holds the close-all button and the
 * market filter, and the list shows paged positions, each with close, limits and share buttons.
 * The bottom-sheet slot picks its sheets and dialog from the current ui model, while the share and
 * market sheets keep their expansion state locally.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContent
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.util.common.ext.parseBigDecimal
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ViewState
import com.cytario.margin.core.showCloseMarginPositionDialog
import com.cytario.margin.core.sharePosition.SharePositionBottomSheet
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionHistoryItem
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The margin tab's open positions: the close-all row over the paged positions, each with its close
 * button, and the close confirmation (one position, or every open one when none is chosen).
 */
@Composable
internal fun MarginPositionsTabScreen(
    navController: NavHostController,
    updatePositionsCount: () -> Unit,
    onPositionsSizeChanged: (String?) -> Unit,
    model: MarginPositionsViewModel,
) {
    // A closed position changes the balances behind the other tabs, so the parent is told.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves. Because updatePositionsCount is a plain call, each emission
        // invokes it exactly once.
        model.refreshFlow.collectLatest { updatePositionsCount() }
    }
    // A separate effect, so a slow refresh handler never delays the count relay, and the reverse
    // also holds.
    LaunchedEffect(Unit) {
        // Only positionsCount is mapped out, and distinctUntilChanged drops repeats. States whose
        // counts run "3", "3", "2" therefore produce two calls, with "3" and then "2". A null
        // uiModel maps to null, which is passed on as well.
        model.uiState.map { it.uiModel?.positionsCount }
            .distinctUntilChanged()
            .collectLatest { onPositionsSizeChanged(it) }
    }
    // The share sheet's state: a position's share button picks it and expands the sheet, which
    // collapses on dismiss.
    val scope = rememberCoroutineScope()
    // Remembered across recompositions, so the expand started by a list button and the collapse
    // started by the sheet act on the same state object.
    val shareSheetState = rememberBottomSheetState()
    // Expanded from the top bar's market button and handed to OrdersHistoryMarketSheet below,
    // which owns it from then on.
    val marketSheetState = rememberBottomSheetState()
    // Each slot lambda receives the current uiModel, which may be null before the first load. For
    // that reason every read below is null-guarded, and the close-all button falls back to
    // Disabled.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MarginPositionsTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            OrdersHistoryFilterRow(
                showCancel = true,
                cancelText = stringResource(R.string.close_all),
                showDateRange = false,
                // The market filter (the compiled filter content's market button).
                marketOverride = uiModel?.selectedMarket?.getPairSlash(),
                onMarketClicked = { scope.launch { marketSheetState.expand() } },
                showFilters = false,
                state = uiModel?.closeAllButtonViewState ?: ViewState.Disabled,
                onCancelClicked = { model.sendAction(MarginPositionsTabUiAction.OnCloseAllPositions) },
                onFiltersClicked = {},
            )
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, R.string.empty_positions_list_text, { model.sendAction(MarginPositionsTabUiAction.GetPositions) }) { position ->
                // The position's card with its close button (MarginPositionItem, the fuller card, is
                // written against another row kit).
                Column {
                    // The buttons only send actions. Close does not close anything by itself: the
                    // model answers by setting showCloseDialog and selectedPositionToClose, which
                    // the bottom-sheet slot reads.
                    Row {
                        // Drawn in the theme's negative color to mark it as the destructive
                        // action.
                        Bit24ProNewButton(
                            text = R.string.close,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Small,
                            textColor = Bit24Theme.currentColorSystem().negative,
                            onClick = { model.sendAction(MarginPositionsTabUiAction.OnClosePosition(position)) },
                        )
                        // Opens the take-profit/stop-loss sheet of this position.
                        Bit24ProNewButton(
                            text = R.string.profit_and_loss_limit,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Small,
                            onClick = { model.sendAction(MarginPositionsTabUiAction.ShowEditLimitsSheet(position)) },
                        )
                        // Shares the position as an image with the user's referral code and QR.
                        Bit24ProNewButton(
                            text = R.string.share_and_download,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Small,
                            onClick = {
                                model.sendAction(MarginPositionsTabUiAction.OnSelectedPositionToShare(position))
                                scope.launch { shareSheetState.expand() }
                            },
                        )
                    }
                    // The position's details sit below the action row, in the same Column as the
                    // buttons.
                    PositionHistoryItem(position = position)
                }
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { model.sendAction(MarginPositionsTabUiAction.OnSelectedMarket(it)) }
            val position = uiModel?.selectedMarginPosition
            if (uiModel?.limitsSheetState == BottomSheetValue.Expanded && position != null) {
                // The position's take-profit and stop-loss, edited against the market's price; an
                // update closes the sheet and reloads the positions.
                Bit24ProBottomSheet(
                    sheetState = rememberBottomSheetState(BottomSheetValue.Expanded),
                    onDismiss = { model.sendAction(MarginPositionsTabUiAction.DismissEditLimitsSheet) },
                ) {
                    // Missing coin symbols and percentages become empty strings, and leverage is
                    // parsed to BigDecimal. Any side other than SELL, including a null one, maps
                    // to Buy. onLimitsReady and onHasLiquidityRisk do nothing here. The sheet
                    // state starts Expanded each time this branch enters composition, so whether
                    // the sheet shows depends only on limitsSheetState in the model.
                    ProfitLossSheetContent(
                        baseCoinSymbol = position.baseCoin?.symbol.orEmpty(),
                        quoteCoinSymbol = position.quoteCoin?.symbol.orEmpty(),
                        type = EditTpSlType.Position(position),
                        leverage = position.leverage.parseBigDecimal(),
                        side = if (position.side == MarginOrderSide.SELL) SpotTradeSide.Sell else SpotTradeSide.Buy,
                        limits = LimitsDataModel(
                            takeProfit = position.takeProfit,
                            takeProfitPercentage = position.takeProfitPercent.orEmpty(),
                            stopLoss = position.stopLoss,
                            stopLossPercentage = position.stopLossPercent.orEmpty(),
                        ),
                        onLimitsReady = {},
                        onHasLiquidityRisk = {},
                        onClose = {
                            model.sendAction(MarginPositionsTabUiAction.DismissEditLimitsSheet)
                            model.sendAction(MarginPositionsTabUiAction.OnRefresh)
                        },
                    )
                }
            }
            if (uiModel?.showCloseDialog == true) {
                // When a position is set, the title is formatted with its sideText (empty if null)
                // and marketSymbol, and the description with its amount and marketSymbol. Confirm
                // sends no position, so the model acts on its own selection. closeButtonViewState
                // lets the model show the confirm button's progress or disabled state while the
                // request runs.
                val position = uiModel.selectedPositionToClose
                // Without a chosen position the dialog asks to close every open position.
                showCloseMarginPositionDialog(
                    title = position?.let { stringResource(R.string.close_position_title, it.sideText.orEmpty(), it.marketSymbol) }
                        ?: stringResource(R.string.close_trading_positions),
                    description = position?.let { stringResource(R.string.close_position_description, it.amount, it.marketSymbol) }
                        ?: stringResource(R.string.close_trading_positions_description),
                    onDismiss = { model.sendAction(MarginPositionsTabUiAction.OnDismissCloseOrder) },
                    closeButtonViewState = uiModel.closeButtonViewState,
                    onConfirmCloseClicked = { model.sendAction(MarginPositionsTabUiAction.OnConfirmCloseOrderClicked) },
                )
            }
            uiModel?.selectedPositionToShare?.let { position ->
                Bit24ProBottomSheet(sheetState = shareSheetState) {
                    // The sheet stays in composition for as long as selectedPositionToShare is
                    // non-null. Dismissing it only collapses the local shareSheetState and sends
                    // no action to the model.
                    SharePositionBottomSheet(position, onDismissSheet = { scope.launch { shareSheetState.collapse() } })
                }
            }
        },
    )
}
