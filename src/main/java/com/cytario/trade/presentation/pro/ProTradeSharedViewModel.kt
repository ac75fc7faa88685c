/*
 * Keeps one ProTradeSharedUiModel as state and rewrites it from ProTradeSharedUiAction values.
 * Each action builds a new model with copy, starting from the current model or the default when
 * none exists. It then hands that model to updateUiModel, so any field the action does not carry
 * keeps its earlier value.
 */
package com.cytario.trade.presentation.pro

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Starts in a Success state with USDT/IRT, Buy and Spot. modelOrDefault repeats these values, so a
 * change to one must be matched in the other.
 */
@HiltViewModel
class ProTradeSharedViewModel @Inject constructor() :
    BaseViewModel<ProTradeSharedUiModel, UiState<ProTradeSharedUiModel>, ProTradeSharedUiAction>(
        StickyState.Success(
            ProTradeSharedUiModel(
                baseCoin = "USDT",
                quoteCoin = "IRT",
                side = SpotTradeSide.Buy,
                mode = ProTradeMode.Spot
            )
        )
    ) {

    override fun onAction(action: ProTradeSharedUiAction) {
        when (action) {
            is ProTradeSharedUiAction.SetMarket -> {
                val model = modelOrDefault()
                updateUiModel(
                    model.copy(
                        baseCoin = action.baseCoin,
                        quoteCoin = action.quoteCoin
                    )
                )
            }

            is ProTradeSharedUiAction.SetSide -> {
                updateUiModel(modelOrDefault().copy(side = action.side))
            }

            is ProTradeSharedUiAction.SetMode -> {
                updateUiModel(modelOrDefault().copy(mode = action.mode))
            }

            is ProTradeSharedUiAction.UpdateFromSpot -> {
                // Sets all four fields in a single copy, so one state update delivers the market,
                // the side and the forced Spot mode together.
                updateUiModel(
                    modelOrDefault().copy(
                        baseCoin = action.baseCoin,
                        quoteCoin = action.quoteCoin,
                        side = action.side,
                        mode = ProTradeMode.Spot
                    )
                )
            }

            is ProTradeSharedUiAction.UpdateFromMargin -> {
                updateUiModel(
                    modelOrDefault().copy(
                        baseCoin = action.baseCoin,
                        quoteCoin = action.quoteCoin,
                        side = action.side,
                        mode = ProTradeMode.Margin
                    )
                )
            }
        }
    }

    /**
     * Reads uiModel from the current state and falls back to the constructor's defaults when it is
     * null, so every copy in onAction has a base.
     */
    fun modelOrDefault(): ProTradeSharedUiModel {
        val model = getState().uiModel
        return model ?: ProTradeSharedUiModel(
            baseCoin = "USDT",
            quoteCoin = "IRT",
            side = SpotTradeSide.Buy,
            mode = ProTradeMode.Spot
        )
    }
}
