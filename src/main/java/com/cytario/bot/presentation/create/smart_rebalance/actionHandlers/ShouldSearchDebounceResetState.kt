package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel

/**
 * Returns false while the visible side's list is still loading a page, so a new search cannot
 * start on top of that load.
 */
internal fun CreateSmartReBalanceViewModel.shouldSearchDebounceResetState() : Boolean {

    //return false when ui model is null
    val uiModel = uiState.uiModel ?: return false

    //This function will prevent searching new pages of lazy list
    return if(uiModel.isPortfolioSideRight)
        // The right portfolio side pages markets, and the left side pages the user's assets.
        !uiModel.marketPagingState.isLoading
    else
        !uiModel.userAssetsPagingState.isLoading

}
