/*
 * Turns one untyped value callback into a typed spot-grid action and passes it to onAction. The
 * actionKind fixed at construction picks both the action and the type the value is cast to.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.services.bot.domain.entity.bots.BotLimitType

internal class CreateSpotGridActionMapper(
    private val actionKind: Int,
    private val onAction: (CreateSpotGridBotUiAction) -> Unit,
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 to 7 each map to one action. Any other kind, negative ones included, becomes a
        // limit-type change, so the value must then be a BotLimitType or the cast throws.
        when (actionKind) {
            0 -> onAction(CreateSpotGridBotUiAction.ChangeMinAmountLimit(value as String))
            1 -> onAction(CreateSpotGridBotUiAction.ChangeMaxAmountLimit(value as String))
            2 -> onAction(CreateSpotGridBotUiAction.ChangeGridCount(value as String))
            // Only kind 3 casts to Float; a String passed here throws ClassCastException.
            3 -> onAction(CreateSpotGridBotUiAction.ChangeInvestmentPercentage(value as Float))
            4 -> onAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString(value as String))
            5 -> onAction(CreateSpotGridBotUiAction.ChangeEntryAmountLimit(value as String))
            6 -> onAction(CreateSpotGridBotUiAction.ChangeProfitLimitValue(value as String))
            7 -> onAction(CreateSpotGridBotUiAction.ChangeLossLimitValue(value as String))
            else -> onAction(CreateSpotGridBotUiAction.ChangeProfitAndLossLimitType(value as BotLimitType))
        }
    }
}
