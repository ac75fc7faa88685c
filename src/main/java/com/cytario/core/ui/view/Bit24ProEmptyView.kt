/*
 * Lays out an empty-state message as a centered column: an optional icon, title and subtitle,
 * followed by optional extra content. Each piece appears only when its argument is non-null, and
 * always in that order. Sizes, colors and text styles default to the current theme and dimension
 * values, read when the composable runs, so callers override only what differs.
 */
package com.cytario.core.ui.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun Bit24ProEmptyView(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = R.drawable.ic_empty_paper,
    iconSize: Dp = currentProDimensions().emptyIconSize,
    iconColor: Color = Bit24Theme.currentColorSystem().emptyIconTint,
    @StringRes titleResId: Int? = null,
    titleStyle: TextStyle = currentTypography().title,
    titleColor: Color = Bit24Theme.currentColorSystem().textPrimary,
    titleAlign: TextAlign = TextAlign.Center,
    @StringRes subtitleResId: Int? = null,
    subtitleStyle: TextStyle = currentTypography().subtitle.copy(
        textAlign = TextAlign.Center
    ),
    subtitleColor: Color = Bit24Theme.currentColorSystem().textSecondary,
    spacing: Dp = currentProDimensions().emptySubtitleTopPadding,
    contentBeforeSpacing: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Only the caller's modifier reaches the column; the inner elements build their own modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon shows by default because iconRes defaults to a drawable; pass null to hide it.
        // Its padding comes from the dimensions, and its content description is a fixed string
        // resource.
        iconRes?.let {
            Box(contentAlignment = Alignment.Center) {
                renderImage(
                    modifier = Modifier
                        .padding(currentProDimensions().emptyIconPadding)
                        .size(iconSize),
                    imageRes = iconRes,
                    contentDescription = stringResource(id = R.string.emptyViewIcon)
                )
            }
        }
        // The title's top padding is fixed by the dimensions; spacing affects only the subtitle.
        titleResId?.let {
            plainText(
                modifier = Modifier.padding(top = currentProDimensions().emptyTitleTopPadding),
                text = stringResource(id = it),
                style = titleStyle,
                color = titleColor,
                textAlign = titleAlign
            )
        }
        subtitleResId?.let {
            // The subtitle gets the spacing gap above it plus horizontal padding from the
            // dimensions, and it is passed a centered alignment.
            plainText(
                modifier = Modifier
                    .padding(top = spacing)
                    .padding(horizontal = currentProDimensions().emptySubtitleHorizontalPadding),
                text = stringResource(id = it),
                style = subtitleStyle,
                color = subtitleColor,
                textAlign = TextAlign.Center,
            )
        }
        // Extra content goes last, after a spacer whose height comes from the dimensions; without
        // content, no spacer is added.
        if (contentBeforeSpacing != null) {
            Spacer(modifier = Modifier.height(currentProDimensions().emptyContentSpacing))
            contentBeforeSpacing()
        }
    }
}
