/*
 * Renders the profile screen for a user who is not signed in: a line of explanatory text and a
 * large login-or-register button on a full-screen themed background. It keeps no state of its own,
 * and a button tap is only forwarded to onLoginClicked, so navigation stays with the caller.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun NotLoggedInContent(
    onLoginClicked: () -> Unit
) {
    // The outer Box paints the theme background across the whole screen with a plain rectangle, so
    // nothing behind the profile shows through.
    Box(
        Modifier
            .fillMaxSize()
            .background(Bit24Theme.currentColorSystem.background, RectangleShape),
    ) {

        // Alignment.End follows layout direction, so the text and button sit at the right edge in
        // left-to-right layouts and at the left edge in right-to-left ones.
        Column(
            Modifier
                .fillMaxSize()
                .padding(
                    horizontal = currentProDimensions.screenPadding,
                    vertical = currentProDimensions.largeSpacing,
                ),
            horizontalAlignment = Alignment.End
        ) {
            plainText(
                text = stringResource(R.string.profileLoggedOutInfoText),
                style = currentTypography.body,
            )
            Spacer(modifier = Modifier.Companion.height(currentProDimensions.screenPadding))

            // The test tag gives UI tests a fixed handle on this button, and the tap goes straight
            // to onLoginClicked.
            Bit24ProNewButton(
                modifier = Modifier.testTag("profile:signInButton"),
                size = ButtonSize.Large,
                text = stringResource(R.string.loginOrRegister),
                textColor = Bit24Theme.currentColorSystem.accent,
                onClick = onLoginClicked
            )
        }

    }
}
