/*
 * Builds a ShowFinishBotDialog action whose orderSubtitle comes from the bot's getSubtitle for its
 * own bot type, then passes that action to onFinishRequested.
 */
package com.cytario.bot.presentation.details.spot_grid

import android.content.res.Resources

import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class FinishBotRequest(
    val onFinishRequested: Function1<SpotGridBotsDetailsUiAction.ShowFinishBotDialog, Unit>,
    val bot: SpotGridBot,
    val resources: Resources?,
) : Function0<Unit> {
    override fun invoke() {
        // resources must be non-null when this runs, because the !! throws a NullPointerException
        // otherwise.
        val subtitle = bot.getSubtitle(resources!!, bot.botType)

        val uiAction = SpotGridBotsDetailsUiAction.ShowFinishBotDialog(
            orderSubtitle = subtitle,
        )

        onFinishRequested(uiAction)
    }
}
