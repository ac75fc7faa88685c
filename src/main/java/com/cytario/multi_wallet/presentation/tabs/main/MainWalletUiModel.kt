/*
 * Holds, as one immutable snapshot implementing UiModel, the state a wallet screen renders: the
 * paged asset list and its query, asset scattering and chart type, view states for the withdraw
 * button and user score, and flags for showing assets and filtering to owned ones.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

/**
 * Only assetData and isLoggedIn have defaults, so every constructor call must supply the other
 * fifteen fields; as a data class, copy() yields a new state changing just the named fields, and
 * equality compares all seventeen properties.
 */
data class MainWalletUiModel(
    val assetData: Any? = null,
    val showAssets: Boolean,
    val isLoggedIn: Boolean = false,
    val assetListQuery:String,
    val smallBalanceCount: String?,
    val walletDataHolder: WalletDataHolder,
    val chartType: ChartType,
    val assetsList: PagingState<Asset>,
    val assetScattering: AssetScattering?,
    val withdrawButtonViewState: ViewState,
    val authorizationRejectMessage: String?,
    val otherAssetsData: List<AssetScattering>,
    val allOtherAssets: List<AssetScattering>?,
    val showOnlyMyAssets: Boolean,
    val selectedAssetBase: AssetBase,
    val userScoreAssetsData: UserScoreAssets?,
    val userScoreAssetsViewState: ViewState
) : UiModel
