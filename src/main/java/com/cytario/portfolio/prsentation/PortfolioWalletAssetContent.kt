/*
 * Draws one wallet asset row, hiding or showing its values by the model's showAssets flag.
 */
package com.cytario.portfolio.prsentation

import androidx.compose.runtime.Composable
import com.cytario.portfolio.prsentation.ui.components.WalletAssetItem
import com.cytario.services.portfolio.domain.entity.WalletAsset

class PortfolioWalletAssetContent(val uiModel: PortfolioUiModel) {
    @Composable
    operator fun invoke(index: Int, asset: WalletAsset) {
        // The index is not used for drawing.
        WalletAssetItem(walletAsset = asset, isVisible = uiModel.showAssets)
    }
}
