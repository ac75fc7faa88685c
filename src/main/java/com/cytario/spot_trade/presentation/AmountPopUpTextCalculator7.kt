/*
 * Stores an amount warning in the sub-model of the order type selected in the view model's sticky
 * state. The current warning of that sub-model is read first, and an equal value returns early, so
 * an unchanged warning causes no setUiModel call. Only LimitOrder, OCO and TrailingStop hold the
 * warning; other types are ignored.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType

class AmountPopUpTextCalculator7(
    private val viewModel: SpotTradeViewModel
) {

    suspend operator fun invoke(amountInfoType: ProFieldInfoType.Warning?) {
        val currentInfoType =
            when (viewModel.stickyState().uiModel?.selectedSpotTradeType) {
                SpotTradeCategoryType.LimitOrder -> viewModel.stickyState().uiModel?.limitOrderUiModel?.amountInfoType
                SpotTradeCategoryType.TrailingStop -> viewModel.stickyState().uiModel?.trailingStopUiModel?.amountInfoType
                SpotTradeCategoryType.OCO -> viewModel.stickyState().uiModel?.ocoOrderUiModel?.amountInfoType
                else -> null
            }
        // For other order types the current value is null, so a null warning returns here and a
        // non-null one reaches the empty else branch.
        if (amountInfoType == currentInfoType)
            return
        // Without a model there is nothing to copy, so nothing is stored.
        val uiModel = viewModel.stickyState().uiModel ?: return
        when (uiModel.selectedSpotTradeType) {
            SpotTradeCategoryType.LimitOrder -> {
                viewModel.setUiModel(
                    uiModel.copy(limitOrderUiModel = uiModel.limitOrderUiModel.copy(amountInfoType = amountInfoType))
                )
            }

            SpotTradeCategoryType.OCO -> {
                viewModel.setUiModel(
                    uiModel.copy(
                        ocoOrderUiModel = uiModel.ocoOrderUiModel.copy(
                            amountInfoType = amountInfoType
                        )
                    )
                )
            }

            SpotTradeCategoryType.TrailingStop -> {
                viewModel.setUiModel(
                    uiModel.copy(
                        trailingStopUiModel = uiModel.trailingStopUiModel.copy(
                            amountInfoType = amountInfoType
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
