/*
 * Draws a centred card with a loading indicator above a processing message, on top of whatever
 * else fills the enclosing Box. Because it is a BoxScope extension, it can only be called inside a
 * Box, which is what makes align available. All sizes and colours come from the current theme and
 * dimensions.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BoxScope.ImageCaptureLoading() {
    // Modifier order matters: the first padding is the margin outside the card, clip comes before
    // background so the fill gets the rounded corners, and the last padding spaces the content
    // inside the card.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(currentProDimensions.cardMargin)
            .clip(
                RoundedCornerShape(currentProDimensions.cardSpacing)
            )
            .background(Bit24Theme.currentColorSystem.loadingCardBackground)
            .padding(currentProDimensions.cardPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.cardSpacing)
    ) {
        Bit24ProLoading(color = Bit24Theme.currentColorSystem.loadingIndicator)
        Bit24ProText(
            text = R.string.processingImagePleaseWait,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.loadingText,
        )
    }
}
