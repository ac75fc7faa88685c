/*
 * Draws one clickable, full-width row for a dual-investment coin. The row shows the coin's APR
 * range as min%~max%, next to a nested row with the upper-cased symbol and the icon loaded from
 * coin.icon. Colours, text styles and sizes all come from the Bit24 theme locals, so the row
 * follows the current theme without taking style parameters.
 */
package com.cytario.dual_investment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.dual_investment.domain.entity.Coin

/**
 * The caller's modifier is applied first, so its constraints come before the full width,
 * background and click handling added here. A tap anywhere in the row calls onClick.
 */
@Composable
fun renderCoinItem(modifier: Modifier, coin: Coin, onClick: () -> Unit) {
    // Arrangement.Center keeps the APR text and the symbol row together in the middle instead of
    // spreading them apart. A null minApr or maxApr becomes an empty string, so minApr 5 with
    // maxApr null shows "5%~%".
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.surfaceBackground, RectangleShape)
                .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // APR range, always laid out left to right
        plainText(
            text = "${coin.minApr ?: ""}%~${coin.maxApr ?: ""}%",
            style = currentTypography.valueText.copy(textDirection = TextDirection.Ltr),
            color = Bit24Theme.currentColorSystem.accentText,
        )

        Row(
            modifier = Modifier.padding(vertical = currentProDimensions.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            plainText(
                text = coin.symbol.uppercase(),
                style = currentTypography.symbolText,
                color = Bit24Theme.currentColorSystem.primaryText,
            )

            // ContentScale.Fit scales the icon to fit inside coinIconSize without cropping it.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions.coinIconSize),
                model = coin.icon,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
