package com.cytario.pages.presentation.home.action_handlers

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.util.UserUtil
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.core.ui.component.ViewState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewAssetsUseCase

/** How many assets the home card lists; more than this shows the "see all" link. */
private const val HOME_ASSETS_COUNT = 10

/**
 * Loads the first page of the logged-in user's wallet assets for the home asset list: the list
 * turns Empty when the user holds nothing, Failed on an error.
 */
internal fun HomeViewModel.handleGetUserAssetsList(
    userUtil: UserUtil,
    action: HomeUiAction.GetUserAssetsList,
    getWalletOverviewAssetsUseCase: GetWalletOverviewAssetsUseCase,
) {
    if (!userUtil.isLoggedIn()) return
    collectFlow(
        getWalletOverviewAssetsUseCase(forceRefresh = true, name = null, page = 1, limit = HOME_ASSETS_COUNT + 1),
        action = action,
        showLoading = false,
        onLoading = { updateUiModel(currentState().uiModel?.copy(assetsViewState = ViewState.Loading)) },
        onError = { updateUiModel(currentState().uiModel?.copy(assetsViewState = ViewState.Failed)) },
    ) { success ->
        @Suppress("UNCHECKED_CAST")
        val assets = (success.data as Pagination<Asset>?)?.results.orEmpty()
        updateUiModel(
            currentState().uiModel?.copy(
                userAssetsList = assets.take(HOME_ASSETS_COUNT),
                hasMoreThan10Assets = assets.size > HOME_ASSETS_COUNT,
                hasBalance = assets.isNotEmpty(),
                assetsViewState = if (assets.isEmpty()) ViewState.Empty else ViewState.Content
            )
        )
    }
}
