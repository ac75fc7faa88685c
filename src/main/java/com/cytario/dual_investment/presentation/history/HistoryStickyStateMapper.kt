/*
 * Merges one successful DataResult into the view model's current HistoryModel and wraps the copy
 * in StickyState.Success. It reads stickyState at call time, so only the counted fields or the
 * wallet total change.
 */
package com.cytario.dual_investment.presentation.history

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import kotlin.jvm.functions.Function1

/**
 * Mode 0 applies an [InvestmentCount] result, any other mode an [InvestmentWalletTotal] result.
 */
class HistoryStickyStateMapper(
    private val viewModel: HistoryViewModel,
    private val mode: Int,
) : Function1<DataResult.Success<*>, StickyState<HistoryModel?>?> {
    override fun invoke(it: DataResult.Success<*>): StickyState<HistoryModel?>? =
        when (mode) {
            // Null data yields null rather than a state. For example, a count of 12 total and 3
            // active copies the model with those two numbers and keeps every other field.
            0 ->
                (it.data as InvestmentCount?)?.let { count ->
                    val updatedModel =
                        (viewModel.stickyState.uiModel as HistoryModel?)?.copy(
                            totalInvestmentsCount = count.totalInvestmentsCount,
                            activeInvestmentsCount = count.activeInvestmentsCount,
                        )
                    // When stickyState.uiModel is null the copy is null too, so this still returns
                    // Success wrapping null.
                    StickyState.Success(updatedModel)
                }
            else ->
                (it.data as InvestmentWalletTotal?)?.let { walletTotal ->
                    val updatedModel =
                        (viewModel.stickyState.uiModel as HistoryModel?)?.copy(
                            walletTotal = walletTotal,
                        )
                    StickyState.Success(updatedModel)
                }
        }
}
