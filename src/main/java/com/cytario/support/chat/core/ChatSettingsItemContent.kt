/*
 * Lays out one settings row: a label stretching across the free width, then a fixed-size icon
 * tinted with the primary color. It is a BoxScope extension, so it runs inside a box-style
 * container such as the clickable item that hosts it, and it takes its spacing and sizes from the
 * shared theme dimensions.
 */
package com.cytario.support.chat.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography

@Composable
fun BoxScope.ChatSettingsItemContent(
    labelRes: Int,
    iconRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimens.itemHorizontalPadding,
                vertical = dimens.itemVerticalPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all width left after the icon and spacing, which pushes the
        // icon to the end of the row however short the label is.
        Bit24ProText(
            modifier = Modifier.weight(1f),
            text = labelRes,
            style = typography.body
        )
        Bit24ProIcon(
            modifier = Modifier.size(dimens.iconSize),
            icon = iconRes,
            tint = Bit24Theme.colors.primary
        )
    }
}
