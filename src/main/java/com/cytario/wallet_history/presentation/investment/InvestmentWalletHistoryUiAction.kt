package com.cytario.wallet_history.presentation.investment

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType

/**
 * Every user event on the investment wallet history screen is one of these cases, so a when over
 * them can be exhaustive without an else branch.
 */
sealed interface InvestmentWalletHistoryUiAction : UiAction {

    // Back Press
    data object OnBackClicked : InvestmentWalletHistoryUiAction

    // Region : Filter Sheet
    data object ShowFilterSheet : InvestmentWalletHistoryUiAction
    /**
     * Separate show and dismiss actions let the screen close a sheet without toggling, so a
     * repeated dismiss leaves it closed.
     */
    data object DismissFilterSheet : InvestmentWalletHistoryUiAction
    // EndRegion : Filter Sheet

    // Region : Filter Transfer Type Filter
    data class OnTransferTypeClicked(val type: InvestmentTransactionType) : InvestmentWalletHistoryUiAction
    data object OnDeclineTransferTypeFilter : InvestmentWalletHistoryUiAction
    /**
     * Clears every filter at once, unlike OnDeclineTransferTypeFilter, which resets only the
     * transfer type.
     */
    data object OnDeclineAllFilters : InvestmentWalletHistoryUiAction
    // EndRegion : Filter Transfer Type Filter

    // Region : Date Picker Sheet
    data class OnDateSelected(val range: SelectedRange?) : InvestmentWalletHistoryUiAction
    data object ShowDatePickerSheet : InvestmentWalletHistoryUiAction
    data object DismissDatePickerSheet : InvestmentWalletHistoryUiAction
    // EndRegion : Date Picker Sheet

    // Region : Coin Picker Sheet
    data class OnCoinSelected(val symbol: String?) : InvestmentWalletHistoryUiAction
    data object ShowCoinPickerSheet : InvestmentWalletHistoryUiAction
    data object DismissCoinPickerSheet : InvestmentWalletHistoryUiAction
    // EndRegion : Coin Picker Sheet

    // Region : Get Orders
    data object GetOrders : InvestmentWalletHistoryUiAction
    // End Region : Get Orders

    // Region : Transaction Detail Sheet
    data class OnHistoryDetailsClicked(val transactionDetails: InvestmentTransaction) :
        InvestmentWalletHistoryUiAction

    data object ShowTransactionDetailSheet : InvestmentWalletHistoryUiAction
    data object DismissTransactionDetailSheet : InvestmentWalletHistoryUiAction
    // EndRegion : Transaction Detail Sheet

    // Region : Refresh
    data object OnRefresh : InvestmentWalletHistoryUiAction
    // EndRegion : Refresh
}
