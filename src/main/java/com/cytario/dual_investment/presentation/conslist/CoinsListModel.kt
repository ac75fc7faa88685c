/*
 * Immutable state of the coin list screen: the paged coins and their count, the search query and
 * field state, and one flag per bottom sheet.
 */
package com.cytario.dual_investment.presentation.conslist

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.dual_investment.domain.entity.Coin

/**
 * Defaults give an empty first page, every sheet closed and search shown.
 */
data class CoinsListModel(
    val coinsCount: Int = 0,
    val coinsListPagingState: PagingState<Coin> = PagingState(),
    val searchQuery: String = "",
    val showFAQSheet: Boolean = false,
    val showVideoSheet: Boolean = false,
    val showSupportSheet: Boolean = false,
    val showSearch: Boolean = true,
    val searchFieldState: ViewState = ViewState.Content,
) : UiModel
