/*
 * Loads the next page of the user's assets for the selected quote and search text into the paging
 * state. collectFlow drives it: onLoading sets isLoading, onError sets isError, and onSuccess
 * hands the page to addedPage. Each callback reads uiModel again rather than the copy taken at the
 * start. The asset search sends ResetPagingState before this action, so a new search starts from
 * reset paging.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.usecase.smart_rebalance.GetSmartRebalanceBotUserAssetsUseCase
import kotlinx.coroutines.launch
import com.cytario.core.ui.model.addedPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

/**
 * Fetches paginated user assets list (with optional search query).
 */
internal fun CreateSmartReBalanceViewModel.handleGetUserAssets(
    action: CreateSmartReBalanceUiAction.GetUserAssets,
    getSmartRebalanceBotUserAssetsUseCase: GetSmartRebalanceBotUserAssetsUseCase,
) {
    // With no uiModel, nothing is requested and the paging flags stay as they were.
    val uiModel = uiState.uiModel ?: return

    // showLoading is false, so progress shows only through the paging flags. The page key and
    // search text are read once, when the request is built.
    collectFlow(
        flow = getSmartRebalanceBotUserAssetsUseCase.invoke(
            quote = uiModel.selectedQuoteCoin,
            page = uiState.uiModel?.userAssetsPagingState?.nextKey,
            search = uiState.uiModel?.searchUserAssetsText,
        ),
        onLoading = { uiState.uiModel?.let { setState(StickyState.Success(it.copy(userAssetsPagingState = it.userAssetsPagingState.copy(isLoading = true, isError = false)))) } },
        action = action,
        showLoading = false,
        onError = { uiState.uiModel?.let { setState(StickyState.Success(it.copy(userAssetsPagingState = it.userAssetsPagingState.copy(isLoading = false, isError = true)))) } },
        onSuccess = { result ->
            // The page's assets are added after those already listed; the last page keeps the
            // next key where it is.
            uiState.uiModel?.let { current ->
                val pagingState = current.userAssetsPagingState
                // The cast checks only that the data is a Pagination, not its element type.
                @Suppress("UNCHECKED_CAST")
                val page = result.data as Pagination<SmartRebalanceUserAsset>
                // lastPage is a string, so nextKey is compared as text. For example, nextKey 3 and
                // lastPage "3" mark the final page.
                val finalPage = page.lastPage == pagingState.nextKey.toString()
                // Null results add an empty list.
                setState(StickyState.Success(current.copy(userAssetsPagingState = pagingState.addedPage(page.results.orEmpty(), finalPage))))
            }
        },
    )
}
