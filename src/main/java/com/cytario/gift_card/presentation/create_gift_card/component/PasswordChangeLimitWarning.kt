/*
 * Shows a waiting dialog telling the user they have reached the limit on password changes,
 * followed by how long remains. Closing the dialog and pressing its button both call
 * onDismissClicked, so the caller must clear whatever state shows it.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.component.Bit24ProButton
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.ProTextStyle
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

/**
 * leftTime is appended directly after the message with no separator, so the caller must format it,
 * including any leading space. For example, a message ending in a colon plus " 2 hours" yields
 * "...: 2 hours".
 */
@Composable
internal fun PasswordChangeLimitWarning(
    leftTime: String,
    onDismissClicked: () -> Unit,
) {
    // Uses the theme's waiting colors, with the icon tinted by the primary text color rather than
    // a dedicated icon tint.
    Bit24ProDialog(
        onCancelClick = onDismissClicked,
        imageVector = R.drawable.waiting,
        backgroundColor = Bit24Theme.currentColorSystem().waitingBackground,
        buttonBackgroundColor = Bit24Theme.currentColorSystem().waitingButtonBackground,
        imageIconTint = Bit24Theme.currentColorSystem().textPrimary,
        iconSize = currentProDimensions().dialogIconSize,
        contentPadding = currentProDimensions().verticalPadding,
        buttonContent = {
            Bit24ProButton(
                text = stringResource(R.string.got_it),
                onButtonClicked = onDismissClicked,
            )
        },
        content = {
            Text(
                text = stringResource(R.string.max_change_password_warning) + leftTime,
                modifier = Modifier.padding(currentProDimensions().horizontalPadding),
                style = ProTextStyle.P2RegularBody16,
                color = Color.White,
                textAlign = TextAlign.Justify,
            )
        }
    )
}
