/*
 * Lays out one advanced-security setting row: a leading control, a weighted text column with the
 * title, an optional "new" badge and the description, and a trailing setting icon, all taken from
 * the given setting type. The setting type's enabledByDefault flag picks the control: a switch
 * driven by switchState and viewState, or an arrow icon button tinted with iconColor. Both
 * controls send taps to the same onClick, so the caller decides what a tap means in either form.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewBadge
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.util.AdvancedSecuritySettingType
import ir.myter.bit24.R

@Composable
fun BoxScope.ClickableItemContent(
    modifier: Modifier,
    settingType: AdvancedSecuritySettingType,
    switchState: SwitchState,
    viewState: ViewState,
    onClick: () -> Unit,
    iconColor: Color,
    showNewBadge: Boolean
) {
    val descriptionTextStyle = currentTypography.caption
    // The first padding call sets uneven horizontal insets, itemPadding at the start and
    // contentSpacing at the end. The second adds itemPadding above and below, and the two calls
    // stack rather than replace each other. Top alignment keeps the control and the icon level
    // with the title line when the description wraps to several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = currentProDimensions.itemPadding,
                end = currentProDimensions.contentSpacing
            )
            .padding(vertical = currentProDimensions.itemPadding),
        verticalAlignment = Alignment.Top
    ) {
        // True shows a toggle and false shows an arrow button; only one of the two is composed.
        if (settingType.enabledByDefault) {
            Bit24SwitchButton(
                modifier = Modifier.padding(
                    horizontal = currentProDimensions.switchHorizontalPadding,
                    vertical = currentProDimensions.contentSpacing
                ),
                state = switchState,
                viewState = viewState,
                onSwitchClicked = onClick
            )
        } else {
            Bit24ProNewIconButton(
                buttonType = IconButtonType.Icon(color = iconColor),
                icon = R.drawable.arrow_left,
                size = IconButtonSize.Custom(
                    size = currentProDimensions.iconButtonSize,
                    iconSize = currentProDimensions.iconButtonIconSize,
                    horizontalPadding = currentProDimensions.iconButtonPadding
                ),
                shape = CurveType.Full,
                onClick = onClick
            )
        }
        Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
        // weight(1f) gives this column all the width left after the control, the spacers and the
        // trailing icon, so a long description wraps here instead of pushing the icon out of the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(space = currentProDimensions.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Arrangement.End packs the badge and the title against the end edge, badge first, so
            // the title stays at the end whether or not the badge shows.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When false, both the badge and its trailing spacer are skipped, so no gap is
                // left before the title.
                if (showNewBadge) {
                    Bit24ProNewBadge(
                        type = BadgeType.Text(
                            text = stringResource(id = R.string.new_),
                            textColor = Bit24Theme.currentColorSystem.badgeContent,
                            textStyle = currentTypography.caption,
                            padding = PaddingValues(
                                horizontal = currentProDimensions.cornerRadius,
                            ),
                        ),
                        backgroundColor = Bit24Theme.currentColorSystem.badgeBackground
                    )
                    Spacer(modifier = Modifier.width(currentProDimensions.contentSpacing))
                }
                // The title is held to one line, while the description below has no line limit and
                // may wrap.
                Bit24ProText(
                    text = settingType.titleRes,
                    textStyle = currentTypography.title,
                    maxLines = 1,
                )
            }
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = settingType.descriptionRes,
                textStyle = descriptionTextStyle,
            )
        }

        Spacer(modifier = Modifier.width(currentProDimensions.contentSpacing))
        // The setting type's icon closes the row at a fixed size, padded by itemSpacing on every
        // side.
        Bit24ProImage(
            modifier = Modifier
                .padding(currentProDimensions.itemSpacing)
                .size(currentProDimensions.settingIconSize),
            image = settingType.iconRes
        )
    }
}
