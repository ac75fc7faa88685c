/*
 * Chooser state: selected market id, whether the all-markets row and dividers show, the search
 * text and the paged market list.
 */
package com.cytario.core.presentation.coins_pair_chooser

import com.cytario.core.ui.model.PagingState
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.core.ui.viewmodel.UiModel

data class CoinsPairChooserUiModel(
    val selectedMarketId: String?,
    val showAllMarketsItem: Boolean,
    val showItemsDivider: Boolean,
    val query: String,
    val pagingState: PagingState<MarketListItem>
) : UiModel
