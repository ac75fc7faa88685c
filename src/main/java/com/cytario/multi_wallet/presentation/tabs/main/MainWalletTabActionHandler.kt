/*
 * Packs many view-model callbacks into one function object, with the branch chosen by a fixed case
 * index. Cases 0 to 5 take a UI input, either start the withdraw flow or forward the input to
 * onAction, and return Unit. Cases 6, 8 and the fallback turn a loading result into a new
 * StickyState without applying it. Cases 7 and 9 write through updateState and return
 * currentState. Each branch casts its argument to one expected type, so a payload of the wrong
 * type throws ClassCastException.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.util.checkWithdrawAuthorization
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import kotlinx.coroutines.launch

/**
 * Any index other than 0 to 9 runs the fallback branch.
 */
class MainWalletTabActionHandler(
    private val viewModel: MainWalletTabViewModel,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val result = p1 as DataResult.Success<*>
            // A null result, a null status or a missing flag all count as inactive.
            val withdrawActive = (result.data as OverallWithdrawStatus?)?.withdrawStatus?.isActive == true
            // Either an active crypto or an active cash withdrawal skips the authorization check
            val hasActiveWithdraw = withdrawActive ||
                (result.data as OverallWithdrawStatus?)?.cashWithdrawalStatus?.isActive == true
            if (hasActiveWithdraw) {
                // The navigation runs in the view model's own coroutine scope, so it is tied to
                // that lifecycle rather than to the caller.
                viewModel.viewModelScope.launch { viewModel.navigateToWithdraw() }
            } else {
                val onVerified = MainWalletTabViewModelAction(viewModel, 0)
                // The user and four actions are passed on. The last action, index 0, is the one
                // named as the verified path.
                checkWithdrawAuthorization(
                    viewModel.userRepository.getUser(),
                    MainWalletTabViewModelAction(viewModel, 1),
                    MainWalletTabViewModelAction(viewModel, 2),
                    MainWalletTabViewModelAction(viewModel, 3),
                    onVerified,
                )
            }
            // Returning Unit gives every branch a value that fits the Any? return type.
            Unit
        }

        1 -> {
            viewModel.onAction(MainWalletUiAction.OnEnteredAssetsListQuery(p1 as String))
            Unit
        }

        2 -> {
            val asset = p1 as Asset
            // Only the coin symbol is passed on. Case 3 receives that symbol directly as a String.
            viewModel.onAction(MainWalletUiAction.OnNavigateToAssetDetailsScreen(asset.assetCoin.symbol))
            Unit
        }

        3 -> {
            viewModel.onAction(MainWalletUiAction.OnNavigateToAssetDetailsScreen(p1 as String))
            Unit
        }

        4 -> {
            viewModel.onAction(MainWalletUiAction.OnChangeChartTypeClicked(p1 as ChartType))
            Unit
        }

        5 -> {
            viewModel.onAction(MainWalletUiAction.OnSelectedAssetBase(p1 as AssetBase))
            Unit
        }

        6 -> {
            val result = p1 as DataResult.Success<*>
            // A missing page or total counts as 0. For example, a total of 3 sets "3", while 0
            // sets null.
            val total = (result.data as Pagination<*>?)?.total ?: 0
            val model = viewModel.currentState().data
            // Builds the state but does not apply it. When there is no current data, this is
            // Success(null).
            StickyState.Success(
                model?.copy(smallBalanceCount = if (total > 0) total.toString() else null)
            )
        }

        7 -> {
            val result = p1 as DataResult.Success<*>
            val model = viewModel.currentState().data
            // Without current data, nothing is stored.
            if (model != null) {
                viewModel.updateState(
                    model.copy(
                        userScoreAssetsData = result.data as UserScoreAssets?,
                        userScoreAssetsViewState = ViewState.Content,
                    )
                )
            }
            viewModel.currentState()
        }

        8 -> {
            // The cast only checks the type. The error's contents are not used.
            p1 as DataResult.Error
            val model = viewModel.currentState().data
            // Keeps the existing paging state with the error flags set. A default PagingState is
            // used when there is none.
            StickyState.Success(
                model?.copy(
                    pagingState = viewModel.currentState().data?.pagingState
                        ?.copy(isLoading = false, isEndReached = false, isError = true)
                        ?: PagingState()
                )
            )
        }

        9 -> {
            val result = p1 as DataResult.Success<*>
            val model = viewModel.currentState().data
            if (model != null) {
                val items = (result.data as Pagination<*>?)?.items
                if (items != null && items.isNotEmpty()) {
                    // Items are appended to the current list in place before the copy is made. The
                    // data-class copy below keeps that same list. The cast to Collection<Nothing>
                    // is what lets the untyped items be added.
                    viewModel.currentState().data?.pagingState?.items?.addAll(items as Collection<Nothing>)
                    val pagingState = model.pagingState
                    val page = pagingState.page
                    // isLastPage compares lastPage with the page before it is increased. For
                    // example, with page 3 and lastPage "3", isLastPage becomes true and page
                    // becomes 4.
                    viewModel.updateState(
                        model.copy(
                            pagingState = pagingState.copy(
                                isLoading = false,
                                isError = false,
                                isLastPage = (result.data as Pagination<*>?)?.lastPage == page.toString(),
                                page = page + 1,
                            )
                        )
                    )
                } else {
                    // Null or empty items mark the end as reached and leave the page number
                    // unchanged.
                    viewModel.updateState(
                        model.copy(
                            pagingState = model.pagingState.copy(isLoading = false, isEndReached = true, isError = false)
                        )
                    )
                }
            }
            viewModel.currentState()
        }

        else -> {
            p1 as DataResult.Success<*>
            val model = viewModel.currentState().data
            // Marks the withdraw button as loaded in a new state and leaves applying it to the
            // caller. The success payload itself is not read.
            StickyState.Success(model?.copy(withdrawButtonViewState = ViewState.Content))
        }
    }
}
