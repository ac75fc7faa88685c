/*
 * Holds the immutable state of the dual investment history screen: the two counts, the paged list
 * of detailed investments, one flag per bottom sheet, the four filters (coin, date range, contract
 * type, status) and whether the user is logged in. The screen reads it to pick texts, badges and
 * the empty state. The date filter starts from createLast90DaysRange() rather than null, so a
 * fresh model already has a date filter set whenever that range is non-null.
 */
package com.cytario.dual_investment.presentation.history

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal

data class HistoryModel(
    val totalInvestmentsCount: Int? = null,
    val activeInvestmentsCount: Int? = null,
    val historyListPagingState: PagingState<DetailedInvestment> = PagingState(),
    val showFAQSheet: Boolean = false,
    val showVideoSheet: Boolean = false,
    val showSupportSheet: Boolean = false,
    val investmentWalletTotal: InvestmentWalletTotal? = null,
    val selectedCoin: Coin? = null,
    val selectedDate: SelectedRange? = createLast90DaysRange(),
    val selectedContractType: ContractType? = null,
    val selectedStatus: InvestmentStatus? = null,
    val showFilterSheet: Boolean = false,
    val showCoinPickerSheet: Boolean = false,
    val showDatePickerSheet: Boolean = false,
    val isLoggedIn: Boolean = false
) : UiModel {
    /**
     * True when the type or status filter is set; coin and date are left out, so the filter
     * button's badge reflects only what the filter sheet edits.
     */
    fun getHasContractOrStatusFilter(): Boolean = selectedContractType != null
        || selectedStatus != null

    /**
     * True when any of the four filters is set; with the default date range in place this holds
     * before the user filters anything, which is why the screen also checks the total count before
     * treating an empty list as filtered.
     */
    fun getHasAnyFilter(): Boolean = selectedContractType != null
        || selectedStatus != null
        || selectedDate != null
        || selectedCoin != null

    /**
     * Null (not loaded yet) gives three dashes; a count of 0 shows as "0".
     */
    val activeInvestmentsText: String
        get() = activeInvestmentsCount?.toString() ?: "---"

    /**
     * Same rule as the active count: null gives dashes, any number its decimal text.
     */
    val totalInvestmentsText: String
        get() = totalInvestmentsCount?.toString() ?: "---"
}
