/*
 * Shows a prompt for signed-out users: a centered message asking them to log in to see their order
 * history, then a small outline button to log in or register. The column stacks its children from
 * the top. Its only behavior is forwarding the button click to onLoginClicked.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun SpotTradeNotLoggedInView(
    modifier: Modifier = Modifier,
    onLoginClicked: () -> Unit
) {
    // The caller's modifier is applied first; the column then fills the width on the theme
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth together with TextAlign.Center centers the message between the horizontal
        // paddings, even though the column aligns its children to the start.
        Bit24ProText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            text = R.string.loginToSeeYourOrdersHistory,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textPrimary,
            textAlign = TextAlign.Center
        )
        // The icon-size dimension is reused as the vertical gap between the message and the
        // button.
        Spacer(modifier = Modifier.height(currentProDimensions.iconSize))
        // align overrides the column's Alignment.Start for this child only, so the button sits
        // centered at its own width.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            size = ButtonSize.Small,
            type = ButtonType.Outline(Bit24Theme.currentColorSystem.background, Bit24Theme.currentColorSystem.border),
            text = R.string.loginOrRegister,
            onClick = onLoginClicked
        )
    }
}
