/*
 * On a successful remove-from-favorites result, emits a removed-from-favorite coin event in the
 * view model's scope and clears isFavorite on the view model's current UI model.
 */
package com.cytario.price.presentation.coin.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.price.presentation.coin.CoinScreenUiModel
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.services.lite.core.domain.utils.CoinChangeEvent
import com.cytario.services.lite.core.domain.utils.CoinUtils
import kotlinx.coroutines.launch

internal class RemoveCoinFromFavoriteHandler(
    private val viewModel: CoinScreenViewModel,
    private val uiModel: CoinScreenUiModel,
    private val coinUtils: CoinUtils
) : (DataResult.Success<Any?>) -> Unit {
    override fun invoke(it: DataResult.Success<Any?>) {
        viewModel.viewModelScope.launch {
            uiModel.coinDetails?.let {
                // Nothing is emitted when coinDetails is null, and a null symbol is sent as an
                // empty string.
                val event = CoinChangeEvent.RemovedFromFavorite(it.symbol.orEmpty())
                coinUtils.emitEvent(event = event)
            }
        }

        // This is set without waiting for the launched emission to finish.
        viewModel.updateUiModel(viewModel.state.uiModel?.copy(isFavorite = false))

    }
}
