package com.cytario.gift_card.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.component.Bit24ProButton
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Shows a confirmation dialog asking the user to authorize; only the authorize button is provided,
 * and a dismiss request calls onDismissClicked.
 */
@Composable
fun showGiftAuthorizationWarning(
    content: String,
    onAuthorizeClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    // Spacing comes from the current dimension set, so padding follows the active theme.
    val dimensions = currentProDimensions
    val large = dimensions.spacingLarge
    val medium = dimensions.spacingMedium

    // The icon tint and its background both use L0, so the icon is drawn in the same color as its
    // background.
    Bit24ProDialog(
        headerSubtitle = {
            Text(
                text = content,
                style = TextStyle(
                    fontSize = Bit24Theme.bit24Typography.Paragraph.bodyXSmall,
                    fontWeight = FontWeight.Bold,
                    lineHeight = Bit24Theme.bit24Typography.LineHeight.lineHeightXMedium,
                    color = Bit24Theme.currentColorSystem.L70,
                )
            )
        },
        mainButton = {
            Bit24ProButton(
                buttonText = stringResource(R.string.button_yes_authorize),
                onButtonClicked = onAuthorizeClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        headerIcon = R.drawable.ic_user_with_check,
        headerIconTint = Bit24Theme.currentColorSystem.bgBrandPrimary,
        horizontalPadding = large,
        verticalPadding = medium,
        headerIconBackgroundColor = Bit24Theme.currentColorSystem.bgBrandPrimary,
        onDismissRequest = onDismissClicked,
    )
}
