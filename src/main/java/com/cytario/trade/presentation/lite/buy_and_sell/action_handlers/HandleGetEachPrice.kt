package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.ConvertUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Prices one unit of the quote coin against the base coin and stores the result as the each-price
 * item.
 */
internal fun BuyAndSellScreenViewModel.getEachPrice(
    action: BuyAndSellScreenUiActions.GetEachPrice,
    convertUseCase: ConvertUseCase,
) {
    val uiModel = state().uiModel

    // Skips the request while there is no ui model or the screen is in an error state.
    if (uiModel == null || state() is StickyState.Error) return

    val requestOtcOrderType =
        if (uiModel.isBuy) OTCOrderType.Buy
        else OTCOrderType.Sell

    // When a symbol is missing, "-" is sent in its place.
    launchOnViewModel(
        convertUseCase.get(
            fromSide = OTCOrderType.toRequestValue(requestOtcOrderType),
            fromCurrency = uiModel.coin?.symbol.orPlaceholder("-"),
            toCurrency = uiModel.baseCoin?.symbol.orPlaceholder("-"),
            amount = "1"
        ),
        onStart = {
            setState { StickyState.Loading() }
        },
        action = action,
        showLoading = false,
        stickyLoading = {
            when (it) {
                // Maps the loading stage code from launchOnViewModel to a sticky state. Any code
                // other than 0, 1 or 2 keeps the current state.
                0 -> StickyState.HugeLoading
                1 -> StickyState.Loading
                2 -> StickyState.NoLoading
                else -> state()
            }
        },
        onError = {
            if (it.errorCode != ServerErrorCode.OrderQuantityIsEmpty.orNull()?.errorCode && it.hasResponse) {
                // This branch runs only for server responses whose code is not
                // OrderQuantityIsEmpty. It marks the pair as unavailable and sets the fiat sheet
                // open and the error sheet closed.
                uiEvent.emit(BuyAndSellUiEvents.ExceptionErrorState(action, it.message))
                setState {
                    copy(
                        uiModel = uiModel.copy(
                            bottomSheet = mapOf(
                                BuyAndSellBottomSheetData.BOTTOM_SHEETS.FIAT_SHEET to true,
                                BuyAndSellBottomSheetData.BOTTOM_SHEETS.OTC_ERROR_STATE to false
                            ),
                            exceptionPairInformation = ExceptionPairInformation(
                                isException  = true,
                                pairUnavailableTryAgainLater = TypeOfPairUnSupported.WithGetProductDetail(
                                    otherPairExchangedCoinSymbol = ""
                                )
                            )
                        )
                    )
                }
            } else {
                // A quantity-empty error or a failure without a response only marks OTC as
                // unavailable.
                setState {
                    copy(uiModel = uiModel.copy(isOtcAvailable = false))
                }
            }
        },
        onSuccess = { priceCalculationResult ->
            setState {
                // A null result still succeeds, with "-" as the price and a placeholder exchanger
                // id, and OTC is marked available.
                copy(
                    uiModel = uiModel.copy(
                        eachPriceItem = EachPriceItem(
                            baseCoinSymbol = uiModel.baseCoin?.symbol.orPlaceholder("-"),
                            quoteCoinSymbol = uiModel.coin?.symbol.orPlaceholder("-"),
                            value = priceCalculationResult?.each?.setDefaultCurrencyPrecision() ?: "-",
                            baseCoinMarketPriceTRY = priceCalculationResult?.marketPriceTRY?.setDefaultCurrencyPrecision()
                        ),
                        orderParams = uiModel.orderParams.copy(
                            market = uiModel.orderParams.market.copy(
                                exchangerId = priceCalculationResult?.exchangerId.orPlaceholder()
                            )
                        ),
                        isOtcAvailable = true,
                        markPriceTRY = priceCalculationResult?.marketPriceTRY,
                    )
                )
            }
        }
    )
}
