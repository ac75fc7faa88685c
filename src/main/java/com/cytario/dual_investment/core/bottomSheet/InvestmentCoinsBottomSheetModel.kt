/*
 * Holds the coin sheet's screen state, which InvestmentCoinsList reads for the paged coins, the
 * search text and whether the search field is shown.
 */
package com.cytario.dual_investment.core.bottomSheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.dual_investment.domain.entity.Coin

data class InvestmentCoinsBottomSheetModel(
    val coinsCount: Int,
    val coinsListPagingState: PagingState<Coin>,
    val searchQuery: String,
    val showSearch: Boolean,
    val searchFieldState: ViewState,
) : UiModel
