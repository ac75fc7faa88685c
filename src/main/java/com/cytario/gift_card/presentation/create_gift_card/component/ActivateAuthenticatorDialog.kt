/*
 * Shows a dialog asking the user to activate an authenticator, with a branded icon, one message
 * and a single "activate" button. The button calls `onActivateAuthenticator`. A dismiss request
 * calls `onDismissClicked`. Both callbacks pass straight through to `Bit24ProDialog`.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProButton
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ActivateAuthenticatorDialog(
    onActivateAuthenticator: () -> Unit,
    onDismissClicked: () -> Unit
) {

    val proDimensions = currentProDimensions()
    // The side padding uses the section spacing and the top padding uses the large spacing, both
    // from the current pro dimensions.
    val leftRightPadding = proDimensions.sectionSpacing
    val topPadding = proDimensions.spacingLarge
    val dialogIconID = R.drawable.activate_authenticator
    val dialogIconTint = Bit24Theme.currentColorSystem().bgBrandPrimary
    val backgroundColor = Bit24Theme.currentColorSystem().bgBrandPrimaryTonal
    // The dialog surface takes the `iconWhitePrimaryText` color from the color system. The tonal
    // brand color goes to `backgroundColor`.
    val dialogBackgroundColor = Bit24Theme.currentColorSystem().iconWhitePrimaryText

    // The dialog does not change any state itself. Activation and dismissal are left entirely to
    // the caller's lambdas.
    Bit24ProDialog(
        content = {
            stringResourceText(
                textRes = R.string.activate_authenticator,
                textStyle = currentTypography().body3,
                textColor = Bit24Theme.currentColorSystem().textSecondary
            )
        },
        dialogIconDrawableRes = dialogIconID,
        dialogIconColor = dialogIconTint,
        leftRightPadding = leftRightPadding,
        topBottomPadding = topPadding,
        dialogBackgroundColor = dialogBackgroundColor,
        backgroundColor = backgroundColor,
        buttons = {
            Bit24ProButton(
                textRes = R.string.activate,
                onClick = onActivateAuthenticator
            )
        },
        onDismissRequest = onDismissClicked
    )
}
