package com.cytario.margin.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.customerclub.ui.MarginOrderBookColumns
import com.cytario.core.domain.SpotTradeSide
import com.cytario.pro.markets.domain.entity.MarginStatus
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.theme.CurveType
import com.cytario.spot_trade.presentation.MarketInfoSheets
import com.cytario.spot_trade.core.SpotTradeDisplayType
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.core.consentSheet.MarginConsentSheet
import com.cytario.margin.core.exam_sheet.MarginExamSheet
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContent
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetUiAction
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetViewModel
import com.cytario.core.ui.component.ProNewCheckBox
import com.cytario.margin.core.marginInfo.MarginBonusRulesBottomSheet
import com.cytario.margin.core.marginInfo.MarginInfoBottomSheet
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.sharePosition.SharePositionBottomSheet
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.margin.presentation.component.BonusRulesContent
import com.cytario.margin.core.liquidityRiskDialog.LiquidityRiskDialog
import com.cytario.margin.core.showCloseMarginPositionDialog
import com.cytario.margin.presentation.component.MarginCollateralAmountSection
import com.cytario.margin.presentation.component.LeverageDropDown
import com.cytario.margin.presentation.component.MarginCommissionSection
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheet
import com.cytario.margin.presentation.model.MarginTradeListTab
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetSheet
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
import com.cytario.orders.core.margin.MarginOpenOrderItem
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.spot_trade.components.AmountField
import com.cytario.spot_trade.components.PriceField
import com.cytario.spot_trade.components.SpotTradeSideSelector
import com.cytario.spot_trade.components.TotalField
import com.cytario.spot_trade.core.InputType
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionHistoryItem
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * The margin trade screen of the pro trade host: loads the route's market into the view model,
 * passes lifecycle changes on (the coin-risk warning is shown only while the screen is resumed),
 * and opens the transfer sheet into the margin wallet when an order finds it empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarginTradeScreen(
    navController: NavHostController,
    coinFrom: String?,
    coinTo: String?,
    onMarketChanged: (String, String) -> Unit,
    onToggleDarkMode: () -> Unit,
    viewModel: MarginTradeViewModel = hiltViewModel(),
) {
    LaunchedEffect(coinFrom, coinTo) {
        if (!coinFrom.isNullOrEmpty() && !coinTo.isNullOrEmpty()) {
            viewModel.sendAction(MarginTradeUiAction.GetMarketDetails(coinFrom, coinTo))
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.sendAction(MarginTradeUiAction.SetLifecycleState(isResumed = true))
                Lifecycle.Event.ON_PAUSE -> viewModel.sendAction(MarginTradeUiAction.SetLifecycleState(isResumed = false))
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving, the observer goes and the screen shows loading until its market is asked for again
        // (MarginTradeLifecycleDisposeResult).
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            viewModel.sendAction(MarginTradeUiAction.SetLoadingState)
        }
    }
    val scope = rememberCoroutineScope()
    val transferSheetState = rememberBottomSheetState()
    val leverageSheetState = rememberBottomSheetState()
    val consentSheetState = rememberBottomSheetState()
    val examSheetState = rememberBottomSheetState()
    val infoSheetState = rememberBottomSheetState()
    val bonusSheetState = rememberBottomSheetState()
    val profitLossSheetState = rememberBottomSheetState()
    val shareSheetState = rememberBottomSheetState()
    val marketSheetState = rememberBottomSheetState()
    val coinInfoSheetState = rememberBottomSheetState()
    val makerTakerSheetState = rememberBottomSheetState()
    LaunchedEffect(viewModel) {
        viewModel.transferEvents.collect { transferSheetState.expand() }
    }
    // An order of a user who has not accepted the margin rules opens the rules' consent sheet.
    LaunchedEffect(viewModel) {
        viewModel.marginRulesEvents.collect { consentSheetState.expand() }
    }
    // A user who has not passed the margin exam (on the market's load, or at an order) gets the
    // margin guide, whose take exam opens the exam.
    LaunchedEffect(viewModel) {
        viewModel.marginExamEvents.collect { infoSheetState.expand() }
    }
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.colors.background,
        shape = RoundedCornerShape(topStart = Bit24Theme.dimens.cornerRadius, topEnd = Bit24Theme.dimens.cornerRadius),
        onRefresh = { viewModel.sendAction(MarginTradeUiAction.OnRefresh) },
        bottomSheetContent = { uiModel ->
            // A transfer from the main wallet into the margin wallet, in the market's quote coin.
            BottomSheet(state = transferSheetState) {
                TransferAssetSheet(
                    fromWallet = WalletType.User,
                    coin = AssetCoin.EMPTY.copy(symbol = uiModel?.quoteCoinName.orEmpty()),
                    onTransferSucceeded = { viewModel.sendAction(MarginTradeUiAction.OnTransferSucceeded) },
                    onDismiss = { scope.launch { transferSheetState.collapse() } },
                )
            }
            // The leverage chooser, between the side's least and most leverage of the market; the
            // pick is applied once the sheet is closed (expandSheetThenSetLeverage).
            BottomSheet(state = leverageSheetState) {
                val market = uiModel?.marketDetails?.market
                val isBuy = uiModel?.selectedTradeSide != SpotTradeSide.Sell
                LeverageChooserSheet(
                    selectedLeverage = uiModel?.selectedLeverage ?: BigDecimal.ONE,
                    side = uiModel?.selectedTradeSide ?: SpotTradeSide.Buy,
                    maxLeverage = (if (isBuy) market?.maxLongMarginLeverage else market?.maxShortMarginLeverage).parseBigDecimal(),
                    minLeverage = (if (isBuy) market?.minLongMarginLeverage else market?.minShortMarginLeverage).parseBigDecimal(),
                    onSelectedLeverage = { scope.launch { expandSheetThenSetLeverage(leverageSheetState, viewModel, it) } },
                    onDismissSheet = { scope.launch { leverageSheetState.collapse() } },
                )
            }
            // The margin rules: accepted, the stand-in and the stored config record it and the
            // sheet closes (the order is sent again from the form).
            BottomSheet(state = consentSheetState) {
                MarginConsentSheet(
                    onConsentConfirmed = { scope.launch { consentSheetState.collapse() } },
                    onDismiss = { scope.launch { consentSheetState.collapse() } },
                )
            }
            // The take profit and stop loss of the order to be placed, as the form's check asks for
            // them (the model's sheet state opens and closes it); ready, they are the order's limits.
            // An open order's or position's (its edit in the lists) are its own, on its market and
            // side, and the sheet sends their update itself.
            LaunchedEffect(uiModel?.profitLossSheetState) { uiModel?.let { syncProfitLossSheet(it, profitLossSheetState) } }
            BottomSheet(state = profitLossSheetState) {
                val type = uiModel?.currentEditLimitsType ?: EditTpSlType.Trade("")
                val (base, quote) = when (type) {
                    is EditTpSlType.Order -> type.order.baseCoin?.symbol.orPlaceholder("-") to type.order.quoteCoin?.symbol.orPlaceholder("-")
                    is EditTpSlType.Position -> type.position.baseCoin?.symbol.orPlaceholder("-") to type.position.quoteCoin?.symbol.orPlaceholder("-")
                    is EditTpSlType.Trade -> uiModel?.baseCoinName.orEmpty() to uiModel?.quoteCoinName.orEmpty()
                }
                val itemSide = when (type) {
                    is EditTpSlType.Order -> type.order.side
                    is EditTpSlType.Position -> type.position.side
                    is EditTpSlType.Trade -> null
                }
                ProfitLossSheetContent(
                    baseCoinSymbol = base,
                    quoteCoinSymbol = quote,
                    type = type,
                    leverage = when (type) {
                        is EditTpSlType.Order -> type.order.leverage.parseBigDecimal()
                        is EditTpSlType.Position -> type.position.leverage.parseBigDecimal()
                        is EditTpSlType.Trade -> uiModel?.selectedLeverage ?: BigDecimal.ONE
                    },
                    side = if (type is EditTpSlType.Trade) uiModel?.selectedTradeSide ?: SpotTradeSide.Buy
                    else if (itemSide == MarginOrderSide.SELL) SpotTradeSide.Sell else SpotTradeSide.Buy,
                    limits = when (type) {
                        is EditTpSlType.Order -> type.order.run { LimitsDataModel(takeProfit, takeProfitPercent.orEmpty(), stopLoss, stopLossPercent.orEmpty()) }
                        is EditTpSlType.Position -> type.position.run { LimitsDataModel(takeProfit, takeProfitPercent.orEmpty(), stopLoss, stopLossPercent.orEmpty()) }
                        is EditTpSlType.Trade -> uiModel?.currentMarginOrderLimitState
                    },
                    onLimitsReady = { limits ->
                        viewModel.sendAction(MarginTradeUiAction.SetLimits(limits))
                        if (uiModel?.amountTabModel?.profitAndLossTabCardExpanded != true) viewModel.sendAction(MarginTradeUiAction.OnProfitAndLossCheckClicked)
                        viewModel.sendAction(MarginTradeUiAction.DismissProfitLossSheet)
                        viewModel.sendAction(MarginTradeUiAction.ClearLimitsError)
                    },
                    onHasLiquidityRisk = { viewModel.sendAction(MarginTradeUiAction.ShowLiquidityRiskDialog(it)) },
                    onClose = { viewModel.sendAction(MarginTradeUiAction.DismissProfitLossSheet) },
                )
            }
            // A stop loss past the liquidation border (the limits' sheet asks first): going on hands the
            // limits over, as the sheet's own warning does for an order or a position.
            val profitLossViewModel: ProfitLossSheetViewModel = hiltViewModel()
            if (uiModel?.showLiquidityRiskDialog == true) {
                LiquidityRiskDialog(
                    liquidityPrice = uiModel.selectedLiquidityPrice,
                    side = uiModel.selectedTradeSide,
                    buttonSubmitEnabled = true,
                    onSubmitButtonClicked = {
                        viewModel.sendAction(MarginTradeUiAction.DismissLiquidityRiskDialog)
                        profitLossViewModel.sendAction(ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(true, true))
                    },
                    onButtonCancelClicked = { viewModel.sendAction(MarginTradeUiAction.DismissLiquidityRiskDialog) },
                    onDismissDialog = { viewModel.sendAction(MarginTradeUiAction.DismissLiquidityRiskDialog) },
                )
            }
            // A position shared from the list, as an image with the user's referral code.
            uiModel?.selectedPositionToShare?.let { position ->
                BottomSheet(state = shareSheetState) {
                    SharePositionBottomSheet(position, onDismissSheet = { scope.launch { shareSheetState.collapse() } })
                }
            }
            // The margin bonus rules, opened from their row over the form.
            BottomSheet(state = bonusSheetState) {
                MarginBonusRulesBottomSheet(onDismissClicked = { scope.launch { bonusSheetState.collapse() } })
            }
            // The margin guide; take exam gives way to the exam.
            BottomSheet(state = infoSheetState) {
                MarginInfoBottomSheet(
                    examPassed = uiModel?.userInfo?.marginExamStatus == MarginExamStatus.Passed,
                    onTakeExam = { scope.launch { infoSheetState.collapse(); examSheetState.expand() } },
                    onDismiss = { scope.launch { infoSheetState.collapse() } },
                )
            }
            // The pair chooser of margin markets (MarginSheetsComposable's second case): a pick closes it and
            // changes the host's market.
            Bit24ProBottomSheet(sheetState = marketSheetState) {
                MarketChooserSheet(
                    navController = navController,
                    onSelectedPair = { scope.launch { expandAndSelectMarket(marketSheetState, onMarketChanged, it) } },
                    needLogin = false,
                    needKyc = true,
                    onDismiss = { scope.launch { marketSheetState.collapse() } },
                )
            }
            // The coin info and the maker/taker fee sheets over the market, as the spot screen hosts them
            // (the compiled MarginSheetsLambda's and MarginTradeMakerTakerSheet's).
            MarketInfoSheets(
                coinInfoState = coinInfoSheetState,
                makerTakerState = makerTakerSheetState,
                marketDetails = uiModel?.marketDetails,
                coinDescription = uiModel?.baseCoinDescription.orEmpty(),
                isLoggedIn = uiModel?.isLoggedIn == true,
                displayType = uiModel?.tradeDisplayType ?: SpotTradeDisplayType.Horizontal,
                onChangeFavoriteState = { viewModel.sendAction(MarginTradeUiAction.ChangeMarketFavoriteStatus(it)) },
                onChangeTradeDisplayType = { viewModel.sendAction(MarginTradeUiAction.OnChangeTradeDisplayType) },
                onToggleDarkMode = onToggleDarkMode,
                navController = navController,
            )
            // The margin exam: passed, the stand-in and the stored config record it and the rules'
            // consent sheet takes its place.
            BottomSheet(state = examSheetState) {
                MarginExamSheet(
                    onCancelExam = { scope.launch { examSheetState.collapse() } },
                    showConsentSheet = { scope.launch { examSheetState.collapse(); consentSheetState.expand() } },
                    onDismiss = { scope.launch { examSheetState.collapse() } },
                )
            }
        },
        content = { uiModel ->
            // The side is applied again once a market is loaded, so its leverage (the market's
            // maximum for the side) and the best opposite price fill the form.
            val market = uiModel.marketDetails?.market
            LaunchedEffect(market?.baseCoinSymbol, market?.quoteCoinSymbol) {
                if (market != null) viewModel.sendAction(MarginTradeUiAction.OnChangeTradeSide(uiModel.selectedTradeSide))
            }
            MarginTradeContent(
                uiModel, viewModel::sendAction,
                onLeverageClick = { scope.launch { leverageSheetState.expand() } },
                onMarketClick = { scope.launch { marketSheetState.expand() } },
                onCoinInfoClick = { scope.launch { coinInfoSheetState.expand() } },
                onMakerTakerClick = { scope.launch { makerTakerSheetState.expand() } },
                onBonusRulesClick = { scope.launch { bonusSheetState.expand() } },
                onSharePosition = {
                    viewModel.sendAction(MarginTradeUiAction.SelectedPositionToShare(it))
                    scope.launch { shareSheetState.expand() }
                },
                marketDisabledContent = { with(MarginMarketDisabledContent(viewModel)) { Content() } },
            )
        },
    )
}

