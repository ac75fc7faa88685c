/*
 * Handles two kinds of result depending on mode. In mode 0 it reads contract details, selects the
 * first contract and that contract's first term, and either shows them and triggers an APR refresh
 * or navigates away when there is no contract. In mode 0 it pushes state itself with setState and
 * returns null. In any other mode it treats the result as an error and returns a sticky state
 * whose APR paging is marked failed but keeps its items.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.dual_investment.domain.entity.ContractDetails

/**
 * در حالت mode = 0 نتیجه درخواست جزئیات قرارداد را پردازش می‌کند و
 * در صورت نبود قرارداد به صفحه ConisListTab ناوبری انجام می‌دهد.
 * در سایر حالت‌ها خطا را در وضعیت صفحه‌بندی APRs ثبت می‌کند.
 */
class TermsContractResultHandler(
    val viewModel: TermsAndAprsViewModel,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        return when (mode) {
            0 -> {
                // Null details leave the state untouched; a result that is not Success throws on
                // this cast.
                val details = (result as DataResult.Success<*>).data as ContractDetails?
                if (details != null) {
                    // The first contract and its first term become the default selection; either
                    // may be null.
                    val firstContract = details.contracts.firstOrNull()
                    val firstPeriod = firstContract?.immutableTermsList?.firstOrNull()
                    val current = viewModel.currentState().uiModel
                    val updated = current?.copy(
                        contractDetails = details,
                        selectedContract = firstContract,
                        selectedMarketPrice = firstPeriod
                    )
                    // When there is no contract, the built state is discarded and the screen
                    // navigates to ConisListTab, popping up to that same route.
                    if (firstContract == null) {
                        val route = NavRoutes.DualInvestment.ConisListTab
                        viewModel.setState(
                            LooseState.Navigation(
                                route = route,
                                popUpTo = route
                            )
                        )
                    } else {
                        // The selection is stored before GetAprs is sent, and isRefresh is true so
                        // the APR list starts over.
                        viewModel.setState(StickyState.Success(updated))
                        viewModel.sendAction(TermsUiAction.GetAprs(isRefresh = true))
                    }
                }
                null
            }
            else -> {
                // This cast only asserts the result type and throws for anything else; the error's
                // contents are not read.
                result as DataResult.Error
                val currentPaging = viewModel.currentState().uiModel?.aprListPagingState ?: PagingState()
                // Existing items are kept while loading and empty are cleared and error is set; a
                // null uiModel yields StickyState.Success(null).
                viewModel.currentState().uiModel.let {
                    StickyState.Success(
                        it?.copy(
                            aprListPagingState = currentPaging.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true
                            )
                        )
                    )
                }
            }
        }
    }
}
