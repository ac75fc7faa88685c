/*
 * Wraps one Asset in a full-width, square-cornered clickable area that hands that same Asset back
 * to onClick. AssetDetailRow draws the content, and isValueZero is passed to it unchanged.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

@Composable
fun CryptoAssetItem(
    modifier: Modifier = Modifier,
    item: Asset,
    isValueZero: Boolean,
    onClick : (Asset) -> Unit
) {
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        onClickAction = { onClick(item) },
    ) {
        AssetDetailRow(item, isValueZero)
    }
}
