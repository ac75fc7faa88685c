/*
 * Renders the sell/buy switch of the spot trade screen by giving StyledTextSwitcher fixed sell and
 * buy labels and a tint for the active side. The chosen side belongs to the caller.
 */
package com.cytario.spot_trade.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.StyledTextSwitcher
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun SpotTradeSideSelector(
    modifier: Modifier = Modifier ,
    side: TextSwitcherSide ,
    onSelectedSide : (TextSwitcherSide) -> Unit
) {

    // Sell side is highlighted with the negative color, buy side with the positive one
    val colorSelected = when (side) {
        // Left is the side that carries the sell label below, so the two branches must stay in
        // step with leftText and rightText.
        TextSwitcherSide.Left -> Bit24Theme.currentColorSystem().negative
        TextSwitcherSide.Right -> Bit24Theme.currentColorSystem().positive
    }

    // Nothing is remembered here. The shown side and its color change only when the caller
    // recomposes with a new side, usually after reacting to onSelectedSide.
    StyledTextSwitcher(
        modifier = modifier ,
        leftText = R.string.sell ,
        rightText = R.string.buy ,
        side = side ,
        activeColor = colorSelected ,
        onSideClicked = onSelectedSide
    )
}
