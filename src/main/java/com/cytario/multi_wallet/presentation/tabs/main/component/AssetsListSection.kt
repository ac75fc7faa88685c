/*
 * Adds the main wallet's coin rows to an enclosing lazy list as a LazyListScope extension, so the
 * caller can place them among its own items. Each row reads one Asset from the PagingState, and
 * the same state's flags decide when the last row asks the caller for more through onLoadMore.
 */
package com.cytario.multi_wallet.presentation.tabs.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.util.common.ext.orPlaceholder

/**
 * The main wallet's coins, one row each: the coin's name and symbol, its balance and its value in
 * Toman and USDT ("***" while balances are hidden). A click opens the coin's detail; reaching the
 * last row asks for the next page until the list ends.
 */
fun LazyListScope.assetsListSection(
    assets: PagingState<Asset>,
    showAssets: Boolean,
    onAssetClicked: (Asset) -> Unit,
    onLoadMore: () -> Unit,
) {
    // Rows are keyed by the coin's customId, so Compose keeps each row's identity as pages are
    // appended. The ids must be unique across all loaded pages, because a lazy list rejects
    // duplicate keys.
    itemsIndexed(assets.items, key = { _, asset -> asset.assetCoin.customId }) { index, asset ->
        ClickableItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onAssetClicked(asset) },
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(horizontalAlignment = Alignment.Start) {
                    Bit24ProText(text = asset.assetCoin.symbol, style = currentTypography.body)
                    Bit24ProText(
                        text = asset.assetCoin.faName,
                        style = currentTypography.caption,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    // With showAssets false, both amount lines show "***", and the symbol and name
                    // are the only data left visible. Otherwise the value goes through
                    // orPlaceholder with "-" as its placeholder.
                    Bit24ProText(text = if (showAssets) asset.value.orPlaceholder("-") else "***", style = currentTypography.body, maxLines = 1)
                    Bit24ProText(
                        text = if (showAssets) "${asset.valueInIrt} IRT ≈ ${asset.valueInUsdt} USDT" else "***",
                        style = currentTypography.caption,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        maxLines = 1,
                    )
                }
            }
        }
        // Only the row at lastIndex can trigger paging, and only while more pages exist and no
        // request is running. For example, with 20 items, composing index 19 fires the request,
        // while index 18 never does.
        if (index == assets.items.lastIndex && !assets.endReached && !assets.isLoading) {
            // The effect is keyed on nextKey, so it does not run again while this row stays
            // composed with the same key, and recomposing the last row does not repeat the
            // request.
            LaunchedEffect(assets.nextKey) { onLoadMore() }
        }
    }
}
