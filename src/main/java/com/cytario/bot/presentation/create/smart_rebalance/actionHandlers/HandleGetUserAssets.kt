package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.usecase.smart_rebalance.GetSmartRebalanceBotUserAssetsUseCase
import kotlinx.coroutines.launch

/**
 * Fetches paginated user assets list (with optional search query).
 */
internal fun CreateSmartReBalanceViewModel.handleGetUserAssets(
    action: CreateSmartReBalanceUiAction.GetUserAssets,
    getSmartRebalanceBotUserAssetsUseCase: GetSmartRebalanceBotUserAssetsUseCase,
) {
    // Returns early without fetching when no UI model exists yet; the quote coin is read from this
    // snapshot.
    val uiModel = uiState.uiModel ?: return

    collectFlow(
        sourceFlow = getSmartRebalanceBotUserAssetsUseCase.invoke(
            quoteCoinId = uiModel.selectedQuoteCoin,
            nextPageKey = uiState.uiModel?.userAssetsPagingState?.nextKey,
            searchTerm = uiState.uiModel?.searchUserAssetsText,
        ),
        onLoading = {viewModelScope.launch { sendAction(CreateSmartReBalanceUiAction.ResetPagingState) }},
        action = action,
        showLoading = false,
        onPageLoading = { SmartRebalanceResultMapper.handleGetUserAssetsPageLoading(this) },
        onEmptyOrLoading = { SmartRebalanceResultMapper.handleGetUserAssetsEmptyOrLoading(it) },
        onSuccess = { SmartRebalanceResultMapper.handleGetUserAssetsSuccess(it) },
        onError = { SmartRebalanceResultMapper.handleGetUserAssetsError(it) },
    )
}
