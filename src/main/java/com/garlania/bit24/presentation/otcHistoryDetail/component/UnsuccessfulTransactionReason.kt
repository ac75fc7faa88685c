/*
 * Draws a fixed banner telling the user that a transaction was unsuccessful. A full-width,
 * rounded, tinted row holds a localized message and an info icon. It takes no transaction data, so
 * it reads the same for every failed order, and callers only place it through the modifier.
 */
package com.garlania.bit24.presentation.otcHistoryDetail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun UnsuccessfulTransactionReason(
    modifier: Modifier = Modifier,
) {
    // clip comes before background, so the RectangleShape fill is cut to the rounded corners. If
    // the order were swapped, the corners would show square.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().smallSpacing))
            .background(Bit24Theme.currentColorSystem().bannerBackground, RectangleShape),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the message fill the free width and wrap, so the icon stays at the end.
        // The vertical padding on the text sets the banner's height.
        StyledText(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = currentProDimensions().verticalPadding)
                .padding(start = currentProDimensions().horizontalPadding),
            text = stringResource(R.string.unsuccessfulTransactionReason),
            style = currentTypography().label
        )
        // The info drawable is rotated 180 degrees and inset from the end by itemSpacing at a
        // fixed iconSize.
        drawImage(
            modifier = Modifier
                .padding(end = currentProDimensions().itemSpacing)
                .size(currentProDimensions().iconSize)
                .rotate(180f),
            imageRes = R.drawable.info_black
        )
    }
}