/**
 * The margin screen's body: the market and its last price, the long/short switch, the limit order's
 * price, amount and total with the leverage, the margin it needs and its fee, the margin balance and
 * the submit button (log in for a guest), the order book, then the open orders and the open positions with their
 * cancel and close confirmations, their limits' edit and the position's share, and the dialogs the
 * order checks open.
 */
@Composable
fun ColumnScope.MarginTradeContent(model: MarginTradeUiModel, sendAction: (MarginTradeUiAction) -> Unit, onLeverageClick: () -> Unit = {}, onMarketClick: () -> Unit = {}, onCoinInfoClick: () -> Unit = {}, onMakerTakerClick: () -> Unit = {}, onBonusRulesClick: () -> Unit = {}, onSharePosition: (MarginPosition) -> Unit = {}, marketDisabledContent: @Composable LazyItemScope.() -> Unit = {}) {
    val isBuy = model.selectedTradeSide == SpotTradeSide.Buy
    val base = model.baseCoinName
    val quote = model.quoteCoinName
    val form = model.amountTabModel
    // A market not loaded counts as not open to margin, as in the compiled screen.
    val marginActive = model.marketDetails?.market?.marginStatus == MarginStatus.Active
    val onValue = { inputType: InputType -> { value: String -> sendAction(MarginTradeUiAction.OnValueChanged(value, inputType)) } }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentPadding = PaddingValues(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The top bar's menu (maker/taker) and chart (coin info) buttons, then the market's name,
                // which opens the pair chooser (the sticky top bar's onMarketClicked).
                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null, modifier = Modifier.testTag("makerTakerButton").clickable(onClick = onMakerTakerClick))
                Bit24ProNewIconButton(modifier = Modifier.testTag("coinInfoButton"), icon = R.drawable.prices_unselected, size = IconButtonSize.Small, curveType = CurveType.Full, onClick = onCoinInfoClick)
                Bit24ProText(modifier = Modifier.weight(1f).clickable(onClick = onMarketClick), text = "$base/$quote", style = currentTypography.subtitle)
                Bit24ProText(text = model.marketDetails?.market?.price.orPlaceholder("-"))
            }
        }
        // A market not open to margin shows its card, with a way to spot, in place of the form.
        if (!marginActive) item(content = marketDisabledContent)
        // The bonus rules' row, while the user holds a margin bonus.
        else item {
            AnimatedVisibility(visible = model.marginBonus != null) {
                BonusRulesContent(onClicked = onBonusRulesClick)
            }
        }
        if (marginActive) item {
            SpotTradeSideSelector(
                modifier = Modifier.fillMaxWidth(),
                side = model.textSwitcherSide,
                onSelectedSide = {
                    sendAction(MarginTradeUiAction.OnChangeTradeSide(if (it == TextSwitcherSide.Right) SpotTradeSide.Buy else SpotTradeSide.Sell))
                },
            )
        }
        if (marginActive) item {
            Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
                PriceField(viewState = model.fieldsViewState, enabled = true, quoteCoinSymbol = quote, type = form.tabCardPriceError, price = form.textFieldPrice, onChangeValueTxt = onValue(InputType.Price))
                AmountField(Modifier, model.fieldsViewState, true, base, form.tabCardAmountError, form.textFieldAmount, {}, onValue(InputType.Amount))
                TotalField(Modifier, model.fieldsViewState, true, base, quote, isByBalance = true, readOnly = false, type = form.tabCardTotalError, total = form.textFieldTotal, onTotalChange = onValue(InputType.Total))
                // The chosen leverage; its sheet offers those the market allows the side.
                LeverageDropDown(selectedLeverage = "${model.selectedLeverage.toPlainString()}x", onClick = onLeverageClick)
                // The order's take profit and stop loss: checked, their sheet opens at the order's price;
                // unchecked, they are cleared.
                ProNewCheckBox(
                    checked = form.profitAndLossTabCardExpanded,
                    textResId = R.string.profit_and_loss,
                    onClick = {
                        if (!form.profitAndLossTabCardExpanded) sendAction(MarginTradeUiAction.ShowLimitsSheet(EditTpSlType.Trade(form.textFieldPrice)))
                        else { sendAction(MarginTradeUiAction.ClearLimits); sendAction(MarginTradeUiAction.OnProfitAndLossCheckClicked) }
                    },
                )
                MarginCollateralAmountSection(collateralAsset = model.approximateFee, quoteCoinSymbol = quote)
                MarginCommissionSection(commission = model.tradingFee, quoteCoinSymbol = quote)
                Bit24ProText(
                    text = "${model.marginAssetDetails?.asset?.availableValue.orPlaceholder("-")} $quote",
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
                if (model.isLoggedIn) {
                    Bit24ProNewButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (isBuy) R.string.buy else R.string.sell,
                        type = ButtonType.Fill(if (isBuy) Bit24Theme.currentColorSystem.positive else Bit24Theme.currentColorSystem.negative),
                        state = model.submitOrderViewState,
                        onClick = { sendAction(MarginTradeUiAction.CheckLimitsError(true)) },
                    )
                } else {
                    Bit24ProNewButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = R.string.loginOrRegister,
                        onClick = { sendAction(MarginTradeUiAction.OnNavigateToAuthenticationScreen) },
                    )
                }
            }
        }
        // The order book's sell and buy columns under the form (ScreenContentLambda's margin row), always
        // left to right; a tapped price goes into the form's price.
        item {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
                    MarginOrderBookColumns(model, sendAction)
                }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
                MarginTradeListTab.entries.forEach { tab ->
                    Bit24ProText(
                        modifier = Modifier.clickable { sendAction(MarginTradeUiAction.OnOrdersTabClicked(tab)) },
                        text = if (tab == MarginTradeListTab.OpenOrders) R.string.openOrders else R.string.positions,
                        style = currentTypography.subtitle,
                        color = if (tab == model.selectedOrdersTab) Bit24Theme.currentColorSystem.textPrimary
                        else Bit24Theme.currentColorSystem.textSecondary,
                    )
                }
            }
        }
        when (model.selectedOrdersTab) {
            MarginTradeListTab.OpenOrders -> items(model.openOrders.size) { index ->
                val order = model.openOrders[index]
                MarginOpenOrderItem(
                    order = order,
                    showEdit = order.tpSlIsEditable,
                    onCancelClick = { sendAction(MarginTradeUiAction.OnCancelOrderClicked(order)) },
                    onEditProfitAndLoss = { sendAction(MarginTradeUiAction.ShowLimitsSheet(EditTpSlType.Order(order))) },
                )
            }

            MarginTradeListTab.Orders -> items(model.openPositions.size) { index ->
                val position = model.openPositions[index]
                Column {
                    PositionHistoryItem(position = position)
                    Row {
                        Bit24ProNewButton(
                            text = R.string.close,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Small,
                            onClick = { sendAction(MarginTradeUiAction.OnClosePositionClicked(position)) },
                        )
                        // Its take profit and stop loss, and its share as an image.
                        Bit24ProNewButton(
                            text = R.string.profit_and_loss_limit,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Small,
                            onClick = { sendAction(MarginTradeUiAction.ShowLimitsSheet(EditTpSlType.Position(position))) },
                        )
                        Bit24ProNewButton(
                            text = R.string.share_and_download,
                            type = ButtonType.TextButton(),
                            size = ButtonSize.Small,
                            onClick = { onSharePosition(position) },
                        )
                    }
                }
            }
        }
    }
    MarginTradeDialogs(model, sendAction)
}

