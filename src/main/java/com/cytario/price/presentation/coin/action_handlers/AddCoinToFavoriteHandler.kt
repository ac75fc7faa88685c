/*
 * Reacts to a successful add-to-favorites result. It logs an analytics event with the coin symbol,
 * launches the emission of an added-to-favorite coin event in the view model's scope, and sets
 * isFavorite on the view model's current UI model.
 */
package com.cytario.price.presentation.coin.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.price.presentation.coin.CoinScreenUiModel
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.services.lite.core.domain.utils.CoinChangeEvent
import com.cytario.services.lite.core.domain.utils.CoinUtils
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

internal class AddCoinToFavoriteHandler(
    analyticsRepository: AnalyticsRepositoryImpl,
    private val uiModel: CoinScreenUiModel,
    private val viewModel: CoinScreenViewModel,
    private val coinUtils: CoinUtils
) : (DataResult.Success<Any?>) -> Unit {
    private val analyticsRepository: AnalyticsRepository = analyticsRepository

    override fun invoke(it: DataResult.Success<Any?>) {
        // The symbol comes from the uiModel captured at construction, and a missing symbol is
        // logged as "-".
        analyticsRepository.logEvent(MetrixEvents.AddToWishList(symbol = uiModel.coinDetails?.symbol.orPlaceholder("-")))
        viewModel.viewModelScope.launch {
            uiModel.coinDetails?.let {
                // Nothing is emitted when coinDetails is null, and a null symbol is sent as an
                // empty string.
                val event = CoinChangeEvent.AddedToFavorite(it.symbol.orEmpty())
                coinUtils.emitEvent(event = event)
            }
        }
        // This is set without waiting for the launched emission to finish.
        viewModel.updateUiModel(viewModel.state.uiModel?.copy(isFavorite = true))
    }
}
