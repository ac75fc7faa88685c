/*
 * Shows a modal dialog that asks the user to turn off a VPN. It has a fixed title, a message
 * chosen by the caller, and two controls that close it. VpnInOnDialog puts VpnStopContent inside a
 * Compose Dialog and passes the same onDismissRequest to both. A tap outside, a back press, the
 * full-width button and the close icon therefore all end in that one callback. Nothing here hides
 * the dialog by itself, so the caller must drop it from composition when the callback fires.
 */
package com.cytario.core.presentation.vpn_is_on

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun VpnStopContent(
    content: String,
    onDismissRequest: () -> Unit
) {
    // The Box layers the column and the close icon button. Clip and background use the same
    // rounded shape with a textSpacing radius so the corners match. TopCenter places the icon
    // button, which has no alignment of its own, at the top middle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                Modifier
                    .clip(
                        RoundedCornerShape(
                            currentProDimensions().textSpacing
                        )
                    )
                    .background(
                        Bit24Theme.currentColorSystem().bgRaised,
                        shape = RoundedCornerShape(currentProDimensions().textSpacing)
                    )
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        // Arrangement.Top and Alignment.CenterHorizontally are passed by position as
        // verticalArrangement and horizontalAlignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // The tall top gap leaves room for the close icon button drawn above this column.
            Spacer(modifier = Modifier.height(currentProDimensions().spacingXXLarge))
            // A purely visual image. The error colours give it its border and tint, and it has no
            // click handler.
            Bit24ProImageWithBackground(
                imageId = R.drawable.close_icon_new,
                imageSize = currentProDimensions().imageSize,
                containerSize = currentProDimensions().spacingLarge,
                backgroundColor = Bit24Theme.currentColorSystem().iconInvertedPrimary,
                borderColor = Bit24Theme.currentColorSystem().bgErrorA,
                tint = Bit24Theme.currentColorSystem().bgErrorTonal,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
            // The title always comes from a resource. Only the body text below changes with each
            // caller.
            stringResourceText(
                text = R.string.stopVpn,
                style = currentTypography().title4,
                color = Bit24Theme.currentColorSystem().textPrimary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spacingXSmall))
            // The caller's text is shown as given. An empty string still keeps the spacers around
            // it, so the layout height barely changes.
            plainText(
                text = content,
                style = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spacingXXLarge))
            // The button fills the width and calls onDismissRequest directly, just as the icon
            // does.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.understood),
                textColor = Bit24Theme.currentColorSystem().textPrimary,
                textStyle = currentTypography().button2,
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().bgNeutralTonal),
                buttonSize = ButtonSize.Medium,
                onClick = onDismissRequest,
            )
            // The bottom gap reuses horizontalPadding, so the bottom margin matches the side
            // margins.
            Spacer(modifier = Modifier.height(currentProDimensions().horizontalPadding))
        }
        // Clickable close icon laid over the top of the content
        IconButton(
            modifier = Modifier.padding(vertical = currentProDimensions().itemSpacing),
            buttonType = IconButtonType.Icon(),
            buttonSize = IconButtonSize.Custom(
                currentProDimensions().spacingXLarge,
                currentProDimensions().iconContainerSize,
                currentProDimensions().spacingLarge
            ),
            iconRes = R.drawable.close_icon_new,
            curveType = CurveType.Full,
            bgColor = Color.Unspecified,
        ) {
            // Wrapped in a lambda, so the callback runs once for each click.
            onDismissRequest.invoke()
        }
    }
}

/**
 * The default message is resolved through stringResource when this composable is called. Callers
 * can pass any other text.
 */
@Composable
fun VpnInOnDialog(
    content: String = stringResource(R.string.iranianIpNeedForBit24),
    onDismissRequest: () -> Unit
) {
    LocalNavController.current
    // With default properties, the Dialog calls onDismissRequest on a back press or a tap outside
    // the content.
    Dialog(
        onDismissRequest = onDismissRequest,
        content = {
            VpnStopContent(
                content,
                onDismissRequest
            )
        }
    )
}
