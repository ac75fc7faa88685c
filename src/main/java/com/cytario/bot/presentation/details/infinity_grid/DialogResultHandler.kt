/*
 * Routes a dialog or sheet result into the details view model, with the branch chosen by the kind
 * fixed at construction. Each branch casts the result to the type it expects, so a result of
 * another type throws, and then sends one or two actions. Only the fallback branch returns a
 * message state; kinds 0 to 3 return Unit.
 */
package com.cytario.bot.presentation.details.infinity_grid

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import ir.myter.bit24.R

class DialogResultHandler(
    private val viewModel: InfinityGridBotsDetailsViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                result as Boolean
                viewModel.onAction(InfinityGridBotsDetailsUiAction.DismissFinishBotDialog)
            }
            1 -> {
                result as SelectedRange?
                viewModel.onAction(InfinityGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet)
                viewModel.onAction(InfinityGridBotsDetailsUiAction.OnDateSelected(result))
            }
            2 -> {
                result as BotEditSuccessType
                viewModel.onAction(InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(true))
            }
            3 -> {
                result as DataResult.Success<*>
                viewModel.onAction(InfinityGridBotsDetailsUiAction.LoadMore)
            }
            else -> {
                // Any kind other than 0 to 3 lands here: the bot is refreshed, then a success
                // message is returned.
                result as DataResult.Success<*>
                viewModel.uiState().uiModel?.copy(finishBotDialogData = null)
                viewModel.onAction(InfinityGridBotsDetailsUiAction.OnRefresh)
                return LooseState.ShowMessage(isError = false, message = R.string.bots_deactivated_successfully.toString())
            }
        }
        return Unit
    }
}
