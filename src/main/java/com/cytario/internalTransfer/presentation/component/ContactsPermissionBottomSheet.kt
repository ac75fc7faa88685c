/*
 * Draws a bottom-sheet panel that asks the user to allow contact access. It is a column clipped to
 * rounded top corners, holding a header row with a close icon and a title, a description line, and
 * a row of two equal-width buttons. It keeps no state and makes no permission request itself. It
 * only passes taps to its two callbacks, so showing the sheet, hiding it and making any actual
 * request are up to the caller.
 */
package com.cytario.internalTransfer.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import ir.myter.bit24.R

/**
 * Both the close icon and the "not yet" button call onDismiss, so the caller gets a single
 * dismissal path whichever one is tapped; only the allow button calls onAcceptClicked. The
 * caller's modifier comes first in the chain, before width, clipping and background are added.
 */
@Composable
fun ContactsPermissionBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onAcceptClicked: () -> Unit,
) {
    val dimens = currentProDimensions()
    val colorScheme = Bit24Theme.currentColorSystem()
    val typography = currentTypography()

    // Clipping comes before background, so the surface colour is painted only inside the rounded
    // top corners; with the order swapped, the fill would show square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = dimens.radius, topEnd = dimens.radius))
            .background(colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This close icon shares onDismiss with the outline button below.
            IconButton(
                buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                buttonSize = IconButtonSize.Medium,
                curveType = CurveType.Full,
                onClick = onDismiss
            )

            // weight(1f) gives the title all the width left after the icon and the spacedBy gap.
            // dimens.radius also serves here as vertical padding, so it affects the header height
            // as well as the corner rounding.
            stringResourceText(
                modifier = Modifier.weight(1f).padding(vertical = dimens.radius),
                resId = R.string.accessToContacts,
                style = typography.titleStyle,
            )
        }

        stringResourceText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding),
            resId = R.string.accessToContactsDesc,
            style = typography.bodyStyle,
            color = colorScheme.textSecondary,
        )

        // Each button has weight(1f), so the width left after padding and the dimens.radius gap is
        // split evenly. For example, a 360-wide row with 16 padding on each side and an 8 gap
        // leaves 320, giving two 160-wide buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimens.spacingLarge, horizontal = dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.radius),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Outline style on the surface colour with a primary border, marking it as the
            // secondary choice next to the filled allow button.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Medium,
                type = ButtonType.Outline(
                    bgColor = colorScheme.surface,
                    borderColor = colorScheme.primary,
                ),
                textRes = R.string.notYet,
                textStyle = typography.buttonStyle,
                color = colorScheme.onPrimary,
                onClick = onDismiss,
            )

            // This is the only control wired to onAcceptClicked.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Medium,
                type = ButtonType.Fill(
                    bgColor = colorScheme.primaryContainer
                ),
                textRes = R.string.iAllow,
                textStyle = typography.buttonStyle,
                color = colorScheme.buttonPrimaryText,
                onClick = onAcceptClicked,
            )
        }
    }
}
