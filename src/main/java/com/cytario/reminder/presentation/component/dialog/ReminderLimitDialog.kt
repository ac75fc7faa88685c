/*
 * Shows a dialog telling the user the reminder limit has been reached, with the passed-in count
 * placed in the title and a single button to acknowledge it. ReminderLimitDialog only supplies a
 * dismiss callback that pops the back stack and forwards the count, while
 * ReminderLimitDialogContent draws the layout. The acknowledge button and the close icon over the
 * top end both call that one callback, so every way out returns to whatever destination opened the
 * dialog.
 */
package com.cytario.reminder.presentation.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
 * Route entry point: assetCount is passed through unchanged and without a range check, so whatever
 * value the caller supplies is what the title shows.
 */
@Composable
fun ReminderLimitDialog(
    assetCount: Int
) {
    val nav = LocalNavController.current
    // Popping is the only action this dialog takes; it changes no reminder data.
    val onDismiss: () -> Unit = { nav.popBackStack() }

    ReminderLimitDialogContent(
        onDismiss = onDismiss,
        assetCount = assetCount
    )
}

/**
 * Stateless layout with the same structure as the add-email dialog: rounded box, icon, title, hint
 * and spacers, but one button instead of a weighted pair.
 */
@Composable
fun ReminderLimitDialogContent(
    onDismiss: () -> Unit,
    assetCount: Int
) {
    // Box is the root so that the close button can be placed over the column at the top end. Clip
    // and background share one shape, so the fill follows the rounded corners.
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
            Spacer(modifier = Modifier.height(currentProDimensions.iconContainerSize))
            // The header shows the close drawable on the error background and border colours; the
            // close button below uses the same drawable.
            Bit24ProImageWithBackground(
                resId = R.drawable.close_icon_new,
                size = currentProDimensions.iconContainerSize,
                icSize = currentProDimensions.iconSize,
                tintColor = Bit24Theme.currentColorSystem.iconTint,
                backgroundColor = Bit24Theme.currentColorSystem.errorIconBackground,
                borderColor = Bit24Theme.currentColorSystem.errorIconBorder
            )
            Spacer(modifier = Modifier.height(currentProDimensions.iconSize))
            // assetCount fills the string's format placeholder, so for assetCount = 5 the title
            // carries 5. A value of 0, or a negative one, is formatted as it stands.
            Bit24ProText(
                text = stringResource(id = R.string.reminder_limit_notice, assetCount),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.textSpacing))
            Bit24ProText(
                stringId = R.string.removeOtherReminders,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(currentProDimensions.buttonTopSpacing))
            // Unlike the add-email buttons, this one gets no weight or width modifier, so its
            // width is whatever the component gives by default. onDismiss is passed directly, so
            // tapping it acts exactly like the close icon.
            Bit24ProNewButton(
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.Fill(
                        bgColor = Bit24Theme.currentColorSystem.secondaryButton,
                ),
                text = stringResource(id = R.string.understood),
                onClick = onDismiss,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.textPrimary
            )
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
