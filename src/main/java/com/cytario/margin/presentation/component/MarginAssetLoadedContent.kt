/*
 * Draws the loaded asset line. One side holds a pulsing transfer icon and the available amount
 * with its coin symbol, and the other holds a one-line "available" label. Both the horizontal and
 * vertical asset views call it for their Content state. They pass the blink flag, the ready-made
 * value text, the symbol and the click callback straight through.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun MarginAssetLoadedContent(
    shouldTransferIconBlink: Boolean,
    availableValue: String,
    quoteCoinSymbol: String,
    onTransferAssetClicked: () -> Unit
) {
    // The outer row spaces its children by spacingXSmall. Because the inner row is weighted, the
    // label is measured first and the inner row gets all the width that is left.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The blink flag comes from the caller and onClick is passed on unchanged, so this
            // composable keeps no blink state of its own.
            PulsingClickableIcon(
                isBlinking = shouldTransferIconBlink,
                size = currentProDimensions.spacingLarge,
                iconTint = Bit24Theme.currentColorSystem.iconBrand,
                iconId = Bit24Theme.currentColorSystem.bgBrandPrimaryTonal,
                onClick = onTransferAssetClicked,
            )

            // Value and symbol are joined with one space, so "12.5" and "ABC" give "12.5 ABC". The
            // weight and horizontal scroll let a long amount scroll inside its slot instead of
            // pushing the label out of the row.
            plainText(
                text = "$availableValue $quoteCoinSymbol",
                style = currentTypography.caption2.copy(textDirection = TextDirection.Ltr),
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(rememberScrollState()),
                textAlign = TextAlign.Start,
            )
        }

        stringResourceText(
            textResourceId = R.string.available,
            fontStyle = currentTypography.caption2,
            fontColor = Bit24Theme.currentColorSystem.textSecondary,
            maxLine = 1
        )

    }
}
