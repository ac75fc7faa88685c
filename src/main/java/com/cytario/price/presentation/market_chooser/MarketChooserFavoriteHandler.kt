/*
 * Marks or unmarks a market as favorite in the chooser's loaded items after a successful call,
 * then returns the view model's current UI model as a sticky success.
 */
package com.cytario.price.presentation.market_chooser

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState

class MarketChooserFavoriteHandler(
    private val mode: Int,
    private val uiModel: MarketChooserUiModel,
    private val viewModel: MarketChooserViewModel,
    private val symbol: String
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException if the argument is not a DataResult.Success, and its payload
        // is never read.
        val result = p1 as DataResult.Success<*>
        val currentItems = uiModel.pagingState.items
        // Mode 0 clears the favorite flag, any other mode sets it
        val newFavoriteState = mode != 0

        val index = currentItems.indexOfFirst { it.id == symbol }

        // If the symbol is not among the loaded items, nothing changes, but a success state is
        // still returned.
        if (index > -1) {
            val existing = currentItems[index]
            val updated = existing.copy(isFavorite = newFavoriteState)

            currentItems[index] = updated
        }

        return StickyState.Success(viewModel.currentState().uiModel)
    }
}
