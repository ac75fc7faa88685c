/*
 * Draws a full-width, single-row header for a sheet, with a close button and a one-line title
 * taken from a string resource. Spacing and sizes come from currentProDimensions, and the default
 * colours come from Bit24Theme.currentColorSystem. Tapping the button calls onCloseAction and
 * nothing else.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

/**
 * The `color` argument fills the row background, and `backgroundColor` becomes the title's text
 * colour. The defaults put textPrimary text on a surface fill.
 */
@Composable
fun NewSheetToolbar(
    modifier: Modifier = Modifier,
    textResId: Int,
    color: Color = Bit24Theme.currentColorSystem.surface,
    textStyle: TextStyle = currentTypography.title,
    backgroundColor: Color = Bit24Theme.currentColorSystem.textPrimary,
    onCloseAction: () -> Unit
){

    // SpaceBetween only matters if the title leaves free space; because the title takes weight 1f,
    // the button and text normally sit side by side. The end padding here is added to the title's
    // own end padding.
    Row(
        modifier = modifier
            .background(color, RectangleShape)
            .fillMaxWidth()
            .padding(end = currentProDimensions.endPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The custom size receives largeButtonSize as its first dimension, while the notifications
        // toolbar passes buttonSize there. The transparent background lets the row's fill show
        // behind the icon.
        Bit24ProNewIconButton(
            modifier = Modifier
                .padding(currentProDimensions.iconPadding),
            iconButtonType = IconButtonType.Icon(),
            iconResId = R.drawable.close_icon_new,
            iconButtonSize = IconButtonSize.Custom(
                currentProDimensions.largeButtonSize,
                currentProDimensions.iconSize,
                currentProDimensions.buttonSize
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            colorTint = Bit24Theme.currentColorSystem.iconTint,
            onClick = onCloseAction
        )
        // Weight 1f gives the title all the width the button leaves, so a long title is cut to one
        // line with an ellipsis instead of pushing the button out.
        Bit24ProText(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = currentProDimensions.textVerticalPadding)
                .padding(end = currentProDimensions.endPadding),
            textResId = textResId,
            textStyle = textStyle,
            textColor = backgroundColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
