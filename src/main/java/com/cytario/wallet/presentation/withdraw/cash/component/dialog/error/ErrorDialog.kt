/*
 * Draws a rounded error dialog with an icon, a centred message, a full-width confirm button and a
 * corner close button, and both buttons call the same callback. ErrorDialogWithBack supplies that
 * callback by popping the navigation back stack, so dismissing the dialog also leaves the screen
 * it sits on.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.dialog.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.plainText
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
fun ErrorDialog(
    errorMessage: String,
    onClick: () -> Unit,
) {
    // The same rounded shape both clips the content and paints the background, so the content and
    // the fill stay inside the corners. The Box stacks its children, so later ones draw on top of
    // earlier ones.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().dialogCornerRadius))
            .background(
                color = Bit24Theme.currentColorSystem().dialogBackground,
                shape = RoundedCornerShape(currentProDimensions().dialogCornerRadius)
            ),
        contentAlignment = Alignment.Companion.b
    ) {
        // The Column fills the Box width and has horizontal padding only. All vertical spacing
        // comes from the explicit Spacers below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().dialogHorizontalPadding),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.Companion.o,
        ) {
            // The top gap equals the icon size, so the space above the icon is as tall as the icon
            // itself.
            Spacer(Modifier.height(currentProDimensions().errorImageSize))
            // The close icon drawable serves twice: here as the error image, and again for the
            // close button.
            Bit24ProImageWithBackground(
                image = R.drawable.close_icon_new,
                size = currentProDimensions().errorImageSize,
                padding = currentProDimensions().smallPadding,
                contentColor = Bit24Theme.currentColorSystem().errorIconTint,
                backgroundColor = Bit24Theme.currentColorSystem().errorIconBackground,
                borderColor = Bit24Theme.currentColorSystem().errorIconBorder,
            )
            Spacer(Modifier.height(currentProDimensions().smallPadding))
            // errorMessage is shown exactly as passed in, with no string-resource lookup.
            plainText(
                text = errorMessage,
                style = currentTypography().body,
                color = Bit24Theme.currentColorSystem().primaryText,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(currentProDimensions().mediumPadding))
            // The confirm button and the close icon share onClick, so either one triggers the same
            // action.
            ProNewButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.understood),
                size = ButtonSize.Medium,
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().primaryButtonBackground),
                textStyle = currentTypography().button,
                textColor = Bit24Theme.currentColorSystem().primaryButtonContent,
                onClick = onClick,
            )
            // The bottom gap uses the large padding, so there is more space below the button than
            // between the message and the button.
            Spacer(Modifier.height(currentProDimensions().largePadding))
        }
        // Close button drawn over the dialog content
        IconButton(
            modifier = Modifier
                .padding(currentProDimensions().closeButtonPadding),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                containerSize = currentProDimensions().iconButtonContainerSize,
                iconSize = currentProDimensions().closeIconSize,
                paddingSize = currentProDimensions().smallPadding,
            ),
            buttonType = IconButtonType.Icon(),
            onClick = onClick,
            shape = CurveType.Full,
            contentColor = Color.g,
        )
    }
}

/**
 * This wrapper dismisses by navigating back instead of taking a caller's callback.
 */
@Composable
fun ErrorDialogWithBack(
    message: String,
) {
    val navigator = LocalNavResumedState.current
    // remember keyed on navigator keeps the same function reference across recompositions and
    // creates a new one only when the navigator changes, so ErrorDialog receives a stable onClick.
    val popBackStack: () -> Unit = remember(navigator) { navigator::popBackStack }
    ErrorDialog(message, popBackStack)
}
