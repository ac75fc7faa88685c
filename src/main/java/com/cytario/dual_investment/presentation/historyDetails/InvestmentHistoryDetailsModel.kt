/*
 * Holds everything the history details screen draws: the order id, the loaded investment, a
 * message, a loading flag and a target-reached flag.
 */
package com.cytario.dual_investment.presentation.historyDetails

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment

data class InvestmentHistoryDetailsModel(
    val investmentId: Int?,
    val investmentDetails: DetailedInvestment? = null,
    val message: String = "",
    val isLoading: Boolean = false,
    val isReachedTarget: Boolean = false,
) : UiModel {
    /**
     * Derived at construction from the details' status, or from 0 while details are null, and
     * recomputed on every copy().
     */
    val status: InvestmentStatus = InvestmentStatus.fromValue(investmentDetails?.status ?: 0)
}
