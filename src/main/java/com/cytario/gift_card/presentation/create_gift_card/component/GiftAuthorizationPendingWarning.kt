/*
 * Shows a warning dialog telling the user their gift authorization is still pending, with a single
 * acknowledge button. The dialog's cancel action and the button both call the same
 * onDismissClicked, so the caller handles every way of closing it in one place and must itself
 * stop showing the dialog.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Takes no message argument: the text and image are fixed resources, so only the dismiss callback
 * varies between call sites.
 */
@Composable
internal fun GiftAuthorizationPendingWarning(onDismissClicked: () -> Unit) {
    // Colors come from the theme's warning set, so the background, button and icon tint follow the
    // active color system.
    Bit24ProDialog(
        onCancelClick = onDismissClicked,
        imageVector = R.drawable.user_pending,
        backgroundColor = Bit24Theme.currentColorSystem().warningBackground,
        buttonBackgroundColor = Bit24Theme.currentColorSystem().warningButtonBackground,
        imageIconTint = Bit24Theme.currentColorSystem().warningIconTint,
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
                text = stringResource(R.string.gift_auth_pending_warning),
                modifier = Modifier.width(currentProDimensions().dialogIconSize).padding(currentProDimensions().horizontalPadding),
                style = ProTextStyle.P2RegularBody16,
                color = Color.White,
                textAlign = TextAlign.Justify,
            )
        }
    )
}
