/*
 * Renders a warning banner row: a rounded, warning-tinted strip holding a description text and a
 * close icon button that calls onDismissWarning. The caller's modifier is applied first, then the
 * full width, clip, background and inner padding. The text takes the width left after the button
 * and the fixed gap between them. A null description is passed through orPlaceholder with a dash
 * as the fallback.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
internal fun NetworkDescriptionItem(
    modifier: Modifier,
    description: String? ,
    onDismissWarning: () -> Unit,
) {
    // The modifier order matters. clip precedes background, so the tonal fill takes the rounded
    // corners. padding follows background, so the fill also covers the padded area around the text
    // and button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
            .background(color = Bit24Theme.currentColorSystem.bgWarningTonal, shape = RectangleShape)
            .padding(horizontal = currentProDimensions.spacingMedium, vertical = currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(space = currentProDimensions.itemSpacing)
    ) {

        // weight(1f) gives the text all width remaining after the icon button and the itemSpacing
        // gap, so long descriptions wrap instead of pushing the button out of the row.
        plainText(
            modifier = Modifier.weight(1f),
            text = description.orPlaceholder("-"),
            textStyle = currentTypography.caption1,
        )

        // The container color matches the row's background, so the button's container blends into
        // the banner. Its icon size, container size and content padding are all set explicitly
        // through the Custom size.
        Bit24ProNewIconButton(
            iconButtonType = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            buttonSize = IconButtonSize.Custom(cIconSize = currentProDimensions.spacingLarge, cSize = currentProDimensions.iconContainerSize, cContentPadding = currentProDimensions.horizontalPadding),
            curveType = CurveType.Normal,
            iconColor = Bit24Theme.currentColorSystem.iconPrimary,
            containerColor = Bit24Theme.currentColorSystem.bgWarningTonal,
            onClick = onDismissWarning,
        )

    }
}
