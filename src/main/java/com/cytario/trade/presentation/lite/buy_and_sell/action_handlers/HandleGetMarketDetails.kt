package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import android.content.Context
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.GetMarketDetailsUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Loads the limits, balance and network types for the current pair and order side. It does nothing
 * while there is no ui model.
 */
internal fun BuyAndSellScreenViewModel.getMarketDetails(
    action: BuyAndSellScreenUiActions.GetMarketDetails,
    context: Context,
    getMarketDetailsUseCase: GetMarketDetailsUseCase,

    ) {
    // The captured uiModel is the base for every later copy. Changes made to the state while the
    // request runs are overwritten on success.
    val uiModel = state().uiModel ?: return
    // Only one market details request runs at a time. The older one is cancelled so stale limits
    // cannot land.
    marketJob?.cancel()
    marketJob = launchOnViewModel(
        getMarketDetailsUseCase(
            baseCoinSym = state().uiModel?.baseCoin?.symbol.orPlaceholder("-"),
            quoteCoinSym = state().uiModel?.coin?.symbol.orPlaceholder("-"),
            orderType = OTCOrderType.toRequestValue(
                if (uiModel.isBuy) {
                    OTCOrderType.Buy
                } else {
                    OTCOrderType.Sell
                }
            )
        ),
        onStart = {
            setState { StickyState.Loading() }
        },
        action = action,
        showLoading = false,
        stickyLoading = {
            when (it) {
                0 -> StickyState.HugeLoading
                1 -> StickyState.Loading
                2 -> StickyState.NoLoading
                else -> state()
            }
        },
        onExpired = {
            setState { StickyState.NoLoading() }
        },
        onError = {
            _uiEvent.emit(BuyAndSellUiEvents.ExceptionErrorState(action, it.message))
        },
        onSuccess = { data ->
            if (data == null) return@launchOnViewModel
            setState {
                // A successful load hides the OTC error sheet and clears the pair exception.
                copy(
                    uiModel = uiModel.copy(
                        bottomSheet = uiModel.bottomSheet.plus(
                            element = BuyAndSellBottomSheetData.BOTTOM_SHEETS.OTC_ERROR_STATE to false
                        ),
                        exceptionPairInformation = null,
                        networkType = if (
                            data.networkTypes.any {
                                // The selected network is kept if it is still available. Otherwise
                                // the first available network replaces it. If none is available,
                                // the old selection stays.
                                it.symbol == uiModel.networkType?.symbol && it.state == NetworkTypesState.AVAILABLE
                            } == false &&
                            data.networkTypes.any { it.state == NetworkTypesState.AVAILABLE }
                        ) {
                            data.networkTypes.first { it.state == NetworkTypesState.AVAILABLE }.toNetworkTypeItemUiModel(
                                context = context,
                                orderType = if (uiModel.isBuy) {
                                    OTCOrderType.Buy
                                } else {
                                    OTCOrderType.Sell
                                }
                            )
                        } else {
                            uiModel.networkType
                        },
                        uiMaxQuoteAmount = data.maxQuoteCoinLimitation,
                        uiMinQuoteAmount = data.minQuoteAmount.toCurrency().toBigDecimalOrZero(),
                        uiMaxBaseAmount = data.maxBaseCoinLimitation,
                        uiMinBaseAmount = data.minBaseCoinLimitation,
                        availableCurrencyBalance = data.balanceOfBaseCoin.toCurrency(),
                        gapOfSpotPriceAndOTCPrice = calculatePriceGapPercent(
                            OTCPrice = uiModel.eachPriceItem?.value.orZero().toBigDecimal(),
                            spotPrice = uiModel.baseCoinMarketPriceOrBaseCoinPriceTRY.orZero().toBigDecimal(),
                        )
                    )
                )
            }
            _uiEvent.emit(
                BuyAndSellUiEvents.GetMarketState
            )
        }
    )

}
