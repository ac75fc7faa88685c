/*
 * Draws the transfer sheet's header as a full-width, padded `Box` with the title in the centre and
 * a close icon button at the end edge. The button only forwards clicks to `onDismissSheet`, so the
 * caller decides how the sheet is dismissed.
 */
package com.cytario.multi_wallet.core.transfer_asset.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun transferAssetTopBar(
    modifier: Modifier = Modifier,
    onDismissSheet: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().verticalPadding
            ),
        contentAlignment = Alignment.Center
    ) {
        // Aligned to the centre on its own, so the title stays centred whatever the button's
        // width; a very long title can run under the button.
        ResourceText(
            textRes = R.string.transfer_asset,
            style = currentTypography().title,
            modifier = Modifier.align(Alignment.Center)
        )
        // Size, curve and colours come from the shared theme, and `CenterEnd` pins the button to
        // the end edge.
        IconButton(
            type = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            size = IconButtonSize.Medium,
            curve = CurveType.Full,
            iconColor = Bit24Theme.colors.iconButtonContent,
            containerColor = Bit24Theme.colors.iconButtonContainer,
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = onDismissSheet
        )
    }
}
