/*
 * Holds the state the bots wallet tab renders: asset visibility, wallet data, chart type, asset
 * scattering lists and the selected asset base.
 */
package com.cytario.multi_wallet.presentation.tabs.bots

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder

/**
 * Property order sets componentN, which BotsWalletItemContent destructures by position. New fields
 * belong after selectedAssetBase, or that destructuring needs updating.
 */
data class BotsWalletUiModel(
    val showAssets: Boolean,
    val walletDataHolder: WalletDataHolder,
    val chartType: ChartType,
    val assetScattering: List<AssetScattering>,
    val allOtherAssets: List<AssetScattering>?,
    val otherAssetsData: AssetScattering?,
    val selectedAssetBase: AssetBase
) : UiModel
