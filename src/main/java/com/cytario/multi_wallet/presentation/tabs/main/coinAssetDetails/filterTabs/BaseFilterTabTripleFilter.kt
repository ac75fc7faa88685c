package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs

/**
 * one source model to the filter
 * three different filters
 */
sealed interface BaseFilterTabTripleFilter<Filter1, Filter2> : BaseFilterTabUiModel {
}
