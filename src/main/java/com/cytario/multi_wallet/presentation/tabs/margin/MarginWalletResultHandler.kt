/*
 * Routes one kind of margin wallet tab result to the view model, chosen by a case index fixed at
 * construction. Each call casts its argument to the type that case expects. It then either
 * forwards an action to the view model and returns Unit, or wraps a copy of the view model's
 * current model in StickyState.Success. The cases cover network selection, position paging,
 * clearing the position chosen for closing, loan statistics and the margin asset list; any other
 * index marks position paging as failed.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition

/**
 * One instance serves one kind of result, because the index never changes; an argument of the
 * wrong type makes the cast throw ClassCastException.
 */
class MarginWalletResultHandler(
    private val viewModel: MarginWalletTabViewModel,
    private val caseIndex: Int,
) : Function1<Any, Any> {
    override fun invoke(any: Any): Any = when (caseIndex) {
        0 -> {
            val withdrawDeposit = any as CryptoWithdrawDepositArg
            viewModel.handleAction(
                MarginWalletUiAction.OnSelectedNetwork(
                    networks = withdrawDeposit.networks,
                    selectedNetwork = withdrawDeposit.selectedNetwork
                )
            )
            Unit
        }

        1 -> {
            val success = any as DataResult.Success<Pagination<MarginPosition>>
            // Appends the new page to the existing items list in place, before the copy below, so
            // the copied paging state keeps all pages loaded so far; a missing result list appends
            // nothing.
            viewModel.currentModel().marginPositionsPagingState.items.addAll(success.data?.results?.toMutableStateList() ?: SnapshotStateList())
            // endReached holds when the server's lastPage string equals the key just requested,
            // for example lastPage "3" with nextKey 3; nextKey then moves on by one for the next
            // request, and isEmpty looks only at this page.
            StickyState.Success(
                viewModel.currentModel()
                    .copy(
                        marginPositionsPagingState = viewModel.currentModel().marginPositionsPagingState.copy(
                            isLoading = false,
                            isEmpty = success.data?.results.isNullOrEmpty(),
                            isError = false,
                            endReached = success.data?.lastPage == viewModel.currentModel().marginPositionsPagingState.nextKey.toString(),
                            nextKey = viewModel.currentModel().marginPositionsPagingState.nextKey + 1
                        )
                    )
            )
        }

        2 -> {
            // Replaces paging with a fresh loading state from PagingState's defaults, dropping the
            // loaded items, before the view model is asked to fetch positions again.
            viewModel.updateUiModel(
                viewModel.currentModel().copy(
                    marginPositionsPagingState = PagingState(
                        isLoading = true
                    )
                )
            )
            viewModel.handleAction(
                MarginWalletUiAction.GetMarginPositions
            )
            Unit
        }

        3 -> {
            // The argument is ignored; only the position chosen for closing is cleared.
            StickyState.Success(
                viewModel.currentModel().copy(
                    selectedPositionToClose = null
                )
            )
        }

        4 -> {
            StickyState.Success(
                viewModel.currentModel().copy(
                    activeLoanStatisticsViewState = ViewState.Failed
                )
            )
        }

        5 -> {
            // The statistics are stored as they arrive, even if data is null, and the section is
            // switched to content.
            val success = any as DataResult.Success<MarginActiveLoanStatistics>
            StickyState.Success(
                viewModel.currentModel().copy(
                    activeLoanStatisticsViewState = ViewState.Content,
                    activeLoanStatistics = success.data
                )
            )
        }

        6 -> {
            StickyState.Success(
                viewModel.currentModel().copy(
                    assetsListViewState = ViewState.Failed
                )
            )
        }

        7 -> {
            // The data itself may be null; a null or empty asset list is stored as an empty list
            // and shown as ViewState.Empty, otherwise as ViewState.Content.
            val success = any as DataResult.Success<MarginAssetDetailsList?>
            val assets = success.data?.assets
            StickyState.Success(
                viewModel.currentModel().copy(
                    marginAssets = assets.orEmpty(),
                    assetsListViewState = if (assets.isNullOrEmpty()) ViewState.Empty else ViewState.Content
                )
            )
        }

        else -> {
            // The model is read through uiState, so this yields a null model when uiState holds
            // none; loaded items are kept and only the flags switch to error.
            StickyState.Success(
                viewModel.uiState().uiModel?.copy(
                    marginPositionsPagingState = viewModel.currentModel().marginPositionsPagingState.copy(
                        isLoading = false,
                        isEmpty = false,
                        isError = true
                    )
                )
            )
        }
    }
}
