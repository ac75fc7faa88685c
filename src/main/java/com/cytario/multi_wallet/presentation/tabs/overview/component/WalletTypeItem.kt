/*
 * Draws one wallet row as a full-width clickable card with rounded corners and a theme-colored
 * border. The click goes straight to onWalletClicked, and the content is delegated to
 * ClickableItemBody.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun WalletTypeItem(
    modifier: Modifier,
    walletTitle: String,
    selectedAssetBase: AssetBase,
    index: Int,
    assetPercent: String,
    assetValue: String,
    onWalletClicked: () -> Unit,
) {
    // fillMaxWidth is appended after the caller's modifier, so any size or padding the caller set
    // earlier in the chain is applied first.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
        border = BorderStroke(
            width = currentProDimensions.borderWidth,
            color = Bit24Theme.colors.border
        ),
        onClick = onWalletClicked
    ) {
        // Percent and value arrive as ready-made strings, so no number formatting happens here.
        ClickableItemBody(
            index = index,
            walletTitle = walletTitle,
            assetPercent = assetPercent,
            assetValue = assetValue,
            selectedAssetBase = selectedAssetBase
        )
    }
}
