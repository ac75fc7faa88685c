/*
 * Serves several view-model events with one callback class, where index picks the branch. Each
 * branch casts its argument to the type it expects, so a call site paired with the wrong index
 * throws ClassCastException. Most branches send one or two actions to reduceState and return Unit.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.lifecycle.viewModelScope

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType

import ir.myter.bit24.R

import kotlinx.coroutines.BuildersKt

import kotlin.jvm.functions.Function1

class SpotGridBotDetailsActionHandler(
    val viewModel: SpotGridBotsDetailsViewModel,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {

        // The edit sheet's success callback uses index 1, and the finish-dialog dismiss uses index
        // 3. Any index outside 0 to 3 takes the load-more branch.
        when (index) {
            0 -> {
                p1 as DataResult.Success<*>
                BuildersKt.c(
                    viewModel.viewModelScope,
                    null,
                    null,
                    `SpotGridBotsDetailsViewModel$reduceState$6$1`(viewModel, null),
                    3,
                )
                // This is the only branch that returns something other than Unit: a ShowMessage
                // marked as not an error.
                return LooseState.ShowMessage<Any>(
                    isError = false,
                    text = R.string.bots_deactivated_successfully.toString(),
                )
            }

            1 -> {
                p1 as BotEditSuccessType
                val uiAction = SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(showMsg = true)
                viewModel.reduceState(uiAction = uiAction)
            }

            2 -> {
                val it = p1 as SelectedRange
                // The date sheet is dismissed before the selected range is applied, so reduceState
                // receives the two actions in that order.
                val uiAction = SpotGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet

                viewModel.reduceState(uiAction = uiAction)
                viewModel.reduceState(uiAction = SpotGridBotsDetailsUiAction.OnDateSelected(range = it))
            }

            3 -> {
                p1 as Boolean
                // The Boolean from the dialog is checked by the cast but not used, and every value
                // leads to the same dismiss.
                val uiAction = SpotGridBotsDetailsUiAction.DismissFinishBotDialog
                viewModel.reduceState(uiAction = uiAction)
            }

            else -> {
                p1 as DataResult.Success<*>
                val uiAction = SpotGridBotsDetailsUiAction.LoadMore
                viewModel.reduceState(uiAction = uiAction)
            }
        }
        return Unit
    }
}