/** The confirmations and warnings the view model opens through its model's flags. */
@Composable
private fun MarginTradeDialogs(model: MarginTradeUiModel, sendAction: (MarginTradeUiAction) -> Unit) {
    model.orderErrorMessage?.let { message ->
        Bit24ProDialog(
            content = { Bit24ProText(text = message) },
            buttonContent = { Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.ok, onClick = { sendAction(MarginTradeUiAction.OnDismissOrderErrorDialog) }) },
            onDismiss = { sendAction(MarginTradeUiAction.OnDismissOrderErrorDialog) },
        )
    }
    if (model.showCancelOrderDialog) {
        YesNoDialog(
            text = R.string.cancel_order,
            yesState = model.cancelOrderViewState,
            onYes = { sendAction(MarginTradeUiAction.OnConfirmCancelOrderClicked) },
            onNo = { sendAction(MarginTradeUiAction.OnDismissCancelOrderDialog) },
        )
    }
    if (model.showClosePositionDialog) {
        showCloseMarginPositionDialog(
            closeButtonViewState = model.closePositionViewState,
            title = androidx.compose.ui.res.stringResource(R.string.close_position_title),
            description = androidx.compose.ui.res.stringResource(R.string.close_position_description),
            onConfirmCloseClicked = { sendAction(MarginTradeUiAction.OnConfirmClosePositionClicked) },
            onDismiss = { sendAction(MarginTradeUiAction.OnDismissClosePositionDialog) },
        )
    }
    if (model.showHighPriceDifferenceDialog) {
        YesNoDialog(
            text = R.string.enteredAmountsHaveHighDifferenceFromMarketPrice,
            onYes = { sendAction(MarginTradeUiAction.OnConfirmSubmitHighPriceDiffOrder) },
            onNo = { sendAction(MarginTradeUiAction.OnDismissHighPriceDifferenceDialog) },
        )
    }
    if (model.showActiveBonusWarningDialog) {
        YesNoDialog(
            text = R.string.margin_trade_bonus_info_text,
            onYes = { sendAction(MarginTradeUiAction.OnConfirmBonusTradeWarning) },
            onNo = { sendAction(MarginTradeUiAction.DismissActiveBonusWarningDialog) },
        )
    }
    if (model.showHighLimitPriceErrorDialog) {
        // The stop loss lies past the estimated liquidation price: submit anyway or go back.
        LiquidityRiskDialog(
            liquidityPrice = model.selectedLiquidityPrice,
            side = model.selectedTradeSide,
            buttonSubmitEnabled = true,
            onSubmitButtonClicked = {
                sendAction(MarginTradeUiAction.DismissLiquidityRiskDialog)
                sendAction(MarginTradeUiAction.OnSubmitOrder)
            },
            onButtonCancelClicked = { sendAction(MarginTradeUiAction.DismissLiquidityRiskDialog) },
            onDismissDialog = { sendAction(MarginTradeUiAction.DismissLiquidityRiskDialog) },
        )
    }
}

@Composable
private fun YesNoDialog(text: Int, yesState: com.cytario.core.ui.component.ViewState = com.cytario.core.ui.component.ViewState.Content, onYes: () -> Unit, onNo: () -> Unit) {
    Bit24ProDialog(
        content = { Bit24ProText(text = text) },
        buttonContent = {
            Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.yes, state = yesState, onClick = onYes)
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.no, type = ButtonType.TextButton(), onClick = onNo)
            }
        },
        onDismiss = onNo,
    )
}
