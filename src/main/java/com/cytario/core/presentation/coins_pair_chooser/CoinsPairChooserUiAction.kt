/*
 * Actions the chooser's view model handles: SetDefaults resets and loads, QueryChanged stores the
 * search text, and LoadMarkets fetches a page, from page one when inSearchMode.
 */
package com.cytario.core.presentation.coins_pair_chooser

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CoinsPairChooserUiAction : UiAction {

    data class SetDefaults(
        val isAllMarketsItemSelected: Boolean,
        val selectedMarketId: String,
        val showAllMarketsItem: Boolean,
        val showItemsDivider: Boolean
    ) : CoinsPairChooserUiAction

    data class QueryChanged(val query: String) : CoinsPairChooserUiAction
    data class LoadMarkets(val inSearchMode: Boolean): CoinsPairChooserUiAction

}
