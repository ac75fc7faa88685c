/*
 * Renders the full-width confirm button of the margin trade screen from a MarginTradeUiModel,
 * picking its color and label from login state and the selected switcher side. Every tap sends the
 * same ConfirmButtonClicked action, so whether it means login, buy or sell is decided by whoever
 * handles the action.
 */
package com.cytario.margin.presentation.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.margin.presentation.MarginTradeUiAction
import com.cytario.margin.presentation.MarginTradeUiModel
import ir.myter.bit24.R

@Composable
fun MarginTradeButton(
    model: MarginTradeUiModel,
    sendAction: (UiAction) -> Unit
) {
    val tabSide = model.tradeTypeSwitcherSide
    val isLoggedIn = model.isLoggedIn
    // Animating the side color makes a side switch fade between sellColor for Left and buyColor
    // for Right instead of jumping. The animation is computed even while logged out, where the
    // value goes unused.
    val animatedButtonSelectedColor by animateColorAsState(
        targetValue = when (tabSide) {
            TextSwitcherSide.Left -> Bit24Theme.currentColorSystem.sellColor
            TextSwitcherSide.Right -> Bit24Theme.currentColorSystem.buyColor
        }, label = "buttonAnimatedBackgroundColor"
    )
    // When logged out, the login color replaces the side color.
    val backgroundColor = when {
        isLoggedIn.not() -> Bit24Theme.currentColorSystem.loginButtonColor
        else -> animatedButtonSelectedColor
    }
    // The label is picked in priority order: logged out wins, then Left gives the sell label, and
    // any other side gives the buy label. For example, a logged-in user on Left with baseCoinName
    // "BTC" gets sellCoin formatted with "BTC".
    val text = when {
        isLoggedIn.not() -> stringResource(R.string.loginOrRegister)
        tabSide == TextSwitcherSide.Left -> stringResource(
            R.string.sellCoin,
            model.baseCoinName
        )
        else -> stringResource(R.string.buyCoin, model.baseCoinName )
    }
    ProNewButton(
        onClick = {
            sendAction(MarginTradeUiAction.ConfirmButtonClicked)
        },
        type = ButtonType.Fill(backgroundColor),
        size = ButtonSize.Medium,
        modifier = Modifier.fillMaxWidth(),
        state = model.confirmBtnState,
        typography = currentTypography.button,
        color = Bit24Theme.currentColorSystem.buttonTextColor,
        text = text
    )
}
