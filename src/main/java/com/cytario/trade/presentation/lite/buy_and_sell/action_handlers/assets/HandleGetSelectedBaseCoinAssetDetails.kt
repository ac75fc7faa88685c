package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.assets

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Fetches wallet details for the base coin. It is skipped only when asset visibility is explicitly
 * false. A null ui model still sends a request, with "-" as the coin id.
 */
internal fun BuyAndSellScreenViewModel.getSelectedBaseCoinAssetDetails(
    getAssetDetailsUseCase: GetAssetDetailsUseCase,
    action: BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails
) {
    if (state().uiModel?.isAssetVisible == false) return
    // The base and quote asset loaders share assetsJob. Starting one cancels the other if it is
    // still running.
    assetsJob?.cancel()
    assetsJob = launchOnViewModel(
        getAssetDetailsUseCase
            .invoke(
                coinId = state().uiModel?.baseCoin?.symbol.orPlaceholder("-")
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
                // Unlike the other handlers, this copies the ui model from the state at update
                // time, so it assumes that model is present then.
                copy(
                    uiModel = uiModel.copy(
                        baseCoinWallet = assetRawModel.toCoinAsset()
                    )
                )
            }
        }
    )
}
