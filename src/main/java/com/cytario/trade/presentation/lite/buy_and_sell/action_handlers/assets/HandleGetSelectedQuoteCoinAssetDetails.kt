package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.assets

import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Fetches the wallet details of the quote coin (its available balance). The base and quote asset
 * loaders share assetsJob: starting one cancels the other if it is still running. A retry from
 * the button shows the loading state; the automatic loads do not.
 */
internal fun BuyAndSellScreenViewModel.getSelectedQuoteCoinAssetDetails(
    action: BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails,
    getAssetDetailsUseCase: GetAssetDetailsUseCase
) {
    val symbol = currentState().uiModel?.selectedQuoteCoin?.symbol.orPlaceholder("-")
    assetsJob?.cancel()
    assetsJob = collectFlow(
        getAssetDetailsUseCase(symbol),
        action = action,
        showLoading = action.retryButtonAction,
        onLoading = { setUiModel(currentState().uiModel?.copy(assetDetails = null, assetViewState = ViewState.Loading)) },
        onError = { setUiModel(currentState().uiModel?.copy(buttonState = ViewState.Content, assetViewState = ViewState.Failed)) },
        onSuccess = { result -> setUiModel(currentState().uiModel?.copy(assetDetails = result.data as AssetDetails?, assetViewState = ViewState.Content)) }
    )
}
