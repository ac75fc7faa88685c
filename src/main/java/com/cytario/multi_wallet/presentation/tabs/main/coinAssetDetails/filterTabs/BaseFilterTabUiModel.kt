/*
 * Empty sealed marker interface extended by the double and triple filter-tab models.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs

sealed interface BaseFilterTabUiModel {

}
