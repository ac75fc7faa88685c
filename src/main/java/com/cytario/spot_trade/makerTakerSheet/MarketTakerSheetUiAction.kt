/*
 * Lists the actions MarketTakerSheetViewModel accepts from the sheet. SetValuesToUiModel starts it
 * with the coins and login state, OnClickMarketTakerItem reports an item tap, and GetUserLevelData
 * asks for the user's level.
 */
package com.cytario.spot_trade.makerTakerSheet

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.spot_trade.core.MarketTakerItemType

sealed interface MarketTakerSheetUiAction : UiAction {
    /**
     * Used for initializing ViewModel
     */
    data class SetValuesToUiModel(
        val baseCoin: Coin,
        val quoteCoin: Coin,
        val userIsLogin: Boolean,
        val isFavorite: Boolean
    ) : MarketTakerSheetUiAction

    /**
     * Called when Custom MarketTakerItem clicked
     */
    data class OnClickMarketTakerItem(val marketTakerItemType: MarketTakerItemType) :
        MarketTakerSheetUiAction

    /**
     * Requests the user level data
     */
    data object GetUserLevelData : MarketTakerSheetUiAction
}
