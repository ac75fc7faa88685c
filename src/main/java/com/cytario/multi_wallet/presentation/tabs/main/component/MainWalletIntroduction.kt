/*
 * Shows the main wallet's introduction string as full-width text on a rounded surfaceVariant
 * panel.
 */
package com.cytario.multi_wallet.presentation.tabs.main.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun MainWalletIntroduction(modifier: Modifier = Modifier) {
    // Modifier order matters here. clip comes before background, so the fill takes the rounded
    // itemSpacing corners. padding comes after background, so the text is inset inside the
    // coloured panel instead of the panel itself being shrunk.
    ResourceText(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Bit24Theme.currentProDimensions.itemSpacing))
            .background(Bit24Theme.currentColorSystem.surfaceVariant)
            .padding(
                horizontal = Bit24Theme.currentProDimensions.itemSpacing,
                vertical = Bit24Theme.currentProDimensions.innerSpacing
            ),
        text = R.string.main_wallet_introduction,
        style = currentTypography().bodyText
    )
}
