package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.assets

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Fetches wallet details for the quote coin. It is skipped only when asset visibility is
 * explicitly false. A null ui model still sends a request, with "-" as the coin id.
 */
internal fun BuyAndSellScreenViewModel.getSelectedQuoteCoinAssetDetails(
    action: BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails,
    getAssetDetailsUseCase: GetAssetDetailsUseCase
) {
    if (state().uiModel?.isAssetVisible == false) return
    // This job shares assetsJob with the base coin loader. Starting it cancels any base coin
    // request still running, so both loaders cannot run in parallel.
    assetsJob?.cancel()
    assetsJob = launchOnViewModel(
        getAssetDetailsUseCase
            .invoke(
                coinId = state().uiModel?.coin?.symbol.orPlaceholder("-")
            ),
        onStart = {
            setState { StickyState.Loading() }
        },
        action = action,
        showLoading = false,
        stickyLoading = {
            when (it) {
                0 -> StickyState.HugeLoading
                1 -> StickyState.Loading
                2 -> StickyState.NoLoading
                else -> state()
            }
        },
        onError = {
            _uiEvent.emit(BuyAndSellUiEvents.ExceptionErrorState(action, it.message))
        },
        onSuccess = { assetRawModel ->
            setState {
                // This builds on the current state's ui model at update time, so other changes
                // made meanwhile are kept.
                copy(
                    uiModel = uiModel.copy(
                        coinWallet = assetRawModel.toCoinAsset()
                    )
                )
            }
        }
    )
}
