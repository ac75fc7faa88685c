/*
 * Shows a dialog that tells the user no email address is set and offers to add one. AddEmailDialog
 * reads the navigation controller from the composition local, builds the two callbacks and hands
 * them to AddEmailDialogContent, which only draws the layout and calls what it was given. Confirm
 * swaps this dialog for the add-email bottom sheet. The decline button and the close icon over the
 * top corner both run the same dismiss callback, which pops the back stack. Because navigation
 * stays out of the content, the content can be drawn with any pair of callbacks and needs no
 * navigation controller.
 */
package com.cytario.reminder.presentation.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Entry point for the dialog route; both callbacks act on the navigation controller read from
 * LocalNavController here.
 */
@Composable
fun AddEmailDialog() {
    val nav = LocalNavController.current
    // Confirm turns to the email sheet in the dialog's place (MartingaleNavigationAction's case 21);
    // it only popped the dialog, so the form's email step led nowhere.
    val onConfirmClick: () -> Unit = {
        nav.navigate(NavRoutes.Reminders.AddEmailBottomSheetRoute) {
            // Inclusive pops the dialog's own route, along with anything above it, before the
            // sheet is pushed. The sheet therefore replaces the dialog, and Back from the sheet
            // does not reopen this dialog.
            popUpTo<NavRoutes.Reminders.AddEmailDialogRoute> { inclusive = true }
        }
    }
    // Dismiss pops the back stack, so the close icon and the decline button leave the same way.
    val onDismiss: () -> Unit = { nav.popBackStack() }

    AddEmailDialogContent(
        onConfirmClick = onConfirmClick,
        onDismiss = onDismiss
    )
}

/**
 * Stateless layout: it reads sizes, colours and type styles from the current theme values and
 * reports clicks only through the two callbacks, so the caller decides what confirm and dismiss
 * do.
 */
@Composable
fun AddEmailDialogContent(
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Clipping and the background use the same rounded shape, so the fill and any child that
    // reaches the edge share the dialog's corners. A Box is the root rather than a Column so that
    // the close button can sit over the column at the top end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.dialogCornerRadius))
            .background(
                color = Bit24Theme.currentColorSystem.dialogBackground,
                shape = RoundedCornerShape(currentProDimensions.dialogCornerRadius)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.dialogHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every gap in this column takes its height from a theme dimension, such as the icon
            // container size here, so changing those values moves the gaps too.
            Spacer(modifier = Modifier.height(currentProDimensions.iconContainerSize))
            Bit24ProImageWithBackground(
                resId = R.drawable.ic_info_,
                size = currentProDimensions.iconContainerSize,
                icSize = currentProDimensions.iconSize,
                tintColor = Bit24Theme.currentColorSystem.iconTint,
                backgroundColor = Bit24Theme.currentColorSystem.infoIconBackground,
                borderColor = Bit24Theme.currentColorSystem.infoIconBorder
            )
            Spacer(modifier = Modifier.height(currentProDimensions.iconSize))
            // The title resolves its text here with stringResource and passes a String, while the
            // hint below hands the resource id to the text component to resolve.
            Bit24ProText(
                text = stringResource(id = R.string.no_email_address),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.textSpacing))
            Bit24ProText(
                stringId = R.string.no_email_address_hint,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(currentProDimensions.buttonTopSpacing))
            // Both buttons take weight 1f, so they split the row's width evenly after the gap. The
            // gap reuses the dialog corner radius value.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.dialogCornerRadius),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decline wraps onDismiss in a lambda, so tapping it has the same effect as the
                // close icon, which receives onDismiss directly.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Outline(
                        bgColor = Bit24Theme.currentColorSystem.outlineButtonContent,
                        borderColor = Bit24Theme.currentColorSystem.outlineButtonBorder
                    ),
                    textRes = R.string.decline,
                    onClick = { onDismiss() },
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.textPrimary
                )
                // No textColor is passed here, so the confirm label uses whatever default the
                // button component applies to a filled button.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Fill(
                        bgColor = Bit24Theme.currentColorSystem.primaryButton
                    ),
                    textRes = R.string.add_email,
                    onClick = { onConfirmClick() },
                    textStyle = currentTypography.button,
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.dialogBottomSpacing))
        }
        // Close button is laid over the dialog content inside the box
        Bit24ProNewIconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(currentProDimensions.closeButtonPadding),
            buttonType = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            iconButtonSize = IconButtonSize.Custom(
                cSize = currentProDimensions.closeButtonHeight,
                cContentPadding = (currentProDimensions.closeButtonHeight - currentProDimensions.iconSize) / 2,
                cIconSize = currentProDimensions.iconSize
            ),
            curveType = CurveType.Full,
            onClick = onDismiss,
            iconColor = Color.Unspecified
        )
    }
}
