/*
 * Renders a rounded card on a raised background that shows an error-styled close-icon badge, a
 * title and a body string resource, and one button. VpnIsOnDialogScreen reads the navigation
 * controller from LocalNavController and gives VpnIsOnDialog a callback that pops the back stack.
 * VpnIsOnDialog passes that one callback to both the button and the icon button, so either of them
 * leaves this destination the same way. The dialog keeps no state of its own: everything it draws
 * comes from string resources, drawables and theme values.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.dialog.vpn_is_on

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Stateless and driven only by onClick. The icon button is the Box's last child, so it is drawn
 * above the column and takes touches wherever the two overlap.
 */
@Composable
fun VpnIsOnDialog(onClick: () -> Unit) {
    // clip and background use the same RoundedCornerShape radius (textSpacing), so children are
    // cut at exactly the corners the background paints.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().textSpacing))
            .background(
                color = Bit24Theme.currentColorSystem().bgRaised,
                shape = RoundedCornerShape(currentProDimensions().textSpacing)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The top gap reuses the imageSize dimension as a height rather than a spacing token.
            Spacer(modifier = Modifier.height(currentProDimensions().imageSize))

            // The close glyph is tinted iconInvertedPrimary and drawn at imageSize inside a
            // container of spacingLarge, filled with bgErrorA and outlined in bgErrorTonal.
            Bit24ProImageWithBackground(
                tint = Bit24Theme.currentColorSystem().iconInvertedPrimary,
                image = R.drawable.close_icon_new,
                imageSize = currentProDimensions().imageSize,
                containerSize = currentProDimensions().spacingLarge,
                backgroundColor = Bit24Theme.currentColorSystem().bgErrorA,
                borderColor = Bit24Theme.currentColorSystem().bgErrorTonal
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))

            stringResourceText(
                text = R.string.stopVpn,
                typography = currentTypography().title4,
                color = Bit24Theme.currentColorSystem().textPrimary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spacingXSmall))

            stringResourceText(
                text = R.string.iranianIpNeedForBit24,
                typography = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spacingXXLarge))
            // The button calls the caller's onClick directly, with no wrapping, so tapping it is
            // the same as tapping the corner icon.
            Bit24ProNewButton(
                text = stringResource(R.string.understood),
                size = ButtonSize.Medium,
                type = ButtonType.Fill(
                    Bit24Theme.currentColorSystem().bgBrandPrimaryA
                ),
                horizontalPadding = currentProDimensions().horizontalPadding,
                textStyle = currentTypography().button2,
                textColor = Bit24Theme.currentColorSystem().textInvertedPrimary,
                onClick = onClick
            )

            Spacer(modifier = Modifier.height(currentProDimensions().largeIconSize))

        }

        // IconButtonSize.Custom takes three dimension values. The transparent background leaves
        // only the glyph visible, and it fires the same onClick as the button.
        Bit24ProNewIconButton(
            modifier = Modifier.padding(currentProDimensions().itemSpacing),
            type = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                currentProDimensions().spacingXLarge,
                currentProDimensions().iconContainerSize,
                currentProDimensions().spacingLarge
            ),
            curve = CurveType.Full,
            backgroundColor = Color.Transparent,
            onClick = onClick
        )
    }
}

@Composable
fun VpnIsOnDialogScreen() {
    // Mended: the controller was read from LocalNavResumedState (the entry's resumed flag, a Boolean,
    // so the cast always failed); the NavHost supplies it through LocalNavController.
    val currentNavController = LocalNavController.current
    // remember is keyed on the controller, so the lambda is rebuilt only when a different
    // controller instance appears. Otherwise onClick stays the same object across recompositions.
    // popBackStack's Boolean result, which is false when nothing can be popped, is ignored.
    VpnIsOnDialog(remember<() -> Unit>(currentNavController) {
        { currentNavController.popBackStack() }
    })
}
