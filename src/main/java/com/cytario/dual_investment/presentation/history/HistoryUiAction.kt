/*
 * Lists the actions the investment history tab sends. They cover loading the history, the
 * investment count and the total, and refresh. They cover navigation to login, the coin list, one
 * investment's details, the wallet, tickets and chat. They also cover show and dismiss pairs for
 * the help and filter sheets, and the filter, coin and date picks themselves.
 */
package com.cytario.dual_investment.presentation.history

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.services.dual_investment.domain.entity.Coin

/** What the investment history tab asks of HistoryViewModel. */
sealed interface HistoryUiAction : UiAction {
    data object Back : HistoryUiAction
    data object GetHistory : HistoryUiAction
    data object GetInvestmentCount : HistoryUiAction
    data object LoadInvestmentTotal : HistoryUiAction
    data object OnRefresh : HistoryUiAction
    data object NavigateToLoginOrRegister : HistoryUiAction
    data object NavigateToCoinsList : HistoryUiAction
    /**
     * id names the investment whose details screen opens.
     */
    data class NavigateToDetails(val id: Int) : HistoryUiAction
    data object NavigateToWallet : HistoryUiAction
    data object NavigateToTickets : HistoryUiAction
    data object NavigateToOnlineChat : HistoryUiAction
    data object ShowFAQBottomSheet : HistoryUiAction
    data object DismissFAQBottomSheet : HistoryUiAction
    data object ShowVideoBottomSheet : HistoryUiAction
    data object DismissVideoBottomSheet : HistoryUiAction
    data object ShowSupportBottomSheet : HistoryUiAction
    data object DismissSupportBottomSheet : HistoryUiAction
    data object ShowFilterSheet : HistoryUiAction
    data object DismissFilterSheet : HistoryUiAction
    /**
     * This action carries no values. ApplyFilters below carries both the contract type and the
     * status in one action, so those two filters are always set together.
     */
    data object OnDeclineAllFilters : HistoryUiAction
    /** The contract type and status picked on the filter sheet; null clears that filter. */
    data class ApplyFilters(val contractType: ContractType?, val status: InvestmentStatus?) : HistoryUiAction
    data object ShowCoinPickerSheet : HistoryUiAction
    data object DismissCoinPickerSheet : HistoryUiAction
    /**
     * A null coin is accepted here, and so is a null range in OnDateSelected. Each picker thus has
     * a show action, a dismiss action and a selection action.
     */
    data class OnCoinSelected(val coin: Coin?) : HistoryUiAction
    data object ShowDatePickerSheet : HistoryUiAction
    data object DismissDatePickerSheet : HistoryUiAction
    data class OnDateSelected(val range: SelectedRange?) : HistoryUiAction
}
