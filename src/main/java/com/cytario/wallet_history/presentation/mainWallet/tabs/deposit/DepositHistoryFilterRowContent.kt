/*
 * Renders the filter row above one of several history lists, picking the row composable and the
 * model type by mode. Each branch casts the untyped uiModel to its tab's model and reads from it
 * the selected coin or market symbol, the selected date and an active-filter flag. The three chips
 * are wired to the three bottom sheets: firstSheetState for coin or market, secondSheetState for
 * timeframe and thirdSheetState for status or type. The caller must pair mode with the matching
 * model, since a model of another type throws on the cast.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabUiModel
import com.cytario.wallet_history.presentation.marginWallet.components.MarginTransfersHistoryFilters
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryUiModel
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryTabUiModel
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// mode selects the history tab: 0 deposit, 1 spot, 2 transfer, 3 withdraw,
// 4 margin bonuses, 5 margin transfers, any other margin positions
class DepositHistoryFilterRowContent(
    val scope: CoroutineScope,
    val firstSheetState: BottomSheetState,
    val secondSheetState: BottomSheetState,
    val thirdSheetState: BottomSheetState,
    val mode: Int
    ) : Function3<Any?, Composer, Int, Unit> {
        /**
         * Called during composition, because every branch uses stringResource or remember. Every
         * cast is nullable, so a null uiModel never throws, but branches differ in what they draw
         * for it.
         */
        override fun invoke(uiModel: Any?, composer: Composer, changed: Int) {
            when (mode) {
                0 -> {
                    // With a null model the row is still drawn, with no symbol, no date, no active
                    // filter and the chooseCoin placeholder. A non-null model of another type
                    // throws ClassCastException.
                    val model = uiModel as DepositHistoryTabUiModel?
                    val chooseCoinFallback = stringResource(R.string.chooseCoin)
                    val selectedDate = model?.selectedDate
                    val selectedCoinSymbol = model?.selectedCoinSymbol
                    // Only the status counts as an active filter, so a chosen coin or date alone
                    // leaves this false. Example: selectedCoinSymbol set and selectedOrderStatus
                    // All gives false.
                    val hasActiveFilters = (model != null) && (model.selectedOrderStatus != DepositTransactionType.All)
                    // remember keyed on scope and firstSheetState keeps one lambda instance across
                    // recompositions, so the row is not handed a new callback each time. A new
                    // scope or sheet state rebuilds it.
                    val rememberedOnClickCoin: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                    // expand runs in a coroutine launched on scope, so the click callback itself
                    // returns at once.
                    val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                    val rememberedOnClickStatus: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                    // onClickClear is not passed in modes 0 to 3, so the row's own default
                    // applies.
                    OrdersHistoryFilterRow(
                        showTitle = false,
                        coinPlaceholder = chooseCoinFallback,
                        hasActiveFilters = hasActiveFilters,
                        selectedCoinSymbol = selectedCoinSymbol,
                        selectedDate = selectedDate,
                        onClickCoin = rememberedOnClickCoin,
                        onClickTimeframe = rememberedOnClickTimeframe,
                        onClickStatus = rememberedOnClickStatus
                    )
                }
                1 -> {
                    // Same layout as mode 0 but with the spot model. A null model again yields a
                    // row with nothing selected and no active filter.
                    val model = uiModel as SpotHistoryTabUiModel?
                    val selectedDate = model?.selectedDate
                    val chooseCoinFallback = stringResource(R.string.chooseCoin)
                    val selectedCoinSymbol = model?.selectedCoinSymbol
                    // Active when the spot status is anything but SpotStatus.All. Coin and date
                    // are ignored here too.
                    val hasActiveFilters = (model != null) && (model.selectedStatus != SpotStatus.All)
                    val rememberedOnClickCoin: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                    val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                    val rememberedOnClickStatus: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                    OrdersHistoryFilterRow(
                        showTitle = false,
                        coinPlaceholder = chooseCoinFallback,
                        hasActiveFilters = hasActiveFilters,
                        selectedCoinSymbol = selectedCoinSymbol,
                        selectedDate = selectedDate,
                        onClickCoin = rememberedOnClickCoin,
                        onClickTimeframe = rememberedOnClickTimeframe,
                        onClickStatus = rememberedOnClickStatus
                    )
                }
                2 -> {
                    val model = uiModel as TransferHistoryTabUiModel?
                    val chooseCoinFallback = stringResource(R.string.chooseCoin)
                    val selectedDate = model?.selectedDate
                    val selectedCoinSymbol = model?.selectedCoinSymbol
                    // For transfers the type decides the flag. Example: selectedType All with a
                    // date chosen gives false.
                    val hasActiveFilters = (model != null) && (model.selectedType != TransferType.All)
                    val rememberedOnClickCoin: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                    val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                    val rememberedOnClickStatus: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                    OrdersHistoryFilterRow(
                        showTitle = false,
                        coinPlaceholder = chooseCoinFallback,
                        hasActiveFilters = hasActiveFilters,
                        selectedCoinSymbol = selectedCoinSymbol,
                        selectedDate = selectedDate,
                        onClickCoin = rememberedOnClickCoin,
                        onClickTimeframe = rememberedOnClickTimeframe,
                        onClickStatus = rememberedOnClickStatus
                    )
                }
                3 -> {
                    val model = uiModel as WithdrawHistoryTabUiModel?
                    val chooseCoinFallback = stringResource(R.string.chooseCoin)
                    val selectedDate = model?.selectedDate
                    val selectedCoinSymbol = model?.selectedCoinSymbol
                    // The check is delegated to the withdraw model's hasActiveFilters. &&
                    // short-circuits, so it is never called on a null model.
                    val hasActiveFilters = (model != null) && model.hasActiveFilters()
                    val rememberedOnClickCoin: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                    val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                    val rememberedOnClickStatus: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                    OrdersHistoryFilterRow(
                        showTitle = false,
                        coinPlaceholder = chooseCoinFallback,
                        hasActiveFilters = hasActiveFilters,
                        selectedCoinSymbol = selectedCoinSymbol,
                        selectedDate = selectedDate,
                        onClickCoin = rememberedOnClickCoin,
                        onClickTimeframe = rememberedOnClickTimeframe,
                        onClickStatus = rememberedOnClickStatus
                    )
                }
                4 -> {
                    // Unlike modes 0 to 3, a null model makes this branch draw nothing at all.
                    val model = uiModel as MarginBonusHistoryUiModel?
                    if (model != null) {
                        val hasActiveFilters = model.selectedType != BonusHistoryFilterType.All
                        // selectedCoin may itself be null, which gives a null symbol while the row
                        // is still drawn.
                        val selectedCoinSymbol = model.selectedCoin?.symbol
                        val selectedDate = model.selectedDate
                        // Remembered without keys, so one instance is kept for as long as this
                        // branch stays in the composition.
                        val rememberedOnClickClear: () -> Unit = remember { {} }
                        val rememberedOnClickCoin: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                        val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                        // The third chip is a type chip here and is passed as onClickType rather
                        // than onClickStatus.
                        val rememberedOnClickType: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                        // Bonuses reuse the margin transfers filter composable, and no coin
                        // placeholder is passed.
                        MarginTransfersHistoryFilters(
                            showTitle = false,
                            hasActiveFilters = hasActiveFilters,
                            selectedCoinSymbol = selectedCoinSymbol,
                            selectedDate = selectedDate,
                            onClickClear = rememberedOnClickClear,
                            onClickCoin = rememberedOnClickCoin,
                            onClickTimeframe = rememberedOnClickTimeframe,
                            onClickType = rememberedOnClickType
                        )
                    }
                }
                5 -> {
                    // Mirrors mode 4 but uses TransfersHistoryFilterType. A null model again
                    // renders nothing.
                    val model = uiModel as MarginTransfersHistoryUiModel?
                    if (model != null) {
                        // Active only when the filter type differs from
                        // TransfersHistoryFilterType.All. Coin and date are not considered.
                        val hasActiveFilters = model.selectedType != TransfersHistoryFilterType.All
                        val selectedCoinSymbol = model.selectedCoin?.symbol
                        val selectedDate = model.selectedDate
                        val rememberedOnClickClear: () -> Unit = remember { {} }
                        val rememberedOnClickCoin: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                        val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                        val rememberedOnClickType: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                        MarginTransfersHistoryFilters(
                            showTitle = false,
                            hasActiveFilters = hasActiveFilters,
                            selectedCoinSymbol = selectedCoinSymbol,
                            selectedDate = selectedDate,
                            onClickClear = rememberedOnClickClear,
                            onClickCoin = rememberedOnClickCoin,
                            onClickTimeframe = rememberedOnClickTimeframe,
                            onClickType = rememberedOnClickType
                        )
                    }
                }
                else -> {
                    // The fallback for every mode other than 0 to 5, so any unexpected mode value
                    // lands here and casts to this model. A null model still draws the Column, the
                    // spacers and the row.
                    val model = uiModel as MarginPositionsHistoryTabUiModel?
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Only this branch adds its own top and bottom spacing from
                        // currentProDimensions, with the row wrapped in a full-width Column.
                        Spacer(Modifier.height(currentProDimensions.filterTopSpacing))
                        // symbol() is called on the selected market. A null model or a null market
                        // gives a null symbol.
                        val selectedMarketSymbol = model?.selectedMarket?.symbol()
                        val selectedDate = model?.selectedDate
                        // Either filter can make the row active. Example: selectedSide ALL with
                        // selectedStatus not ALL gives true, and both ALL gives false, whatever
                        // market or date is chosen.
                        val hasActiveFilters = model != null &&
                            (model.selectedSide != MarginOrderSide.ALL || model.selectedStatus != MarginPositionStatus.ALL)
                        val rememberedOnClickClear: () -> Unit = remember { {} }
                        // In this mode the first sheet serves the market picker, and the market
                        // symbol travels through the selectedCoinSymbol parameter.
                        val rememberedOnClickMarket: () -> Unit = remember(scope, firstSheetState) { { scope.launch { firstSheetState.expand() } } }
                        val rememberedOnClickTimeframe: () -> Unit = remember(scope, secondSheetState) { { scope.launch { secondSheetState.expand() } } }
                        val rememberedOnClickStatus: () -> Unit = remember(scope, thirdSheetState) { { scope.launch { thirdSheetState.expand() } } }
                        // isMarketSelector is set only here. Because no coinPlaceholder is passed,
                        // the row's default placeholder is used.
                        OrdersHistoryFilterRow(
                            showTitle = false,
                            isMarketSelector = true,
                            hasActiveFilters = hasActiveFilters,
                            selectedCoinSymbol = selectedMarketSymbol,
                            selectedDate = selectedDate,
                            onClickClear = rememberedOnClickClear,
                            onClickCoin = rememberedOnClickMarket,
                            onClickTimeframe = rememberedOnClickTimeframe,
                            onClickStatus = rememberedOnClickStatus
                        )
                        // The bottom spacing follows the row inside the same Column, so it is
                        // drawn even when the model is null.
                        Spacer(Modifier.height(currentProDimensions.filterBottomSpacing))
                    }
                }
            }
        }
    }
