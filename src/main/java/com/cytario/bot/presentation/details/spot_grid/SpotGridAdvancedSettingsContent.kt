/*
 * Builds the advanced-settings block of a spot grid bot's detail list as a lambda run inside a
 * lazy list item. It shows the bot's state, profit, take-profit and stop-loss texts, turns the
 * edit tap straight into an action, and sends the finish tap through an alert whose callback
 * raises the finish action, followed by a section spacer.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.cytario.bot.presentation.details.spot_grid.view.BotDetailAdvancedSettings
import com.cytario.core.ui.theme.dimens
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

/**
 * The returned lambda reads resources from LocalContext while composing, because a
 * CompositionLocal cannot be read inside the click callbacks that later hand it to the alert.
 */
fun SpotGridAdvancedSettingsContent(
    uiModel: SpotGridBotsDetailsUiModel,
    bot: SpotGridBot,
    onAction: (SpotGridBotsDetailsUiAction) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val resources = LocalContext.current.resources
    BotDetailAdvancedSettings(
        activeState = bot.activeState,
        profit = uiModel.profit,
        takeProfitText = uiModel.takeProfitText,
        stopLossText = uiModel.stopLossText,
        onEditAdvancedClick = {
            onAction(SpotGridBotsDetailsUiAction.OnAdvancedSettingsClicked)
        },
        onFinishBotClick = {
            Alerter.showFinishBotAlert(
                currency = "${bot.baseCoinSymbol}-${bot.quoteCoinSymbol}",
                resources = resources
            ) {
                // The finish action is raised only from the alert callback, never straight from
                // the tap, and carries the bot's uuid; for base BTC and quote USDT the alert
                // receives "BTC-USDT".
                onAction(SpotGridBotsDetailsUiAction.OnFinishBotClicked(bot.uuid))
            }
        }
    )
    Spacer(Modifier.height(dimens.sectionSpacing))
}
