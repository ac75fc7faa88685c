/*
 * Lists every event the coin sheet sends to its view model: loading coins, refreshing, editing or
 * clearing the search, picking a coin, and dismissing the sheet.
 */
package com.cytario.dual_investment.core.bottomSheet

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.dual_investment.domain.entity.Coin

sealed interface InvestmentCoinsBottomSheetAction : UiAction {
    data object GetCoins : InvestmentCoinsBottomSheetAction

    data object OnRefresh : InvestmentCoinsBottomSheetAction

    data class UpdateSearchQuery(val query: String) : InvestmentCoinsBottomSheetAction

    data object ClearSearch : InvestmentCoinsBottomSheetAction

    /**
     * The coin is nullable, so a pick event may carry no coin.
     */
    data class OnItemClicked(val coin: Coin?) : InvestmentCoinsBottomSheetAction

    data object DismissBottomSheet : InvestmentCoinsBottomSheetAction
}
