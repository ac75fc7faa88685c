/*
 * Draws the club screen's top bar as one full-width row. A home icon button sits at the start, the
 * club title in the middle and a back button at the end, spread apart by SpaceBetween and centered
 * vertically. Each button's trailing lambda only passes the tap to the matching callback, so
 * navigation is left to the caller.
 */
package com.cytario.club.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun Bit24ProClubTopBar(
    modifier: Modifier = Modifier,
    onHomeClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val dimensions = currentProDimensions()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.topBarBackground, RectangleShape)
            .padding(horizontal = dimensions.defaultPadding, vertical = dimensions.topBarPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content padding is half the space the icon leaves inside the button, so the icon
        // sits centered. For example, a 40dp button with a 16dp icon gets 12dp on each side.
        Bit24ProNewIconButton(
            type = IconButtonType.Icon(),
            iconRes = ir.myter.bit24.R.drawable.home_unselected,
            size = IconButtonSize.Custom(
                cSize = dimensions.iconButtonHeight,
                cContentPadding = (dimensions.iconButtonHeight - dimensions.mediumSpacing) / 2,
                cIconSize = dimensions.mediumSpacing,
            ),
            curve = CurveType.Full,
            tint = Bit24Theme.currentColorSystem.iconTint,
        ) {
            onHomeClicked()
        }

        Bit24ProText(
            text = R.string.bit24Club,
            style = currentTypography().topBarTitle,
        )

        // Uses the same centering rule as the home button but with largeSize as the icon size, so
        // the back arrow and the home icon can differ in size while both buttons stay
        // iconButtonHeight tall.
        Bit24ProNewIconButton(
            type = IconButtonType.Icon(),
            iconRes = ir.myter.bit24.R.drawable.back,
            size = IconButtonSize.Custom(
                cSize = dimensions.iconButtonHeight,
                cContentPadding = (dimensions.iconButtonHeight - dimensions.largeSize) / 2,
                cIconSize = dimensions.largeSize,
            ),
            curve = CurveType.Full,
            tint = Bit24Theme.currentColorSystem.iconTint,
        ) {
            onBackClicked()
        }
    }
}
