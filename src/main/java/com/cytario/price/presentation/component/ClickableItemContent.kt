/*
 * Builds the inner content of two pill-shaped selectable items, one labelled with the all-coins
 * string and one with the all string. Each function takes its colors and shape from the caller and
 * returns a composable lambda with a BoxScope receiver instead of drawing anything itself, so the
 * caller decides where that content runs. Both lay out the same way: a fixed-height box filled and
 * outlined in the given shape, centering a padded row that holds one text label. They differ only
 * in height and label.
 */
package com.cytario.price.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The height comes from spacingXXLarge, which is the only size difference from
 * allClickableItemContent. Dimensions and typography are read inside the returned lambda, so they
 * come from the theme active where the lambda runs. The background is applied before the border,
 * so the outline is drawn over the fill, and both use the same shape.
 */
internal fun allCoinsClickableItemContent(
    backgroundColor: Color,
    shape: RoundedCornerShape,
    borderColor: Color,
    textColor: Color,
): @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .height(currentProDimensions().spacingXXLarge)
            .background(
                color = backgroundColor,
                shape = shape
            )
            .border(
                width = currentProDimensions().borderWidth,
                color = borderColor,
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {

        // The padding sits on the row inside the centered box, so the label keeps these insets
        // from the outline.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().itemVerticalPadding,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            plainText(
                text = stringResource(R.string.allCoins),
                style = currentTypography().button2,
                color = textColor,
            )
        }
    }
}

/**
 * This has the same structure as allCoinsClickableItemContent, but the box height is largeIconSize
 * and the label is R.string.all. Keeping the two items alike means changing both.
 */
internal fun allClickableItemContent(
    backgroundColor: Color,
    shape: RoundedCornerShape,
    borderColor: Color,
    textColor: Color,
): @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .height(currentProDimensions().largeIconSize)
            .background(
                color = backgroundColor,
                shape = shape
            )
            .border(
                width = currentProDimensions().borderWidth,
                color = borderColor,
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {

        Row(
            modifier = Modifier
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().itemVerticalPadding,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            plainText(
                text = stringResource(R.string.all),
                style = currentTypography().button2,
                color = textColor,
            )
        }
    }
}
