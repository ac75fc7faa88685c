/*
 * Shows a centred prompt to signed-out users in place of their done missions: an illustration, an
 * explanation and a login or register button. The button's click, forwarded to onLoginClicked, is
 * the only interaction.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun DoneMissionNotLoggedInContent(
    modifier: Modifier,
    onLoginClicked: () -> Unit,
) {
    // Horizontal contentPadding keeps the block off the screen edges. The column centres each
    // child across the width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration is a fixed square of illustrationSize, whatever the screen width.
        renderImage(
            Modifier.size(currentProDimensions().illustrationSize),
            R.drawable.not_found_light
        )
        // sectionSpacing frames the message above and, with the trailing spacer, below the button.
        // The gap between the message and the button is the smaller spacingLarge.
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The text fills the width and is centred, so each wrapped line stays centred too.
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.loginInOrderToSeeDoneMissions,
            style = currentTypography().paragraph,
            textAlign = TextAlign.Center,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(Modifier.height(currentProDimensions().spacingLarge))
        // The button is given no width modifier and sizes itself, so the column's horizontal
        // alignment centres it. It is a Medium button with a primary fill and fully rounded
        // corners.
        Bit24ProNewButton(
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            buttonSize = ButtonSize.Medium,
            textRes = R.string.loginOrRegister,
            curveType = CurveType.Full,
            textStyle = currentTypography().button,
            onClick = onLoginClicked
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    }
}
