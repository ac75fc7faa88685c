/*
 * Shows a price-change percentage as a centred label in a rounded box with a minimum width. The
 * same ChangeSide value picks both the background colour and the string resource, so the two
 * always match. A null percent is shown as "0".
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun PercentBox(
    modifier: Modifier,
    changeSide: ChangeSide,
    percent: String?
) {
    // Read once and reused for the minimum width, the corner radius and the text padding.
    val dimensions = currentProDimensions

    Box(
        modifier = modifier
            .widthIn(min = dimensions.percentBoxMinWidth)
            .clip(RoundedCornerShape(dimensions.cornerRadiusSmall))
            .background(
                color = when (changeSide) {
                    // The when covers every ChangeSide case without an else branch.
                    ChangeSide.Down -> Bit24Theme.currentColorSystem.changeDownBackground
                    ChangeSide.Up -> Bit24Theme.currentColorSystem.changeUpBackground
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The style forces left-to-right text direction, so the sign and digits keep their order
        // inside a right-to-left layout. It also turns off font padding and aligns the line height
        // to the top without trimming.
        plainText(
            modifier = Modifier.padding(
                horizontal = dimensions.paddingHorizontal,
                vertical = dimensions.paddingVertical
            ),
            text = when (changeSide) {
                // A null percent falls back to "0". For example, Down with null formats
                // priceChangeDown with "0".
                ChangeSide.Down -> stringResource(R.string.priceChangeDown, percent ?: "0")
                ChangeSide.Up -> stringResource(R.string.priceChangeUp, percent ?: "0")
            },
            style = currentTypography.percentLabel.copy(
                textDirection = TextDirection.Ltr,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                ),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Top,
                    trim = LineHeightStyle.Trim.None
                )
            ),
            color = Bit24Theme.currentColorSystem.onChangeBackground,
            textAlign = TextAlign.Center,
        )
    }
}
