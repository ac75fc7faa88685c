/*
 * Renders a confirmation dialog card whose header image, title, message and buttons change with
 * the WhitelistDialogType it is given. The class keeps the modifier, dialog type and two callbacks
 * from its constructor, and its invoke composable lays them out top to bottom: close icon, header
 * image, title, message, then a button row. The GoogleWarning type shows the authenticator image
 * instead of the warning badge and hides the cancel button, so only the confirm button is left.
 * The close icon and the cancel button both call onDismiss, and only the last button in the row
 * calls onConfirm.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Holds no mutable state; each recomposition reads everything it draws from the constructor
 * arguments and the current theme values.
 */
class WhitelistDialogContent(private val modifier: Modifier, private val onDismiss: () -> Unit, private val dialogType: WhitelistDialogType, private val onConfirm: () -> Unit) {

    /**
     * The invoke operator lets an instance be called like a composable function, as in
     * WhitelistDialogContent(...)(), so it must be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        val proDimensions = currentProDimensions()
        // Computed once and used in two places: to pick the header image and to leave out the
        // cancel button.
        val isGoogle2FALost = dialogType is WhitelistDialogType.GoogleWarning

        // Modifier order matters here. The outer padding spaces the card from its container, the
        // clip rounds the corners before the background is painted, and the second padding insets
        // the content inside the painted area. Painting the background before the clip would leave
        // square corners.
        Column(
            modifier = modifier
                .padding(proDimensions.padding)
                .fillMaxWidth()
                .clip(RoundedCornerShape(proDimensions.cornerRadius))
                .background(
                    Bit24Theme.currentColorSystem().cardBackground,
                    RectangleShape
                )
                .padding(proDimensions.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Its background uses the card colour, so only the icon itself shows. It calls the
            // same onDismiss as the cancel button.
            IconButton(
                modifier = Modifier.align(Alignment.Start),
                buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                buttonSize = IconButtonSize.Custom(proDimensions.spacing, proDimensions.iconButtonPadding, proDimensions.spacing),
                curveType = CurveType.Full, bgColor = Bit24Theme.currentColorSystem().cardBackground,
                onClick = onDismiss
            )

            Spacer(modifier = Modifier.height(proDimensions.spacingLarge))

            // The header is the authenticator image for GoogleWarning and a warning badge for
            // every other type.
            if (isGoogle2FALost) {
                renderImage(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(proDimensions.imageSize),
                    resId = R.drawable.ic_google_auth,
                )
            } else {
                // Clipping to CircleShape before the rectangular background turns the badge round,
                // and the padding sets the gap between the circle edge and the icon.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clip(CircleShape)
                        .background(
                            Bit24Theme.currentColorSystem().warningBackground,
                            RectangleShape
                        )
                        .padding(proDimensions.boxPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    renderImage(
                        modifier = Modifier.size(proDimensions.toastIconSize),
                        resId = R.drawable.toast_warning
                    )
                }
            }

            Spacer(modifier = Modifier.height(proDimensions.spacing))

            // The title always comes from titleRes, which every dialog type supplies.
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                resId = dialogType.titleRes,
                style = currentTypography().titleStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(proDimensions.spacingLarge))
            // Only AddressToRegular and DeleteWhitelist pass addressName as a format argument for
            // their message. Smart casting in each branch is what makes addressName readable
            // there. Every other type formats messageRes with no arguments.
            val message: String = when (dialogType) {
                is WhitelistDialogType.AddressToRegular -> {
                    stringResource(
                        dialogType.messageRes,
                        dialogType.addressName
                    )
                }

                is WhitelistDialogType.DeleteWhitelist -> {
                    stringResource(
                        dialogType.messageRes,
                        dialogType.addressName
                    )
                }

                else -> {
                    stringResource(dialogType.messageRes)
                }
            }

            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = message,
                style = currentTypography().bodyStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(proDimensions.spacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(proDimensions.buttonSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For GoogleWarning the cancel button is skipped. The confirm button's weight of
                // 1f then lets it fill the whole row. Otherwise the two buttons split the width
                // equally, with buttonSpacing between them.
                if (!isGoogle2FALost) {
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            bgColor = Bit24Theme.currentColorSystem().cardBackground,
                            borderColor = Bit24Theme.currentColorSystem().borderColor
                        ),
                        textRes = R.string.cancel,
                        textStyle = currentTypography().buttonStyle,
                        textColor = Bit24Theme.currentColorSystem().textColor,
                        onClick = onDismiss
                    )
                }
                // DeleteWhitelist uses the delete colour pair for both fill and text, while all
                // other types use the default pair. The label comes from buttonRes.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Medium,
                    type = if (dialogType is WhitelistDialogType.DeleteWhitelist) ButtonType.Fill(
                        Bit24Theme.currentColorSystem().deleteBgColor
                    ) else ButtonType.Fill(Bit24Theme.currentColorSystem().defaultBgColor),
                    textRes = dialogType.buttonRes,
                    textStyle = currentTypography().buttonStyle,
                    textColor = if (dialogType is WhitelistDialogType.DeleteWhitelist) Bit24Theme.currentColorSystem().deleteTextColor else Bit24Theme.currentColorSystem().defaultTextColor,
                    onClick = onConfirm
                )
            }
        }
    }

}
