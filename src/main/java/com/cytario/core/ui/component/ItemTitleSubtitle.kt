/*
 * Lays out a menu row of three parts: a fixed-size image, a column with the title over the
 * subtitle, and caller content at the end. The row fills the width and puts the theme's item
 * spacing between its children. The weighted column takes the width left over, which pushes the
 * trailing content against the end padding.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A row with a leading icon, a title over a subtitle, and trailing content at its end (a menu
 * entry such as the account activities' deactivate entry). The icon's size is in dp.
 */
@Composable
fun ItemTitleSubtitle(
    modifier: Modifier = Modifier,
    itemTitle: String,
    itemTitleStyle: TextStyle,
    itemTitleColor: Color = Bit24Theme.currentColorSystem.textPrimary,
    itemSubtitle: String,
    itemSubtitleStyle: TextStyle,
    itemSubtitleColor: Color = Bit24Theme.currentColorSystem.textSecondary,
    leadingIcon: Painter,
    leadingIconSize: Size,
    trailingCustomContent: @Composable () -> Unit = {},
) {
    // A single padding value pads all four sides by horizontalPadding, not only the left and
    // right.
    Row(
        modifier = modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Size holds plain floats that are read here as dp, so Size(24f, 24f) gives a 24.dp
        // square. The null description keeps the image out of accessibility.
        Image(
            painter = leadingIcon,
            contentDescription = null,
            modifier = Modifier.size(leadingIconSize.width.dp, leadingIconSize.height.dp),
        )
        // Weight 1f measures the column after the image and the trailing content, so it gets only
        // the width they leave.
        Column(modifier = Modifier.weight(1f)) {
            Bit24ProText(text = itemTitle, style = itemTitleStyle, color = itemTitleColor)
            Bit24ProText(text = itemSubtitle, style = itemSubtitleStyle, color = itemSubtitleColor)
        }
        // With the default empty lambda nothing is emitted, so no spacing is added after the
        // column.
        trailingCustomContent()
    }
}
