/*
 * Defines two function objects that each hold a composable lambda and expose it through a
 * four-argument invoke, which forwards its arguments unchanged to that lambda. The first draws the
 * sticky header of the coin asset history list: the history header in right-to-left layout, then a
 * filter row whose date range and active-filter flag come from whichever history state matches the
 * model's history type. The second lays out the spot trade form for the display type it is handed:
 * a two-column row with the order book beside the form, or one column with the order book above
 * it. Callbacks are built inside remember, so each keeps the same instance across recompositions
 * until one of its keys changes. Balance texts follow the balance type's ordinal, and the trade
 * button follows the trade side and the login state.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.NavRouteSerializerProvider2
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.loadingPlaceholder
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentColors
import com.cytario.core.ui.theme.currentDimenSystem
import com.cytario.core.ui.theme.currentTextSystem
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiModel
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.spot_trade.components.OrderBookTopRow
import com.cytario.spot_trade.components.OrderTypeSelectorDropDown
import com.cytario.spot_trade.components.SpotTradeSideSelector
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.spot_trade.presentation.BalloonDismissLambda
import com.cytario.spot_trade.presentation.BalloonToggleAction
import com.cytario.spot_trade.presentation.BalloonWindowSetter
import com.cytario.spot_trade.presentation.KeyboardSubmitLambda
import com.cytario.spot_trade.presentation.SheetActionLauncher
import com.cytario.spot_trade.presentation.SpotOrderBookContent
import com.cytario.spot_trade.presentation.SpotTradeActionLambda
import com.cytario.spot_trade.presentation.SpotTradeContent
import com.cytario.spot_trade.presentation.SpotTradeDialogLambda
import com.cytario.spot_trade.presentation.SpotTradeEventHandler
import com.cytario.spot_trade.presentation.SpotTradeNavigationAction
import com.cytario.spot_trade.presentation.SpotTradeOrderFormContent
import com.cytario.spot_trade.presentation.SpotTradeUiModel
import com.cytario.spot_trade.presentation.SpotTradeViewModel
import com.cytario.util.common.ext.orEmptyText
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Sticky header of the coin asset history list: the header content followed by the history filter row.
 */
