/*
 * Supplies two parts of the transfer screen: a top bar that receives only the back callback, and a
 * lazy list item holding a round icon button. The button keeps no state of its own. A press sends
 * ChangeFromAndMain to the view model, which swaps the source and destination wallets, clears the
 * amount and reloads the balance of the new source.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.core.transfer_asset.component.TransferAssetTopBar

import ir.myter.bit24.R

// Top bar slot of the transfer screen; the bar itself does not read the model
internal fun transferAssetTopBar(onBackClick: () -> Unit): @Composable (TransferAssetUiModel) -> Unit = {
    TransferAssetTopBar(null, onBackClick)
}

// Button that swaps the source and destination wallets
internal fun LazyListScope.swapWalletsItem(viewModel: TransferAssetViewModel) {
    // The row is added as a single item of the lazy list, so it scrolls with the rest of the form.
    item {
        // Full width combined with center alignment keeps the button horizontally centered. The
        // top padding uses the theme's section spacing to separate it from the section above.
        Box(
            Modifier
                .fillMaxWidth(1f)
                .padding(
                    top = currentProDimensions().sectionSpacing
                ),
            contentAlignment = Alignment.Center
        ) {
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(),
                iconRes = R.drawable.transfer_toggle,
                size = IconButtonSize.Medium,
                curveType = CurveType.Full,
                iconTint = Bit24Theme.currentColorSystem.iconTint,
                backgroundColor = Bit24Theme.currentColorSystem.bgRaised,
                onClick = {
                    viewModel.dispatch(TransferAssetUiAction.ChangeFromAndMain)
                }
            )
        }
    }
}
