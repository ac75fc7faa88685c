/*
 * Shows a dialog asking an unauthorized user to complete authorization, built on a card layout
 * shared with the pending, rejected and withdraw-limit dialogs. Each dialog passes its own image,
 * title, description and button text into AuthWarningCard, plus two callbacks: one for close and
 * one for the button. The title and button come as resource ids, while the description comes as an
 * already resolved String. That lets a caller supply text that does not come from resources.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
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
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Close, back press and a tap outside all end up in onDismissDialog. Only the button calls
 * onAuthorizeClicked.
 */
@Composable
fun UnAuthorizedUserWarningDialog(
    onAuthorizeClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // Default DialogProperties let both back press and a tap outside trigger onDismissRequest.
    Dialog(
        properties = DialogProperties(),
        onDismissRequest = onDismissDialog
    ) {
        DialogContent(
            onClose = onDismissDialog,
            onConfirm = onAuthorizeClicked
        )
    }
}

/**
 * The unauthorized user's card (the source form of the compiled DialogContent's case 7): close,
 * the user image, "complete authorization" and its description, then start authorizing.
 */
@Composable
private fun DialogContent(onClose: () -> Unit, onConfirm: () -> Unit) = AuthWarningCard(
    image = R.drawable.ic_user_with_check,
    title = R.string.complete_authorization,
    description = stringResource(R.string.complete_authorization_description),
    button = R.string.start_authorizing,
    onClose = onClose,
    onClick = onConfirm,
)

/**
 * The authorization and limit warnings' card: close at the start edge, the image in its circle,
 * the title and description centred, then one button; a [warning] draws the image in the warning
 * colours.
 */
@Composable
internal fun AuthWarningCard(image: Int, title: Int, description: String, button: Int, onClose: () -> Unit, onClick: () -> Unit, warning: Boolean = false) {
    // Padding comes before clip and background, so the rounded card is inset from the dialog's
    // edges. Background comes after clip, so it takes the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.horizontalPadding)
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .background(Bit24Theme.colors.dialogBackground)
    ) {
        // Aligned to Start, which is the right edge in a right-to-left layout. Its transparent
        // background leaves only the icon visible on the card.
        Bit24ProNewIconButton(
            iconRes = R.drawable.close_icon_new,
            type = IconButtonType.Icon(),
            curve = CurveType.Full,
            size = IconButtonSize.Medium,
            backgroundColor = Color.Transparent,
            modifier = Modifier.padding(dimens.horizontalPadding).align(Alignment.Start),
            onClick = onClose
        )
        // The warning flag switches background, tint and border together, so a card never mixes
        // info and warning colours.
        Bit24ProImageWithBackground(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            icon = image,
            size = dimens.imageSize,
            iconSize = dimens.iconSize,
            backgroundColor = if (warning) Bit24Theme.colors.warningIconBackground else Bit24Theme.colors.infoBackground,
            iconTint = if (warning) Bit24Theme.colors.warningIconTint else Bit24Theme.colors.infoIcon,
            borderColor = if (warning) Bit24Theme.colors.warningIconBorder else Bit24Theme.colors.infoBorder,
        )
        // The gap under the image reuses the cornerRadius dimension.
        Spacer(Modifier.height(dimens.cornerRadius))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding),
            textRes = title,
            style = typography.title,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimens.textSpacing))
        // Uses the resolved text as given: an empty string is shown as an empty line, not
        // replaced.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding),
            text = description,
            style = typography.body,
            color = Bit24Theme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimens.sectionSpacing))
        // Centred rather than full width, and always filled with the primary colour, whether
        // warning is set or not.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textRes = button,
            type = ButtonType.Fill(Bit24Theme.colors.primary),
            size = ButtonSize.Medium,
            textStyle = typography.button,
            onClick = onClick,
        )
        Spacer(Modifier.height(dimens.bottomSpacing))
    }
}
