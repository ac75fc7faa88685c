/*
 * Turns a value handed to a callback into a UI action or a new screen state, and the `kind` given
 * at construction picks which. Kinds 0 and 1 expect a `BotType` and return `Unit`. Any other kind
 * builds a sticky success state from the view model's current state.
 */
package com.cytario.bot.presentation.main

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

class BotsMainActionHandler(
    private val viewModel: BotsMainViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A value of the wrong runtime type makes the cast in its branch throw
        // `ClassCastException`.
        return when (kind) {
            0 -> {
                val strategy = value as BotType
                viewModel.handleAction(BotsMainUiAction.StrategySelected(strategy))
                Unit
            }

            1 -> {
                val model = value as BotType
                viewModel.handleAction(BotsMainUiAction.ShowMoreBottomSheet(model))
                Unit
            }

            else -> {
                value as DataResult.Success<*>
                val state = viewModel.currentState()
                // Only `activeBots` is replaced, and the rest of the UI model is kept. If the
                // current `uiModel` is null, the result carries a null `uiModel`.
                StickyState.Success(
                    uiModel = state.uiModel?.copy(
                        activeBots = value.data as ActiveBots,
                    ),
                )
            }
        }
    }
}
