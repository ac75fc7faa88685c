/*
 * Renders one asset as a tappable row: a tap hands that same asset back through onAssetClick, and
 * showBalance passes unchanged to AssetDetailRow, which draws the row.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.ClickableItem
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetDetailRow
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

@Composable
fun AssetItem(
    asset: Asset,
    showBalance: Boolean,
    onAssetClick: (Asset) -> Unit,
) {
    ClickableItem(toggle = { onAssetClick(asset) }) {
        AssetDetailRow(
            asset = asset,
            showBalance = showBalance
        )
    }
}