class CoinAssetDetailsLambda2(
    val model: CoinAssetDetailsUiModel,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val secondSheetState: BottomSheetState,
    val depositSheet: BottomSheetState,
    val spotOCOSheet: BottomSheetState,
    val transferSheet: BottomSheetState,
    val stateHolder: CoinAssetDetailsViewModel,
    val depositState: State<StickyState<*>>,
    val withdrawState: State<StickyState<*>>,
    val otcState: State<StickyState<*>>,
    val spotState: State<StickyState<*>>,
    val transferState: State<StickyState<*>>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The lambda runs in a lazy-list item scope and takes an Int from the list. It paints the
     * header background on the whole column, so the spacers above and below the header and filter
     * row share that background.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.headerBackground),
        ) {
            // The top gap uses headerSpacing, and the bottom spacer uses the same value, so the
            // header block has equal space above and below.
            Spacer(
                modifier = Modifier.height(currentDimenSystem.headerSpacing)
            )

            // Only the history header is forced to right-to-left layout. The spacers and the
            // filter row below it keep whatever layout direction is already in effect.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                CoinAssetDetailsHistoryHeader(model = model, stateHolder = stateHolder)
            }

            // filterSpacing separates the header from the filter row. showFilters, computed next,
            // is false only for OTC history.
            Spacer(
                modifier = Modifier.height(currentDimenSystem.filterSpacing)
            )
            // filters row
            val showFilters =
                model.historyType != HistoryType.OTC

            // Picks the date range from the history state that matches historyType. Each state's
            // data is cast to a nullable model, so null data gives a null range, while data of
            // another type throws ClassCastException. For example, with historyType Spot and no
            // spot data loaded yet, selectedDateRange is null. The when covers every HistoryType,
            // so adding a history type needs a new branch here.
            val selectedDateRange: SelectedRange? = when (model.historyType) {
                HistoryType.Deposit -> (depositState.value.data as DepositHistoryUiModel?)?.dateRange
                HistoryType.Withdraw -> (withdrawState.value.data as WithdrawHistoryUiModel?)?.dateRange
                HistoryType.OTC -> (otcState.value.data as OTCHistoryUiModel?)?.dateRange
                HistoryType.Spot -> (spotState.value.data as SpotHistoryUiModel?)?.dateRange
                HistoryType.Transfer -> (transferState.value.data as TransferHistoryUiModel?)?.dateRange
            }

            // The check differs by history type. Deposit reads a hasActiveFilter property,
            // Withdraw calls a hasActiveFilter() function, Spot counts as filtered when status is
            // not All, Transfer counts as filtered when typeFilter is not All, and OTC is never
            // filtered. The trailing == true turns a null model into false. For example, Transfer
            // data with typeFilter All gives false, and a missing Transfer model also gives false.
            val filterActive = when (model.historyType) {
                HistoryType.Deposit -> (depositState.value.data as DepositHistoryUiModel?)?.hasActiveFilter == true
                HistoryType.Withdraw -> (withdrawState.value.data as WithdrawHistoryUiModel?)?.hasActiveFilter() == true
                HistoryType.OTC -> false
                HistoryType.Spot -> (spotState.value.data as SpotHistoryUiModel?)
                    ?.let { it.status != SpotHistoryStatus.All } == true

                HistoryType.Transfer -> (transferState.value.data as TransferHistoryUiModel?)
                    ?.let { it.typeFilter != TransferTypeFilter.All } == true
            }

            // The type and counter-coin filters are hidden. The additional-filter indicator
            // follows filterActive, and the date filter is disabled only for OTC. The two click
            // callbacks are built from the coroutine scope and the bottom sheet states held by
            // this class.
            OrdersHistoryFilterRow(
                isVisibleTypeFilter = false,
                isVisibleCounterCoinFilter = false,
                showAdditionalFilters = filterActive,
                dateFilterEnabled = showFilters,
                selectedDateRange = selectedDateRange,
                onVolumeFilterClick = remember(scope, model, sheetState, secondSheetState, depositSheet, spotOCOSheet) {
                    // The launcher is keyed on every value it captures. It is rebuilt only when
                    // the scope, the model or one of the four sheet states changes; otherwise the
                    // filter row receives the same instance on every recomposition.
                    HistoryFilterSheetLauncher(scope, model, sheetState, secondSheetState, depositSheet, spotOCOSheet)
                },
                onDateFilterClick = remember(scope, transferSheet) {
                    // Keyed on scope and transferSheet only. The constant 7 is passed through
                    // unchanged.
                    SheetShowAction(scope, transferSheet, 7)
                },
            )

            Spacer(
                modifier = Modifier.height(currentDimenSystem.headerSpacing)
            )
        }
    }

    // The composable content is compiled to a function that also takes the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? = (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}

/**
 * Spot trade form content, laid out for the horizontal or the vertical display type.
 */
