/*
 * Shows a dialog with bold body text and a single authorize button. Tapping the button calls
 * onAuthorizeClicked, and dismissing the dialog calls onDismissClicked. The body text comes from
 * the caller, and the button label comes from a string resource.
 */
package com.cytario.gift_card.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.component.Bit24ProNewButton
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun showGiftAuthorizationWarning(
    content: String,
    onAuthorizeClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    // The same large and medium spacing pads both the text and the button, so the two stay
    // aligned.
    val dimensions = currentProDimensions
    val large = dimensions.spacingLarge
    val medium = dimensions.spacingMedium

    // No cancel button is shown; the only way to decline is to dismiss the dialog, which goes
    // through onDismiss.
    Bit24ProDialog(
        content = {
            Text(
                modifier = Modifier.padding(horizontal = large, vertical = medium),
                text = content,
                style = currentTypography.body2.copy(fontWeight = FontWeight.Bold),
                color = Bit24Theme.currentColorSystem.L70,
            )
        },
        buttonContent = {
            Bit24ProNewButton(
                text = stringResource(R.string.button_yes_authorize),
                onClick = onAuthorizeClicked,
                modifier = Modifier.fillMaxWidth().padding(horizontal = large, vertical = medium),
            )
        },
        onDismiss = onDismissClicked,
    )
}
