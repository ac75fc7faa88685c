/*
 * Draws the authorization dialog card. Its icon, title, description and main button depend only on
 * whether authType is Pending. A Pending type gets a clock icon and a button that just closes the
 * dialog, while any other type gets a check icon and a button that calls onStart. The close icon
 * at the top calls onClose in both cases, so onStart is reachable only for non-pending types.
 */
package app.auth.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.model.auth.AuthType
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

@Composable
fun AuthorizationDialogContent(authType: AuthType, onClose: () -> Unit, onStart: () -> Unit) {
    // Padding comes before clip and background, so the horizontal margin stays outside the
    // rounded, coloured card. Clipping before the background is what rounds the card's corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding)
            .clip(RoundedCornerShape(currentProDimensions().spacingMedium))
            .background(Bit24Theme.currentColorSystem().dialogBackground),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End
    ) {
        // Aligned to the end edge and given the same colour as the dialog background behind it.
        Bit24ProNewIconButton(
            modifier = Modifier
                .padding(currentProDimensions().horizontalPadding)
                .align(Alignment.End),
            type = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Medium,
            curveType = CurveType.Full,
            color = Bit24Theme.currentColorSystem().dialogBackground,
            onClick = onClose,
        )

        // Any type other than Pending, not only a completed one, shows the check icon.
        Bit24ProImageWithBackground(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            icon = if (authType is AuthType.Pending) R.drawable.ic_user_with_clock else R.drawable.ic_user_with_check,
            bgSize = currentProDimensions().imageBackgroundSize,
            iconSize = currentProDimensions().imageIconSize,
            bgColor = Bit24Theme.currentColorSystem().primary,
            iconColor = Bit24Theme.currentColorSystem().iconOnPrimary,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))
        // Title and description take the full width, so centre alignment centres each line within
        // the card's horizontal padding.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = if (authType is AuthType.Pending) R.string.pending_authorization else R.string.complete_authorization,
            style = currentTypography().title, alignment = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = if (authType is AuthType.Pending) R.string.waiting_authorization_dialog_description else R.string.authorizing_dialog_description,
            style = currentTypography().body, colors = Bit24Theme.currentColorSystem().textSecondary,
            alignment = TextAlign.Center
        )

        // The large gap separates the text block from the action button below it.
        Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))

        // Exactly one action button is shown. Pending offers an acknowledge button bound to
        // onClose, and every other type gets a start button bound to onStart.
        if (authType is AuthType.Pending) {
            Bit24ProNewButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                type = ButtonType.Fill(Bit24Theme.currentColorSystem().secondaryButton),
                size = ButtonSize.Medium,
                text = R.string.understood,
                textColor = Bit24Theme.currentColorSystem().textOnSecondary,
                textStyle = currentTypography().button,
                onClick = onClose,
            )
        } else {
            // Uses the primary fill with on-primary text, unlike the secondary fill of the pending
            // button.
            Bit24ProNewButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                type = ButtonType.Fill(Bit24Theme.currentColorSystem().primary),
                size = ButtonSize.Medium,
                text = R.string.start_authorizing,
                textColor = Bit24Theme.currentColorSystem().textOnPrimary,
                textStyle = currentTypography().button,
                onClick = onStart,
            )
        }
        // The extra-large spacer leaves room below the button inside the rounded background.
        Spacer(modifier = Modifier.height(currentProDimensions().spacingExtraLarge))
    }
}
