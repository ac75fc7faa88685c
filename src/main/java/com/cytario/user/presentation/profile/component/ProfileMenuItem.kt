/*
 * Draws two kinds of profile list rows that share one layout: a full-width, surface-coloured box
 * around a padded row whose two children are pushed to opposite edges. The menu row sends taps on
 * its whole surface and on its arrow button to one callback. It shows a title and icon from the
 * model, plus an accent badge when the model asks for it. The night mode row has no click on its
 * box, so only its switch reports taps.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.user.presentation.profile.MenuModel

import ir.myter.bit24.R

/**
 * Every text and icon resource comes from menuModel, and style affects only the title; modifier
 * lands on the outer box.
 */
@Composable
fun ProfileMenuItem(
    modifier: Modifier = Modifier,
    menuModel: MenuModel,
    state: ViewState = ViewState.Content,
    style: TextStyle = currentTypography().body,
    onMenuClicked: () -> Unit
) {
    // clickable sits on the outer chain after fillMaxWidth, so a tap anywhere across the row's
    // width calls onMenuClicked.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.surface,
                shape = RectangleShape,
            )
            .clickable(onClick = onMenuClicked)
    ) {
        // SpaceBetween with exactly two children keeps the arrow button at the start edge and the
        // title group at the end edge, however long the title is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().spacingMedium,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button calls the same onMenuClicked as the box, so a tap on the button or on
            // the rest of the row leads to the same action.
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(),
                icon = R.drawable.arrow_left,
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                onClick = onMenuClicked
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is driven by showDivider. When it is true, the accent badge and a
                // small gap come before the title, and when it is false both are left out.
                if (menuModel.showDivider) {
                    NewBadge(
                        badgeType = BadgeType.Text(
                            text = stringResource(R.string.new_),
                            textColor = Bit24Theme.currentColorSystem.onAccent,
                            contentHorizontalPadding = PaddingValues(
                                horizontal = currentProDimensions().spacingSmall,
                                vertical = currentProDimensions().spacingTiny
                            ),
                        ),
                        backgroundColor = Bit24Theme.currentColorSystem.accent,
                    )
                    // The gap lives inside the same if, so no stray space is left before the title
                    // when the badge is hidden.
                    Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
                }
                // maxLines = 1 keeps each menu row one line tall, whatever the length of the title
                // string.
                plainText(
                    text = stringResource(id = menuModel.titleRes),
                    style = style,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(currentProDimensions().spacingMedium))
                // The icon size is set on a fresh Modifier, not the modifier passed in by the
                // caller. Padding or size the caller set on the row therefore does not apply
                // to the icon.
                Bit24ProIcon(
                    modifier = Modifier.size(currentProDimensions().iconSize),
                    id = menuModel.iconRes,
                    tint = Bit24Theme.currentColorSystem.onSurface
                )
            }
        }
    }
}

/**
 * Unlike ProfileMenuItem it takes no model: the label and image are fixed night mode resources,
 * and state goes straight to the switch.
 */
@Composable
fun NightModeSwitchItem(
    modifier: Modifier = Modifier,
    style: TextStyle = currentTypography().body,
    state: SwitchState,
    onSwitchClicked: () -> Unit
) {
    // With no clickable here, taps on the label or the moon image do nothing, and only the switch
    // calls onSwitchClicked.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.surface,
                shape = RectangleShape,
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().spacingMedium,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch always gets ViewState.Content, whatever the caller's screen state is.
            Bit24SwitchButton(
                state = state,
                viewState = ViewState.Content,
                onClick = onSwitchClicked
            )
            // This inner Row sets no vertical alignment, so the label and image use Row's default
            // top alignment rather than the centring used in ProfileMenuItem.
            Row {
                plainText(
                    text = stringResource(id = R.string.nightMode),
                    style = style,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(currentProDimensions().spacingMedium))
                // Like the menu icon, the moon image builds on a fresh Modifier, not the caller's.
                // The same night mode string serves as its content description.
                renderImage(
                    modifier = Modifier.size(currentProDimensions().iconSize),
                    id = R.drawable.ic_moon,
                    contentDescription = stringResource(R.string.nightMode),
                    colorFilter = ColorFilter.tint(Bit24Theme.currentColorSystem.onSurface)
                )
            }
        }
    }
}
