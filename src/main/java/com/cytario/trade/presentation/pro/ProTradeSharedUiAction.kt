/*
 * Defines the actions the shared pro-trade view model accepts. Each one carries the fields that
 * onAction overwrites in ProTradeSharedUiModel.
 */
package com.cytario.trade.presentation.pro

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.ui.viewmodel.UiAction

sealed interface ProTradeSharedUiAction : UiAction {
    data class SetMarket(
        val baseCoin: String,
        val quoteCoin: String
    ) : ProTradeSharedUiAction

    data class SetSide(
        val side: SpotTradeSide
    ) : ProTradeSharedUiAction

    data class SetMode(
        val mode: ProTradeMode
    ) : ProTradeSharedUiAction

    /**
     * Replaces market and side in one update and forces mode to Spot. UpdateFromMargin does the
     * same but forces Margin.
     */
    data class UpdateFromSpot(
        val baseCoin: String,
        val quoteCoin: String,
        val side: SpotTradeSide
    ) : ProTradeSharedUiAction

    data class UpdateFromMargin(
        val baseCoin: String,
        val quoteCoin: String,
        val side: SpotTradeSide
    ) : ProTradeSharedUiAction
}
