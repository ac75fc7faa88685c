/*
 * Turns an add-to-favorite action into a CoinChangeEvent.AddedToFavorite on the shared events flow
 * of utils, carrying the shown coin's symbol.
 */
package com.cytario.price.presentation.coin.action_handlers

import com.cytario.price.presentation.coin.CoinScreenUiModel
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.services.lite.core.domain.utils.CoinChangeEvent
import com.cytario.services.lite.core.domain.utils.CoinUtils

internal suspend fun CoinScreenViewModel.handleAddCoinToFavorite(
    currentModel: CoinScreenUiModel,
    utils: CoinUtils,
) {
    // Nothing is emitted while the coin details are still null.
    currentModel.coinDetails?.let { details ->
        utils.events.emit(CoinChangeEvent.AddedToFavorite(details.symbol ?: ""))
    }
}
