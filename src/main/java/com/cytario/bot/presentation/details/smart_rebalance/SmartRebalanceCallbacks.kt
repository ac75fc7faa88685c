/*
 * Packs several view-model callbacks into one function object and picks the behaviour from the
 * integer actionType fixed at construction. Each branch casts the untyped input to the type its
 * caller passes, so a wrong type throws ClassCastException. Being an (Any?) -> Any?, the object
 * can be cast to narrower function types at call sites.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import ir.myter.bit24.R
import kotlinx.coroutines.launch

// Shared callback whose behaviour is chosen by actionType
class SmartRebalanceCallbacks(
    private val viewModel: SmartRebalanceBotsDetailsViewModel,
    private val actionType: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (actionType) {
            0 -> {
                input as DataResult.Success<*>
                // The state reset runs in a coroutine launched on viewModelScope, and the message
                // is returned without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.orchestrator.reduceState { model ->
                        model as SmartRebalanceBotsDetailsUiModel
                        model.copy(
                            actionIsRunning = false,
                            bot = null,
                            itemDetailsData = null
                        )
                    }

                }
                // The message carries the resource id as text; LooseStateCollector shows it as
                // the localized string.
                return LooseState.ShowMessage(
                    false,
                    message = R.string.bots_deactivated_successfully.toString()
                )
            }

            1 -> {
                val range = input as SelectedRange
                viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.DismissDateSelectorSheet)
                viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.OnDateSelected(range))

            }

            2 -> {
                input as BotEditSuccessType
                viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.DismissEditSheet(true))

            }

            3 -> {
                input as Boolean
                viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.DismissFinishBotDialog)
            }

            else -> {
                input as DataResult.Success<*>
                viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.LoadMore)
            }
        }
        // Every branch except 0 returns Unit, so instances can serve where a Unit-returning
        // callback is expected.
        return Unit
    }
}
