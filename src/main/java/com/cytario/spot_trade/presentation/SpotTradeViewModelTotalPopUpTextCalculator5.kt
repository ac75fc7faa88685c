/*
 * Stores a field info value on the order model of the category currently selected. It copies the
 * UI model with that one field replaced and passes the copy to the view model's updateUiModel.
 * Nothing happens when there is no UI model. Limit orders keep the value as amountInfoType, Market
 * as totalAmountInfoType, and the stop, OCO and trailing types as totalInfoType. Any other
 * category is left unchanged.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType

class SpotTradeViewModelTotalPopUpTextCalculator5(
    private val viewModel: SpotTradeViewModel
) {

    suspend operator fun invoke(fieldInfo: ProFieldInfoType) {

        val state = viewModel.uiState.uiModel
        if (state != null) {
            // Only Market's current value is looked up. For every other category this is null, and
            // since fieldInfo is non-null, the check below always passes and the update always
            // runs.
            val fieldInfoType = when (state.selectedSpotTradeType) {
                SpotTradeCategoryType.Market -> viewModel.uiState.uiModel?.marketOrderUiModel?.totalAmountInfoType
                else -> null
            }
            // For Market, an equal value skips the update, so repeating the same info does not
            // call updateUiModel again.
            if (fieldInfo != fieldInfoType) {
                when (state.selectedSpotTradeType) {
                    // Each branch assumes the selected category's order model is already present;
                    // if it is null, the !! throws a NullPointerException instead of updating.
                    SpotTradeCategoryType.Limit -> {
                        viewModel.updateUiModel(
                            state.copy(
                                limitOrderUiModel = state.limitOrderUiModel!!.copy(
                                    amountInfoType = fieldInfo
                                )
                            )
                        )
                    }

                    SpotTradeCategoryType.Market -> {
                        viewModel.updateUiModel(
                            state.copy(
                                marketOrderUiModel = state.marketOrderUiModel!!.copy(
                                    totalAmountInfoType = fieldInfo
                                )
                            )
                        )
                    }

                    SpotTradeCategoryType.StopLimit -> {
                        viewModel.updateUiModel(
                            state.copy(
                                stopLimitOrderUiModel = state.stopLimitOrderUiModel!!.copy(
                                    totalInfoType = fieldInfo
                                )
                            )
                        )
                    }

                    SpotTradeCategoryType.Oco -> {
                        viewModel.updateUiModel(
                            state.copy(
                                ocoOrderUiModel = state.ocoOrderUiModel!!.copy(
                                    totalInfoType = fieldInfo
                                )
                            )
                        )
                    }

                    SpotTradeCategoryType.TrailingStop -> {
                        viewModel.updateUiModel(
                            state.copy(
                                trailingStopUiModel = state.trailingStopUiModel!!.copy(
                                    totalInfoType = fieldInfo
                                )
                            )
                        )
                    }

                    SpotTradeCategoryType.StopMarket -> {
                        viewModel.updateUiModel(
                            state.copy(
                                stopMarketUiModel = state.stopMarketUiModel!!.copy(
                                    totalInfoType = fieldInfo
                                )
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
