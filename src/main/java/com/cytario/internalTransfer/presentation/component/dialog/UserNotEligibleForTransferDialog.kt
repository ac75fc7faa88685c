/*
 * Shows a full-width, rounded dialog card saying the user can't make an internal transfer. Its
 * title and description come from an EligiblePopup, and its one button closes it. The private
 * composable only draws the card and calls whatever dismiss callback it is given. The public
 * wrapper reads the nav controller from LocalNavController and passes a callback that pops the
 * back stack, so closing the dialog means navigating back from its destination.
 */
package com.cytario.internalTransfer.presentation.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.internalTransfer.domain.entity.EligiblePopup
import ir.myter.bit24.R

@Composable
private fun UserNotEligibleForTransferDialog(
    notEligibleInfo: EligiblePopup,
    onDismissRequest: () -> Unit
) {
    // Clip and background use the same rounded shape: clip keeps children inside the corners, and
    // background paints that shape. Padding comes after background in the chain, so the horizontal
    // padding sits inside the painted card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(currentProDimensions().cornerRadius))
            .background(
                color = Bit24Theme.currentColorSystem().dialogBackground,
                shape = RoundedCornerShape(currentProDimensions().cornerRadius)
            )
            .padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap reuses the iconSize token as a height, so the space above the icon changes
        // whenever the icon size token does.
        Spacer(modifier = Modifier.height(currentProDimensions().iconSize))
        Bit24ProImageWithBackground(
            imageId = R.drawable.user_not_verified_1,
            imageSize = currentProDimensions().iconSize,
            backgroundSize = currentProDimensions().iconBackgroundSize,
            backgroundColor = Bit24Theme.currentColorSystem().iconBackground,
            contentColor = Bit24Theme.currentColorSystem().primary,
            borderColor = Bit24Theme.currentColorSystem().iconBorder
        )
        Spacer(modifier = Modifier.height(currentProDimensions().iconBackgroundSize))
        // A null title becomes empty text instead of removing the element, so the text and the
        // spacers around it are still composed.
        Bit24ProText(
            text = notEligibleInfo.title ?: "",
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().titleSpacing))
        // The description follows the same rule as the title: null is shown as empty text.
        Bit24ProText(
            text = notEligibleInfo.description ?: "",
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().buttonTopSpacing))
        // The button's onClick is the only place in this file that calls onDismissRequest; the
        // card itself has no click or outside-tap handling here.
        Bit24ProNewButton(
            text = stringResource(R.string.understood),
            textStyle = currentTypography().button,
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().primary),
            buttonSize = ButtonSize.Large,
            textColor = Bit24Theme.currentColorSystem().textOnPrimary,
            onClick = onDismissRequest
        )
        Spacer(modifier = Modifier.height(currentProDimensions().bottomSpacing))
    }
}

/**
 * This is the public entry point; it builds the private dialog with a back-stack pop as the
 * dismiss action.
 */
@Composable
fun UserNotEligibleForTransferDialogWithNavigation(notEligiblePopup: EligiblePopup
) {
    // Mended: the controller was read from LocalNavResumedState (the entry's resumed flag, a Boolean,
    // so the cast always failed); the NavHost supplies it through LocalNavController.
    val navController = LocalNavController.current
    // Keying remember on navController rebuilds the lambda only when a different controller
    // instance is supplied, so recompositions pass the same callback object.
    val navCallback: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }
    UserNotEligibleForTransferDialog(
        notEligibleInfo = notEligiblePopup,
        onDismissRequest = navCallback
    )
}
