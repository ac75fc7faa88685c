/*
 * Builds a centered placeholder for empty states from up to four optional parts stacked in a
 * column: an icon, a title, a subtitle and custom content. Each part is drawn only when its
 * argument is non-null, so callers choose which parts appear. Only the icon is present by default.
 * Sizes, colors and text styles default to the current theme values.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Passing iconRes = null hides the icon. titleRes and subtitleRes default to null, so a call with
 * no arguments shows only the icon.
 */
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = R.drawable.ic_empty_paper,
    iconSize: Dp = currentProDimensions.emptyIconSize,
    iconColor: Color = Bit24Theme.currentColorSystem.emptyIcon,
    @StringRes titleRes: Int? = null,
    titleStyle: TextStyle = currentTypography.title,
    titleColor: Color = Bit24Theme.currentColorSystem.textPrimary,
    textAlign: TextAlign = TextAlign.Center,
    @StringRes subtitleRes: Int? = null,
    subtitleStyle: TextStyle = currentTypography.body.copy(textAlign = TextAlign.Center),
    subtitleColor: Color = Bit24Theme.currentColorSystem.textSecondary,
    spacing: Dp = currentProDimensions.subtitleSpacing,
    content: @Composable (() -> Unit)? = null,
) {
    // Arrangement.Center only centers the children vertically when the caller's modifier gives the
    // column more height than they need.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        iconRes?.let {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    modifier = Modifier
                        .padding(currentProDimensions.iconPadding)
                        .size(iconSize),
                    painter = painterResource(it),
                    contentDescription = stringResource(R.string.emptyViewIcon),
                )
            }
        }
        // The title's top padding always uses the theme's medium spacing. The spacing parameter
        // applies only to the subtitle.
        titleRes?.let {
            Text(
                modifier = Modifier
                    .padding(top = currentProDimensions.spacingMedium),
                text = stringResource(it),
                style = titleStyle,
                color = titleColor,
                textAlign = textAlign,
            )
        }
        // The subtitle ignores the textAlign parameter and is always centered. It also gets the
        // theme's horizontal padding, so long text wraps inside the edges.
        subtitleRes?.let {
            Text(
                modifier = Modifier
                    .padding(top = spacing)
                    .padding(horizontal = currentProDimensions.horizontalPadding),
                text = stringResource(it),
                style = subtitleStyle,
                color = subtitleColor,
                textAlign = TextAlign.Center,
            )
        }
        // The spacer is added only together with content, so leaving content out leaves no gap at
        // the bottom.
        content?.let {
            Spacer(modifier = Modifier.height(currentProDimensions.contentSpacing))
            it()
        }
    }
}
