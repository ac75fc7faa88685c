/*
 * Draws the home screen's top bar from a HomeUiModel and turns each tap into a HomeAction passed
 * to sendAction, keeping no state of its own. Only toolbarState and showProfileShowcase are read:
 * the first picks between a signed-out layout and a signed-in layout, and the second is forwarded
 * to the profile button's coach mark. All children sit in one Box and are placed by alignment
 * (start, center, end), not by a Row, so the bar's pieces are positioned independently of each
 * other's widths.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.renderLogo
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.home.model.HomeUiModel
import ir.myter.bit24.R

@Composable
fun HomeStickyBarContent(
    state: HomeUiModel,
    sendAction: (HomeCallbackAction) -> Unit,
) {
    // Captured here, during composition, so the drawBehind lambda below uses a value already read
    // instead of reading the theme while drawing.
    val borderColor = Bit24Theme.currentColorSystem.borderColor
    // Modifier order matters: background and the bottom line are applied before padding, so both
    // cover the full bar width and height, while only the content is inset by the spacings.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.toolbarBackgroundColor)
            .drawBehind {
                // Draws a hairline along the bottom edge; the dp width is converted with the
                // current density, e.g. 0.8dp at density 2.5 gives a 2px stroke.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 0.8.dp.toPx()
                )
            }
            .padding(
                horizontal = currentProDimensions.regularSpacing,
                vertical = currentProDimensions.compactSpacing
            ),
    ) {
        // Exactly NotLoggedIn gets the login layout; every other toolbar state falls through to
        // the else branch with the icon buttons.
        if (state.toolbarState == ToolbarState.NotLoggedIn) {
            // Pinned to the start edge, so it stays independent of the logo and profile group at
            // the end.
            ProNewButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .testTag("home:loginButton"),
                curveType = CurveType.Normal,
                size = ButtonSize.Small,
                buttonType = ButtonType.Outline(
                    Color.Transparent,
                    Bit24Theme.currentColorSystem.outlineButtonColor
                ),
                text = R.string.loginOrRegister,
                textStyle = currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.buttonTextColor,
                onClick = {
                    sendAction(HomeAction.OnLoginButtonClick)
                }
            )
            // Groups the logo and profile button at the end edge with regular spacing; in this
            // layout the logo is not centered.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.regularSpacing),
            ) {
                renderLogo()
                // Both its callbacks forward fixed actions; the coach mark is shown or hidden
                // solely by showProfileShowcase.
                ProfileButton(
                    showProfileCoachMark = state.showProfileShowcase,
                    onProfileCoachMarkClick = {
                        sendAction(HomeAction.OnProfileCoachMarkClick)
                    },
                    onClick = {
                        sendAction(HomeAction.OnProfileButtonClick)
                    }
                )
            }
        } else {
            // Support and notification icons share one start-aligned Row with compact spacing,
            // leaving the center free for the logo.
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.compactSpacing),
            ) {
                // Width and icon size both use iconButtonSize, while height uses iconButtonHeight,
                // so the tap area can be taller than the icon. The tap dispatches
                // OnSettingButtonClick.
                IconButton(
                    icon = R.drawable.support,
                    buttonType = IconButtonType.Icon(),
                    size = IconButtonSize.Custom(
                        width = currentProDimensions.iconButtonSize,
                        height = currentProDimensions.iconButtonHeight,
                        iconSize = currentProDimensions.iconButtonSize,
                    ),
                    curveType = CurveType.Full,
                    tint = Bit24Theme.currentColorSystem.iconTint,
                    onClick = {
                        sendAction(HomeAction.OnSettingButtonClick)
                    }
                )
                // Same sizing and shape as the first icon button; only the drawable and the action
                // differ.
                IconButton(
                    icon = R.drawable.ic_bell,
                    buttonType = IconButtonType.Icon(),
                    size = IconButtonSize.Custom(
                        width = currentProDimensions.iconButtonSize,
                        height = currentProDimensions.iconButtonHeight,
                        iconSize = currentProDimensions.iconButtonSize,
                    ),
                    curveType = CurveType.Full,
                    tint = Bit24Theme.currentColorSystem.iconTint,
                    onClick = {
                        sendAction(HomeAction.OnNotificationClick)
                    }
                )
            }
            // Centered in the Box itself, so it stays in the middle regardless of how wide the
            // start and end groups are.
            renderLogo(modifier = Modifier.align(Alignment.Center))
            // The same profile button and actions as in the signed-out layout, but aligned on its
            // own to the end edge.
            ProfileButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                showProfileCoachMark = state.showProfileShowcase,
                onProfileCoachMarkClick = {
                    sendAction(HomeAction.OnProfileCoachMarkClick)
                },
                onClick = {
                    sendAction(HomeAction.OnProfileButtonClick)
                }
            )
        }
    }
}
