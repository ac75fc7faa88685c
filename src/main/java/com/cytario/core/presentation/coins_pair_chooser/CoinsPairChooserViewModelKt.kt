/*
 * Chooser start state: no selection, empty query, all-markets row and dividers on, empty paging.
 * SetDefaults copies from it.
 */
package com.cytario.core.presentation.coins_pair_chooser

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState.Success

val initialState = Success(
    CoinsPairChooserUiModel(
        selectedMarketId = null,
        query = "",
        showAllMarketsItem = true,
        showItemsDivider = true,
        pagingState = PagingState()

    )
)
