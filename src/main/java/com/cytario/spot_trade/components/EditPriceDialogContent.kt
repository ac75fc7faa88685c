/*
 * Builds two composables for the spot trade screen. The first is a balloon body that runs a
 * one-time effect with the close callback and the window, then shows a small round dot and a
 * clickable circular item. The second is a private row of two equal-width buttons: an outline
 * edit-price action and a filled submit action.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Gives both the window and onCloseClick to stickyTopBarEffect, so the effect acts on the same
 * balloon instance the caller supplied. onMarketClicked reaches only the ClickableItem.
 */
@Composable
fun StickyTopBarBalloonContent(
    window: BalloonWindow,
    onCloseClick: (BalloonWindow) -> Unit,
    onMarketClicked: () -> Unit
) {

    // Because the key is Unit, the effect starts once when this content enters composition and
    // does not restart on recomposition. It is cancelled when the content leaves composition.
    LaunchedEffect(Unit) {
        stickyTopBarEffect(onCloseClick, window)
    }

    // Padding is applied before clip, so the padding stays outside the circle. The clip then
    // rounds the spacingXSmall square, which is why a RectangleShape background still shows as a
    // dot in the top-start corner.
    Box {
        // Small round indicator drawn over the clickable item
        Box(
            modifier = Modifier
                .padding(currentProDimensions.verticalPadding)
                .clip(CircleShape)
                .size(currentProDimensions.spacingXSmall)
                .background(Bit24Theme.currentColorSystem.bgErrorA, RectangleShape)
                .align(Alignment.TopStart)
        )

        ClickableItem(
            shape = CircleShape,
            onClick = onMarketClicked,
            content = stickyTopBarContent
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column, even though the buttons
 * are laid out in their own Row.
 */
@Composable
private fun ColumnScope.EditPriceDialogContent(
    onEditPriceClick: () -> Unit,
    onYesSubmitClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // Both buttons use weight(1f), so the width left after the Spacer is split evenly. For
        // example, a 320dp row with an 8dp spacer gives each button 156dp.
        ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                Bit24Theme.currentColorSystem.bgBackground,
                Bit24Theme.currentColorSystem.outlineBrand
            ),
            text = R.string.editPrice,
            onClick = onEditPriceClick,
            textStyle = currentTypography.button2,
            textColor = Bit24Theme.currentColorSystem.textBrand
        )

        // The gap reuses the cornerRadius dimension rather than a spacing token, so changing the
        // corner radius also changes the space between the buttons.
        Spacer(modifier = Modifier.width(currentProDimensions.cornerRadius))

        ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.bgBrandPrimary),
            text = R.string.yesSubmit,
            onClick = onYesSubmitClick,
            textStyle = currentTypography.button2,
            textColor = Bit24Theme.currentColorSystem.textInvertedPrimary
        )
    }
}
