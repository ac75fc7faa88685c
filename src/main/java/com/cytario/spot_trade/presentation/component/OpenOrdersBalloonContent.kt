/*
 * Draws a full-width strip holding an orders icon button and an open-orders label, for use as the
 * content of a Balloon window. On first composition it hands the window it was given to onDismiss
 * once, so the caller decides what to do with it. Taps on the icon go to onOpenOrdersClick. The
 * caller's modifier comes first in the chain, so any size or offset it sets applies before the
 * strip's own width, background and padding.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

class OpenOrdersBalloonContent(
    private val onDismiss: (BalloonWindow) -> Unit,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val onOpenOrdersClick: () -> Unit,
    private val shadowColor: Color,
) {
    /**
     * Because this is an operator taking one BalloonWindow, an instance can be called like a
     * function of that window.
     */
    @Composable
    operator fun invoke(window: BalloonWindow) {
        // Keyed on Unit, this runs once when the content enters composition and not on
        // recomposition. It runs again only if the content leaves composition and comes back.
        LaunchedEffect(Unit) { onDismiss(window) }
        // The background is drawn before padding in the chain, so it also covers the padded
        // margins and fills the whole width.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .drawBehind { drawRect(backgroundColor) }
                .padding(horizontal = currentProDimensions().horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this icon is clickable; the label beside it has no click handler.
            IconButton(
                type = IconButtonType.Icon(),
                iconId = R.drawable.orders_history,
                onClick = onOpenOrdersClick,
                buttonSize = IconButtonSize.Small,
                curveType = CurveType.Full
            )
            // shadowColor is painted behind this Column only, so it covers just the label and the
            // spacer under it, not the whole strip.
            Column(
                modifier = Modifier.drawBehind { drawRect(shadowColor) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                stringResourceText(
                    textRes = R.string.openOrders,
                    style = currentTypography().button2,
                    textColor = Bit24Theme.currentColorSystem().textPrimary
                )
                // Adds topSpacing below the label, which also extends the shadowColor area
                // downward by that amount.
                Spacer(modifier = Modifier.height(currentProDimensions().topSpacing))
            }
        }


    }
}
