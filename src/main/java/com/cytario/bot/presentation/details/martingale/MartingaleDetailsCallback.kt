/*
 * Routes one untyped callback to one of six behaviours picked by index: indices 0 to 4 cast target
 * to MartingaleDetailsViewModel and send it UI actions, while any other index treats target as
 * MartingaleDetailsUiModel and returns a new state. Only indices 0 and 1 read p1. A target or
 * argument of the wrong type fails at the cast.
 */
package com.cytario.bot.presentation.details.martingale

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import ir.myter.bit24.R

// Shared callback; index selects which handler runs against target
class MartingaleDetailsCallback(val target: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(index) {
            0 -> {
                val viewModel = target as MartingaleDetailsViewModel
                val successType = p1 as BotEditSuccessType
                // The sheet is dismissed as a success before the edit result is passed on, and
                // both actions go through reduceState in this order.
                viewModel.reduceState(MartingaleDetailsUiAction.DismissEditSheet(isSuccess = true))
                viewModel.reduceState(MartingaleDetailsUiAction.OnBotEdited(successType))
                Unit
            }

            1 -> {
                val viewModel = target as MartingaleDetailsViewModel
                // A null range is allowed and is passed on unchanged to OnDateSelected.
                val selectedRange = p1 as SelectedRange?
                viewModel.reduceState(MartingaleDetailsUiAction.DismissDateSelectorSheet)
                viewModel.reduceState(MartingaleDetailsUiAction.OnDateSelected(selectedRange))
                Unit
            }

            2 -> {
                val viewModel = target as MartingaleDetailsViewModel
                viewModel.reduceState(MartingaleDetailsUiAction.OnDismissEndMartingaleDialog)
                Unit
            }

            3 -> {
                val viewModel = target as MartingaleDetailsViewModel
                viewModel.reduceState(MartingaleDetailsUiAction.CallOrdersApi)
                Unit
            }

            4 -> {
                val viewModel = target as MartingaleDetailsViewModel
                viewModel.reduceState(MartingaleDetailsUiAction.OnRefresh)
                // Indices 0 to 3 return Unit, but this branch requests a refresh and then returns
                // a non-error message to the caller.
                LooseState.ShowMessage(
                    isError = false,
                    message = R.string.bots_deactivated_successfully.toString()
                )
            }

            else -> {
                val uiModel = target as MartingaleDetailsUiModel
                val selectedTab = uiModel.selectedListType
                // Marks the selected tab's list as failed and no longer loading. With OpenOrders
                // this also sets openOrdersCount to 0, while OrdersHistory ignores the count.
                val pagingStateUpdated = uiModel.currentOrdersPagingState.copy(isLoading = false, isError = true)
                val ordersCount = 0
                StickyState.Success(uiModel.withSelectedTab(pagingStateUpdated, selectedTab, ordersCount))
            }
        }
    }
}
