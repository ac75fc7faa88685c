package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.component.withPage

/**
 * Maps a withdraw-history response onto the view model's current state; the mode chosen at
 * construction fixes which response type the cast expects.
 */
internal class WithdrawHistoryResultHandler(
    val viewModel: WithdrawHistoryViewModel,
    // 0 handles a failed request, any other value a loaded page
    val mode: Int
) : (Any) -> UiState<WithdrawHistoryUiModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any): UiState<WithdrawHistoryUiModel> = when (mode) {
        0 -> {
            // A response of any other type throws here, so mode 0 must only be paired with error
            // results.
            response as DataResult.Error
            StickyState.Success(
                viewModel.currentState().uiModel?.copy(
                    pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                        isLoading = false,
                        isError = true
                    ) ?: PagingState()
                )
            )
        }
        else -> {
            // Each page's rows are added after those shown; the last page ends the list. With no
            // ui model yet, the current state is returned unchanged.
            val pagination = (response as DataResult.Success<*>).data as Pagination<TransactionOverallDetails>
            viewModel.currentState().uiModel?.let { uiModel ->
                StickyState.Success(uiModel.copy(pagingState = uiModel.pagingState.withPage(pagination)))
            } ?: viewModel.currentState()
        }
    }
}
