/*
 * Builds the frame of a bottom sheet: a full-width column with rounded top corners on the theme
 * background, then a header, then the caller's content. The header is either a caller-supplied
 * leading composable or BottomSheetHeader, which pairs an icon button with a one-line title.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

/**
 * iconRes, title and onActionButtonClicked only take effect when leading is null, because they
 * feed the default header alone.
 */
@Composable
fun CommonBottomSheet(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.close_icon_new,
    leading: (@Composable () -> Unit)? = null,
    title: String,
    onActionButtonClicked: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the top corners are rounded and the bottom stays square. Clip comes before background
    // so the fill follows the rounded shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = Bit24Theme.spacings.large,
                    topEnd = Bit24Theme.spacings.large,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .background(Bit24Theme.colors.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // A supplied leading composable replaces the default header completely rather than sitting
        // beside it.
        if (leading != null) {
            leading.invoke()
        } else {
            BottomSheetHeader(
                iconRes = iconRes,
                title = title,
                onActionButtonClicked = onActionButtonClicked
            )
        }
        // Content is invoked with this ColumnScope, so it can use column-only modifiers such as
        // weight, and it always appears below the header.
        content.invoke(this)

    }
}

/**
 * Lays out the icon button and then the title in a row, spaced by mediumSmall, with extraLarge
 * horizontal and large vertical padding.
 */
@Composable
fun BottomSheetHeader(
    @DrawableRes iconRes: Int,
    title: String,
    onActionButtonClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Bit24Theme.spacings.extraLarge,
                vertical = Bit24Theme.spacings.large
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.spacings.mediumSmall)
    ) {
        // The button background uses the same bg colour as the sheet, so only the icon stands out;
        // a click calls onActionButtonClicked.
        Bit24ProNewIconButton(
            iconRes = iconRes,
            type = IconButtonType.Icon(),
            buttonSize = IconButtonSize.Medium,
            backgroundColor = Bit24Theme.colors.bg,
            curveType = CurveType.Full,
            onClick = onActionButtonClicked
        )
        // fillMaxWidth takes the rest of the row after the button, and maxLines = 1 keeps long
        // titles to a single line.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = Bit24Theme.typography.title,
            maxLines = 1
        )
    }
}
