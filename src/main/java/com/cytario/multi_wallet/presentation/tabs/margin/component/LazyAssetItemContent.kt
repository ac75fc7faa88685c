/*
 * Supplies the body for each index of a lazy list of margin assets. It looks up the asset at the
 * given index and renders a MarginAssetCard whose click handlers are bound to that asset.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails

class LazyAssetItemContent(
    private val items: List<MarginAssetDetails>,
    private val showAssets: Boolean,
    private val onTransferClicked: (MarginAssetDetails) -> Unit,
    private val onTradeClicked: (MarginAssetDetails) -> Unit

) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so the list's item count must
        // match items.size.
        val position = items[index]
        MarginAssetCard(
            uiModel = position,
            showAssets = showAssets,
            onTransferClicked = remember(onTransferClicked, position) {
                AssetTransferAction(
                    assetDetails=position,
                    onTransferClicked = onTransferClicked
                )
            },
            onTradeClicked = remember(onTradeClicked, position) {
                AssetTradeAction(
                    assetDetails = position,
                    onTradeClicked = onTradeClicked,
                )
            }
        )
    }
}