class SpotTradeLambda2(
    val tradeUiModel: SpotTradeUiModel,
    val viewModel: SpotTradeViewModel,
    val depositState: State<*>,
    val withdrawState: State<*>,
    val otcState: State<*>,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val secondSheetState: BottomSheetState,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val showFilterDateRange: MutableState<*>,
    val showOrderTypeSideBar: MutableState<*>,
    val showOrderTypeSelectorSheet: MutableState<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * AnimatedContent supplies displayType. The when is exhaustive over SpotTradeDisplayType, so a
     * new display type needs its own branch.
     */
    private val content: @Composable AnimatedContentScope.(SpotTradeDisplayType) -> Unit = { displayType ->
        when (displayType) {
            SpotTradeDisplayType.Horizontal -> {
                // The two weighted columns split the row's width after its horizontal padding in
                // the ratio 0.43 to 0.57. For example, with 300dp available, the order book column
                // gets 129dp and the form column gets 171dp, and sectionSpacing is then taken from
                // inside the form column as start padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentDimenSystem.defaultPadding),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The order book column holds the base/counter title row, followed by the
                    // animated order book body.
                    Column(
                        modifier = Modifier
                            .weight(0.43f),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The counter title is read through the nullable chain marketDetails →
                        // market → counterCoin → symbol. A null anywhere in that chain reaches
                        // orEmptyText as null. The base title below is read the same way.
                        val counterTitle = tradeUiModel.marketDetails?.market?.counterCoin?.symbol.orEmptyText()
                        OrderBookTopRow(
                            baseTitle = tradeUiModel.marketDetails?.market?.baseCoin?.symbol.orEmptyText(),
                            counterTitle = counterTitle,
                        )

                        // A change in orderBookViewState runs a transition from the old order book
                        // content to the new one.
                        AnimatedContent(
                            targetState = tradeUiModel.orderBookViewState,
                            label = "orderBookSectionViewState",
                        ) {
                            // Passes the trade model, the view model and the three State objects
                            // held by this class to the order book content.
                            SpotOrderBookContent(tradeUiModel, viewModel, depositState, withdrawState, otcState)
                        }
                    }

                    // The form column contains, from top to bottom: side selector, order-type
                    // dropdown, order form, available-balance label, balance line and trade
                    // button.
                    Column(
                        modifier = Modifier
                            .weight(0.57f)
                            .padding(start = currentDimenSystem.sectionSpacing),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The side-change handler is remembered with viewModel as its key. The
                        // constant 26 here is different from the 25 used in the vertical branch.
                        SpotTradeSideSelector(
                            activeSide = tradeUiModel.tradeSide,
                            onSideChanged = remember(viewModel) { SpotTradeEventHandler(viewModel, 26) },
                        )
                        Spacer(modifier = Modifier.height(currentDimenSystem.itemSpacing))
                        // The label comes from the order type's ordinal through orderTypeLabelRes.
                        // The four balloon callbacks are remembered without keys, so they are
                        // created once at this composition position and keep the MutableState
                        // objects captured at that first composition.
                        OrderTypeSelectorDropDown(
                            orderTypeButtonText = orderTypeLabelRes(tradeUiModel.orderType.ordinal),
                            showTypeSelectorSheet = remember(tradeUiModel, scope, sheetState) {
                                // Rebuilt whenever tradeUiModel, scope or sheetState changes, so
                                // the dialog action always captures the current trade model.
                                SpotTradeDialogLambda(tradeUiModel, scope, sheetState)
                            },
                            onShowOrderTypesSideBar = remember {
                                // Both toggle actions capture showFilterDateRange together with
                                // their own flag, so the side-bar balloon and the selector-sheet
                                // balloon share that state.
                                BalloonToggleAction(showFilterDateRange, showOrderTypeSideBar, 4)
                            },
                            onBalloonWindowChanged = remember { BalloonWindowSetter(showFilterDateRange, 3) },
                            onShowOrderTypeSelectorSheet = remember {
                                BalloonToggleAction(showFilterDateRange, showOrderTypeSelectorSheet, 5)
                            },
                            onBalloonDismiss = remember { BalloonDismissLambda(showFilterDateRange, 2) },
                            onActiveIndicator = remember(scope, secondSheetState) {
                                // Drives secondSheetState through the coroutine scope. The key
                                // list matches the two values it captures.
                                SheetActionLauncher(scope, secondSheetState, 10)
                            },
                        )
                        Spacer(modifier = Modifier.height(currentDimenSystem.itemSpacing))

                        // Changing the order type animates the switch between order forms.
                        // SpotTradeOrderFormContent reads the current order type from
                        // tradeUiModel.
                        AnimatedContent(
                            targetState = tradeUiModel.orderType,
                            label = "animatedTradeTypeContent",
                        ) {
                            SpotTradeOrderFormContent(tradeUiModel, viewModel)
                        }

                        Spacer(modifier = Modifier.height(currentDimenSystem.sectionSpacing))

                        // The caption has weight 1, so it takes all the free width and pushes the
                        // wallet icon to the row's end. maxLines = 1 keeps the row to a single
                        // line.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(currentDimenSystem.itemSpacing),
                        ) {
                            Bit24ProText(
                                modifier = Modifier.weight(1f),
                                stringResourceId = R.string.available_with_colon,
                                textStyle = currentTextSystem.captionStyle,
                                textColor = currentColors.secondaryText,
                                maxLines = 1,
                            )
                            Bit24ProIcon(
                                modifier = Modifier.size(currentDimenSystem.iconSize),
                                resourceId = R.drawable.wallet_gray,
                                tintColor = currentColors.walletIconTint,
                            )
                        }

                        // A small gap separates the label row from the balance line.
                        Spacer(modifier = Modifier.height(currentDimenSystem.smallSpacing))

                        // Content shows the balance, Loading shows a shimmering placeholder, and
                        // every other view state shows a retry button with a dashed balance.
                        when (tradeUiModel.balanceViewState) {
                            ViewState.Content -> {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // The add icon uses defaultPadding as its size. Its click
                                    // action is keyed on tradeUiModel, viewModel and scope, so it
                                    // is rebuilt whenever the model changes.
                                    Bit24ProImage(
                                        modifier =
                                            Modifier
                                                .size(currentDimenSystem.defaultPadding)
                                                .clickable(
                                                    onClick = remember(tradeUiModel, viewModel, scope) {
                                                        SpotTradeNavigationAction(tradeUiModel, viewModel, scope, 1)
                                                    },
                                                ),
                                        resourceId = R.drawable.add_,
                                    )
                                    Spacer(modifier = Modifier.width(currentDimenSystem.itemSpacing))
                                    // Ordinal 0 shows counterBalance and ordinal 1 shows
                                    // baseBalance; any other ordinal throws
                                    // NoWhenBranchMatchedException. The coin text next to it uses
                                    // the same mapping, so with ordinal 1 both the amount and the
                                    // coin come from the base side.
                                    Bit24ProText(
                                        text = when (tradeUiModel.balanceType.ordinal) {
                                            0 -> tradeUiModel.counterBalance
                                            1 -> tradeUiModel.baseBalance
                                            else -> throw NoWhenBranchMatchedException()
                                        },
                                        textStyle = currentTextSystem.bodyStyle,
                                        textColor = currentColors.secondaryText,
                                        maxLines = 1,
                                    )
                                    Spacer(modifier = Modifier.width(currentDimenSystem.smallSpacing))
                                    Bit24ProText(
                                        text = when (tradeUiModel.balanceType.ordinal) {
                                            0 -> tradeUiModel.counterCoin
                                            1 -> tradeUiModel.baseCoin
                                            else -> throw NoWhenBranchMatchedException()
                                        },
                                        textStyle = currentTextSystem.bodyStyle,
                                        maxLines = 1,
                                    )
                                }
                            }

                            ViewState.Loading -> {
                                // The placeholder is centred horizontally inside the form column
                                // and sized by the theme's placeholder width and height.
                                Box(
                                    modifier =
                                        Modifier
                                            .align(Alignment.CenterHorizontally)
                                            .width(currentDimenSystem.placeholderWidth)
                                            .height(currentDimenSystem.placeholderHeight)
                                            .loadingPlaceholder(),
                                )
                            }

                            else ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The retry button's action is remembered with viewModel as
                                    // its key. The constant 13 differs from the 14 used in the
                                    // vertical branch.
                                    Bit24ProNewIconButton(
                                        shape = IconButtonType.Icon(),
                                        icon = R.drawable.retry,
                                        iconSize = IconButtonSize.Small,
                                        roundShape = CurveType.Full,
                                        backgroundColor = currentColors.iconButtonBackground,
                                        onClick = remember(viewModel) { SpotTradeActionLambda(viewModel, 13) },
                                    )
                                    Spacer(modifier = Modifier.width(currentDimenSystem.smallSpacing))

                                    // Picks the coin name by balanceType ordinal and passes it
                                    // through orEmptyText, unlike the Content branch, which passes
                                    // the raw value.
                                    val coin = when (tradeUiModel.balanceType.ordinal) {
                                        0 -> tradeUiModel.counterCoin.orEmptyText()
                                        1 -> tradeUiModel.baseCoin.orEmptyText()
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // For example, with coin USDT this shows "--- USDT".
                                    // TextDirection.Ltr keeps the dashes before the coin name even
                                    // inside right-to-left text.
                                    Bit24ProText(
                                        text = "--- $coin",
                                        textStyle = currentTextSystem.captionStyle.copy(textDirection = TextDirection.Ltr),
                                    )
                                }
                        }

                        // defaultPadding separates the balance area from the trade button.
                        Spacer(modifier = Modifier.height(currentDimenSystem.defaultPadding))

                        // The submit action is keyed on focusManager, keyboardController and
                        // viewModel. keyboardController may be null, and it is passed through as
                        // is.
                        TradeButton(
                            onClick = remember(focusManager, keyboardController, viewModel) {
                                KeyboardSubmitLambda(focusManager, keyboardController, viewModel, 0)
                            },
                        )
                    }
                }
            }

            // The single column stacks, from top to bottom: side selector, order book, order-type
            // dropdown, order form, balance row and trade button, all inside the same horizontal
            // padding.
            SpotTradeDisplayType.Vertical -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentDimenSystem.defaultPadding),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Same selector as the horizontal branch, but its handler is built with the
                    // constant 25.
                    SpotTradeSideSelector(
                        activeSide = tradeUiModel.tradeSide,
                        onSideChanged = remember(viewModel) { SpotTradeEventHandler(viewModel, 25) },
                    )

                    Spacer(modifier = Modifier.height(currentDimenSystem.itemSpacing))

                    // Animates on orderBookViewState, as in the horizontal branch, but renders
                    // SpotTradeContent, which also receives the display type.
                    AnimatedContent(
                        targetState = tradeUiModel.orderBookViewState,
                        label = "orderBookVerticalViewState",
                    ) {
                        // displayType is the value captured by the outer lambda, which is always
                        // Vertical in this branch.
                        SpotTradeContent(displayType, tradeUiModel, viewModel)
                    }

                    Spacer(modifier = Modifier.height(currentDimenSystem.sectionSpacing))

                    // Here the type-selector callback is NavRouteSerializerProvider2(21),
                    // remembered without keys. It does not capture the sheet state or the trade
                    // model, unlike the horizontal branch.
                    OrderTypeSelectorDropDown(
                        orderTypeButtonText = orderTypeLabelRes(tradeUiModel.orderType.ordinal),
                        showTypeSelectorSheet = remember { NavRouteSerializerProvider2(21) },
                        onShowOrderTypesSideBar = remember {
                            // Toggles showOrderTypeSideBar alongside showFilterDateRange, with
                            // different constants from the horizontal branch.
                            BalloonToggleAction(showFilterDateRange, showOrderTypeSideBar, 2)
                        },
                        onBalloonWindowChanged = remember { BalloonWindowSetter(showFilterDateRange, 2) },
                        onShowOrderTypeSelectorSheet = remember {
                            BalloonToggleAction(showFilterDateRange, showOrderTypeSelectorSheet, 3)
                        },
                        onBalloonDismiss = remember { BalloonDismissLambda(showFilterDateRange, 1) },
                        onActiveIndicator = remember(scope, secondSheetState) {
                            // Uses the same secondSheetState as the horizontal branch, with the
                            // constant 9.
                            SheetActionLauncher(scope, secondSheetState, 9)
                        },
                    )

                    Spacer(modifier = Modifier.height(currentDimenSystem.itemSpacing))

                    // The order form animates on orderType here as well, with the same label as
                    // the horizontal branch.
                    AnimatedContent(
                        targetState = tradeUiModel.orderType,
                        label = "animatedTradeTypeContent",
                    ) {
                        SpotTradeOrderFormContent(tradeUiModel, viewModel)
                    }

                    Spacer(modifier = Modifier.height(currentDimenSystem.sectionSpacing))

                    when (tradeUiModel.balanceViewState) {
                        ViewState.Content -> {
                            // The leading weight-1 spacer pushes the items to the row's end. The
                            // code order is add icon, balance, coin, caption, wallet icon; in a
                            // right-to-left layout this order appears mirrored on screen.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(currentDimenSystem.itemSpacing),
                            ) {
                                Spacer(modifier = Modifier.weight(1f))
                                Bit24ProImage(
                                    modifier =
                                        Modifier
                                            .size(currentDimenSystem.defaultPadding)
                                            .clickable(
                                                onClick = remember(tradeUiModel, viewModel, scope) {
                                                    // Same navigation action as the horizontal branch,
                                                    // with the constant 0 instead of 1.
                                                    SpotTradeNavigationAction(tradeUiModel, viewModel, scope, 0)
                                                },
                                            ),
                                    resourceId = R.drawable.add_,
                                )
                                // The balance and coin name follow the same ordinal mapping as the
                                // horizontal branch: 0 selects the counter side, 1 the base side,
                                // and anything else throws.
                                Bit24ProText(
                                    text = when (tradeUiModel.balanceType.ordinal) {
                                        0 -> tradeUiModel.counterBalance
                                        1 -> tradeUiModel.baseBalance
                                        else -> throw NoWhenBranchMatchedException()
                                    },
                                    textStyle = currentTextSystem.bodyStyle,
                                    textColor = currentColors.secondaryText,
                                    maxLines = 1,
                                )
                                Bit24ProText(
                                    text = when (tradeUiModel.balanceType.ordinal) {
                                        0 -> tradeUiModel.counterCoin
                                        1 -> tradeUiModel.baseCoin
                                        else -> throw NoWhenBranchMatchedException()
                                    },
                                    textStyle = currentTextSystem.bodyStyle,
                                    maxLines = 1,
                                )
                                // The caption has no weight here, so it keeps its natural width
                                // beside the balance.
                                Bit24ProText(
                                    stringResourceId = R.string.available_with_colon,
                                    textStyle = currentTextSystem.captionStyle,
                                    textColor = currentColors.secondaryText,
                                    maxLines = 1,
                                )
                                Bit24ProIcon(
                                    modifier = Modifier.size(currentDimenSystem.iconSize),
                                    resourceId = R.drawable.wallet_gray,
                                    tintColor = currentColors.walletIconTint,
                                )
                            }
                        }

                        // No alignment modifier is set, so the placeholder sits at the column's
                        // default start edge, unlike the centred placeholder in the horizontal
                        // branch.
                        ViewState.Loading -> {
                            Box(
                                modifier =
                                    Modifier
                                        .width(currentDimenSystem.placeholderWidth)
                                        .height(currentDimenSystem.placeholderHeight)
                                        .loadingPlaceholder(),
                            )
                        }

                        else ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Retry action built with the constant 14 and keyed on viewModel.
                                Bit24ProNewIconButton(
                                    shape = IconButtonType.Icon(),
                                    icon = R.drawable.retry,
                                    iconSize = IconButtonSize.Small,
                                    roundShape = CurveType.Full,
                                    backgroundColor = currentColors.iconButtonBackground,
                                    onClick = remember(viewModel) { SpotTradeActionLambda(viewModel, 14) },
                                )
                                Spacer(modifier = Modifier.width(currentDimenSystem.smallSpacing))

                                // Same coin selection as the horizontal error branch, with a null
                                // coin passed through orEmptyText.
                                val coin = when (tradeUiModel.balanceType.ordinal) {
                                    0 -> tradeUiModel.counterCoin.orEmptyText()
                                    1 -> tradeUiModel.baseCoin.orEmptyText()
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                Bit24ProText(
                                    text = "--- $coin",
                                    textStyle = currentTextSystem.captionStyle.copy(textDirection = TextDirection.Ltr),
                                )
                            }
                    }

                    // This branch uses smallSpacing above the trade button, where the horizontal
                    // branch uses defaultPadding.
                    Spacer(modifier = Modifier.height(currentDimenSystem.smallSpacing))

                    // The constant 1 distinguishes this submit action from the horizontal one,
                    // which uses 0.
                    TradeButton(
                        onClick = remember(focusManager, keyboardController, viewModel) {
                            KeyboardSubmitLambda(focusManager, keyboardController, viewModel, 1)
                        },
                    )
                }
            }
        }
    }

    // The composable content is compiled to a function that also takes the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? = (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)

    /**
     * Reads tradeSide, isLoggedIn, baseCoin and submitViewState from the class's tradeUiModel.
     * Only the click action comes in as a parameter.
     */
    @Composable
    private fun TradeButton(
        onClick: () -> Unit,
    ) {
        // The colour animation runs even when the user is logged out, so the target colour stays
        // in step with the trade side. Its value is used only when the user is logged in.
        val animatedBackgroundColor by animateColorAsState(
            targetValue =
                when (tradeUiModel.tradeSide) {
                    // The Left side uses the sell colour and the Right side uses the buy colour,
                    // matching the sell and buy texts further down.
                    TextSwitcherSide.Left -> currentColors.sellColor
                    TextSwitcherSide.Right -> currentColors.buyColor
                },
            label = "buttonAnimatedBackgroundColor",
        )
        // The button fills the width. When logged out it uses the disabled colour, but it still
        // takes onClick and submitViewState.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            shape = ButtonType.Fill(
                if (tradeUiModel.isLoggedIn) animatedBackgroundColor else currentColors.disabledButton,
            ),
            text =
                if (!tradeUiModel.isLoggedIn) {
                    // When logged out, the login-or-register text replaces the sell/buy label,
                    // whatever the trade side.
                    stringResource(R.string.loginOrRegister)
                } else {
                    // baseCoin is formatted into the sell or buy string. For example, on the Right
                    // side with base coin BTC, the button shows the buyCoin string filled with
                    // BTC.
                    when (tradeUiModel.tradeSide) {
                        TextSwitcherSide.Left -> stringResource(R.string.sellCoin, tradeUiModel.baseCoin)
                        TextSwitcherSide.Right -> stringResource(R.string.buyCoin, tradeUiModel.baseCoin)
                    }
                },
            size = ButtonSize.Medium,
            textStyle = currentTextSystem.buttonStyle,
            viewState = tradeUiModel.submitViewState,
            textColor = currentColors.buttonText,
            onClick = onClick,
        )
    }

    /**
     * Maps the ordinal of the order type to its label resource.
     */
    private fun orderTypeLabelRes(ordinal: Int): Int =
        when (ordinal) {
            // Labels are picked by the enum's ordinal, not its name, so reordering the order-type
            // enum changes which label each type shows. Ordinals 0 to 5 have labels, and any other
            // value gets the emptyString resource. For example, ordinal 3 maps to oco_order_type.
            0 -> R.string.limit_order_type
            1 -> R.string.market_order_type
            2 -> R.string.stop_limit_order_type
            3 -> R.string.oco_order_type
            4 -> R.string.stop_market_order_type
            5 -> R.string.trailling_stop_order_type
            else -> R.string.emptyString
        }
}
