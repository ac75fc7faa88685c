/*
 * Draws the authorization screens' top bar as a single full-width row. The support button sits at
 * the row's start, the title and back button at its end. Each icon button takes its size, padding
 * and tint from the current theme, and all clicks go straight to the callbacks the caller
 * supplies.
 */
package com.cytario.authorization.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun AuthorizationTopBar(
    modifier: Modifier,
    title: String,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit
) {
    // fillMaxWidth is what leaves free width for the weighted spacer below; if the row wrapped its
    // content, the spacer would get no width and the title would sit right beside the support
    // button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.spacing
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Row start follows the layout direction, so in a right-to-left layout this button sits on
        // the right edge.
        Bit24ProNewIconButton(
            iconRes = R.drawable.support,
            type = IconButtonType.Icon(),
            onClick = onSupportClick,
            size = IconButtonSize.Custom(
                currentProDimensions.iconButtonSize,
                currentProDimensions.iconButtonContentPadding,
                currentProDimensions.iconButtonIconSize
            ),
            curveType = CurveType.Full,
            contentColor = Bit24Theme.currentColorSystem.iconTint
        )
        // weight(1f) takes all of the leftover width, which pushes the title and back button
        // together against the end of the row.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        plainText(
            text = title,
            textStyle = currentTypography.titleStyle,
            color = Bit24Theme.currentColorSystem.primaryText
        )
        // A fixed gap of the theme spacing keeps the title from touching the back button.
        Spacer(
            modifier = Modifier.width(
                currentProDimensions.spacing
            )
        )
        Bit24ProNewIconButton(
            iconRes = R.drawable.ic_arrow_back,
            type = IconButtonType.Icon(),
            onClick = onBackClick,
            size = IconButtonSize.Custom(
                currentProDimensions.iconButtonSize,
                currentProDimensions.iconButtonContentPadding,
                currentProDimensions.iconButtonSize,
            ),
            curveType = CurveType.Full,
            contentColor = Bit24Theme.currentColorSystem.iconTint
        )
    }
}
