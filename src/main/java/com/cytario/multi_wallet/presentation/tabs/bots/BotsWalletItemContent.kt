/*
 * Renders one bots wallet list item. It passes three UI model values to the asset data section,
 * and five callbacks that each forward a fixed action to the view model.
 */
package com.cytario.multi_wallet.presentation.tabs.bots

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cytario.multi_wallet.presentation.tabs.bots.component.BotsWalletAssetDataSection

@Composable
internal fun LazyItemScope.BotsWalletItemContent(
    uiModel: BotsWalletUiModel,
    viewModel: BotsWalletTabViewModel,
) {
    // Destructuring goes by position and takes components one, two and seven, so reordering
    // BotsWalletUiModel properties would bind these names to other fields.
    val (showAssets, walletDataHolder, _, _, _, _, selectedAssetBase) = uiModel
    // The five lambdas are passed by position, so they must stay in the section's parameter order.
    BotsWalletAssetDataSection(
        modifier = null,
        walletDataHolder = walletDataHolder,
        selectedBasCurrency = selectedAssetBase,
        showAssets = showAssets,
        { viewModel.onAction(BotsWalletUiAction.OnToggleShowAssets) },
        { viewModel.onAction(BotsWalletUiAction.OnHistoryClicked) },
        { viewModel.onAction(BotsWalletUiAction.OnSelectedAssetBase(it)) },
        { viewModel.onAction(BotsWalletUiAction.OnConvertSmartBalancesClicked) },
        { viewModel.onAction(BotsWalletUiAction.OnMyBotsClicked) },
    )
}
