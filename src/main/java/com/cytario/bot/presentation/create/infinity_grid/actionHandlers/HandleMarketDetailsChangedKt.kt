/*
 * Applies a pushed market-details update to the screen state by replacing the stored market
 * details and rebuilding the coin price-change display through the mapper. Nothing changes unless
 * the state is a success holding a CreateInfinityGridBotUiModel with market information.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CoinDetailsMapper
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.format2FractionDigit
import com.cytario.util.common.ext.orPlaceholder

internal fun CreateInfinityGridViewModel.handleMarketDetailsChanged(
    action: CreateInfinityGridBotUiAction.MarketDetailsChanged,
    coinDetailsMapper: CoinDetailsMapper
) {
    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    val marketInformation = uiModel.marketInformation
    // priceToDate is multiplied by 100 before formatting, so 0.0123 gives 1.23. A null priceToDate
    // yields "-".
    val updatedPriceToDatePercentage =
        action.marketDetails.priceToDate?.times(100)?.format2FractionDigit()?.orPlaceholder()
            ?: "-"
    // With no market information yet there is nothing to update, so the update is dropped rather
    // than starting new market information.
    val newMarketInformation = marketInformation?.copy(
        marketDetails = action.marketDetails,
        coinDetails = coinDetailsMapper.map(
            uiText = UiText.DynamicString(value = updatedPriceToDatePercentage),
            isPositive = action.marketDetails.priceToDatePosNeg,
            priceToDate = action.marketDetails.priceToDate
        )
    ) ?: return
    setState(
        successState.copy(
            uiModel = uiModel.copy(marketInformation = newMarketInformation)
        )
    )
}
