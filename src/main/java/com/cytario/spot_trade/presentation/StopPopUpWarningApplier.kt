/*
 * Writes a stop warning into the current UI model. The selected order type picks which nested stop
 * sub-model receives it, and the rebuilt model goes back through updateUiModel. Nothing happens
 * when the view model has no UI model.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType

// Stores the warning in the UI model of the selected stop order type.
internal class StopPopUpWarningApplier(
    private val viewModel: SpotTradeViewModel,
) {
    /**
     * Passing null clears the stored warning. If the matching sub-model is null, its copy stays
     * null and the model is still updated.
     */
    suspend operator fun invoke(warning: ProFieldInfoType.Warning?) {
        (viewModel.stickyState.uiModel as SpotTradeUiModel?)?.let { model ->
            val updated =
                when (model.selectedSpotTradeType) {
                    // Each stop type keeps the warning in its own stop price field; the OCO one goes
                    // into stopInfoType.
                    SpotTradeCategoryType.StopMarket ->
                        model.copy(
                            stopMarketUiModel =
                                model.stopMarketUiModel?.copy(
                                    stopInfoType = warning,
                                ),
                        )
                    // Limit stop orders keep the warning in stopPriceInfoType instead of
                    // stopInfoType.
                    SpotTradeCategoryType.StopLimit ->
                        model.copy(
                            stopLimitOrderUiModel =
                                model.stopLimitOrderUiModel?.copy(
                                    stopPriceInfoType = warning,
                                ),
                        )
                    SpotTradeCategoryType.OCO ->
                        model.copy(
                            ocoOrderUiModel =
                                model.ocoOrderUiModel?.copy(
                                    stopInfoType = warning,
                                ),
                        )
                    else -> return
                }
            // Reached only for the three stop types, because any other type returns early and
            // leaves the state untouched.
            viewModel.updateUiModel(updated)
        }
    }
}
