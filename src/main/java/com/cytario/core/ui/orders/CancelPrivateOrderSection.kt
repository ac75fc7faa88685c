package com.cytario.core.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import ir.myter.bit24.R

@Composable
fun cancelPrivateOrderSection(
    modifier: Modifier,
    viewState: ViewState,
    onReceiveOrderClicked: () -> Unit,
) {
    // The theme colour is converted with toArgb because the balloon builder takes an Android
    // colour int, not a Compose Color.
    val tooltipColor = Bit24Theme.currentColorSystem().bgBackground

    val builder = rememberBalloonBuilder {
        setBackgroundColor(tooltipColor.toArgb())
    }
    val d = currentProDimensions()

    // Padding comes after fillMaxWidth, so the horizontal inset is taken inside the full row
    // width, and d.itemSpacing separates the balloon anchor from the button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = d.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(d.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The balloon's tooltip and its anchor are lost (both bodies were empty); an empty balloon
        // throws when it is laid out ("The width of the balloon must bigger than zero"), so the
        // section drew nothing but a crash. It is left out until its body is found; the button stays.

        // weight(1f) lets the button take all the row width the balloon anchor leaves. A click is
        // reported only through onReceiveOrderClicked. viewState is passed through so the button
        // can show its loading look in loadingColor.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                bgColor = Bit24Theme.currentColorSystem().bgBackground,
                borderColor = Bit24Theme.currentColorSystem().outlineBrand
            ),
            text = R.string.cancelAndReturnCryptoToWallet,
            textColor = Bit24Theme.currentColorSystem().iconPrimary,
            viewState = viewState,
                textStyle = currentTypography().button2,
            loadingColor = Bit24Theme.currentColorSystem().textBrand,
            onClick = onReceiveOrderClicked
        )

    }
}
