/*
 * Turns a plain value callback into a typed create-form action: the actionType fixed at
 * construction picks the action that wraps each value, and that action is then passed to callback.
 * Because the class is itself an (Any?) -> Unit, an instance fits any input that expects that
 * function type.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.services.bot.domain.entity.bots.BotLimitType

// Wraps the changed value into the UI action selected by actionType and forwards it.
class InfinityGridActionDispatcher(
    private val actionType: Int,
    private val callback: (CreateInfinityGridBotUiAction) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Each cast is unchecked, so a null or wrongly typed value throws and callback never runs.
        // Type 2 needs a BotLimitType, type 5 needs a Float, and every other type, including any
        // actionType outside 0 to 5, needs a String.
        val action = when (actionType) {
            0 -> {
                CreateInfinityGridBotUiAction.ChangeEntryAmountLimit(value as String)
            }

            1 -> {
                CreateInfinityGridBotUiAction.ChangeLossLimitValue(value as String)
            }

            2 -> {
                CreateInfinityGridBotUiAction.ChangeProfitAndLossLimitType(value as BotLimitType)
            }

            3 -> {
                CreateInfinityGridBotUiAction.ChangeEachGridProfit(value as String)
            }

            4 -> {
                CreateInfinityGridBotUiAction.ChangeMinAmountLimit(value as String)
            }

            5 -> {
                CreateInfinityGridBotUiAction.ChangeInvestmentPercentage(value as Float)
            }

            else -> {
                CreateInfinityGridBotUiAction.ChangeInvestmentAmountString(value as String)
            }

        }
        callback.invoke(action)
    }
}
