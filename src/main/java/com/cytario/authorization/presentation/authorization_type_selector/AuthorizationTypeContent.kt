/*
 * Supplies the content lambda for an animated switch between authorization types: given a type, it
 * draws a vertically scrollable, centred column with that type's image, title, one row per
 * description resource and a full-width start button. Sizes, text styles and colours are read from
 * the current dimensions, typography and colour system at composition. The button only sends
 * OnStartClicked through onAction, so the view model decides which flow starts from its own stored
 * type, not from the type this lambda was called with.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Returns a composable with an AnimatedContentScope receiver, which is the content shape Compose's
 * AnimatedContent takes, so the caller can pass it unchanged and let the animation call it for
 * each visible type.
 */
internal fun authorizationTypeContent(
    model: AuthorizationTypeSelectorScreenUiModel,
    onAction: (AuthorizationTypeSelectorScreenUiActions) -> Unit,
): @Composable AnimatedContentScope.(AuthorizationType) -> Unit = { type ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Image, title, descriptions and button text all follow the animated type.
        Spacer(modifier = Modifier.height(currentProDimensions().imageTopSpacing))
        // Image, title and descriptions follow the animated type, so while an animation
        // runs, outgoing and incoming content each show their own type.
        renderImage(
            modifier = Modifier.size(currentProDimensions().imageSize),
            resId = type.iconRes,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().imageBottomSpacing))
        stringResourceText(
            text = type.titleRes,
            style = currentTypography().titleStyle,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().titleBottomSpacing))
        // An empty descriptionResIds list renders no rows, so the title spacer sits directly above
        // the bottom spacer and the button.
        type.descriptionResIds.forEach {
            // Arrangement.End packs the text, the gap and the bullet icon toward the end edge,
            // with the icon last. itemSpacing serves both as the row's vertical padding and as the
            // gap before the icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = currentProDimensions().itemSpacing),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                plainText(
                    text = stringResource(id = it),
                    style = currentTypography().bodyStyle,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                )
                Spacer(modifier = Modifier.width(currentProDimensions().itemSpacing))
                // Every row shows the same ball drawable, tinted with the theme's icon colour,
                // whatever the description says.
                Bit24ProIcon(
                    modifier = Modifier.size(currentProDimensions().iconSize),
                    resId = R.drawable.ball,
                    tint = Bit24Theme.currentColorSystem().iconTint,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            text = stringResource(
                id = if (type == AuthorizationType.Manual) {
                    R.string.startEvroVex
                } else {
                    R.string.startSmartAuthorization
                }
            ),
            onClick = { onAction(AuthorizationTypeSelectorScreenUiActions.OnStartClicked) }
        )
    }
}
