package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs

/**
 * one source model to the filter
 * two different filters
 */
sealed interface BaseFilterTabDoubleFilter<Filter> : BaseFilterTabUiModel {
}
