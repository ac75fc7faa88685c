/*
 * Renders one of three bottom-sheet bodies for the spot grid bot details screen, chosen by index.
 * The values come from the current SpotGridBotsDetailsUiModel snapshot. Each user callback goes
 * back through viewModel.actionHandler as an Action. Each call to invoke() reads the model afresh,
 * so a new uiModel shows up only when a new instance is built.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.orders.core.BotsFilterSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

class SpotGridBotsDetailsContent(
    val uiModel: SpotGridBotsDetailsUiModel,
    val viewModel: SpotGridBotsDetailsViewModel,
    val index: Int,
) {
    @Composable
    fun invoke() {
        // An index of 0 shows order details and 1 shows filters. Any other value, including
        // negatives, shows the date picker.
        when (index) {
            0 -> {
                // With no selected order, proId falls back to "-" so the sheet still renders.
                // Dismissing it sends CloseOrderDetailsSheet.
                SpotOrderDetailSheet(
                    proId =
                        uiModel
                            .selectedOrderToShowDetails
                            ?.proId
                            .orPlaceholder("-"),
                    false,
                    marketName = stringResource(R.string.bots_spot_grid),
                    onRequestDismiss = viewModel.actionHandler(Action.CloseOrderDetailsSheet),
                )
            }

            1 -> {
                // Side and status come from the selected tab's filter. On OrdersHistory, for
                // example, both come from transactionsOrdersFilter. Edits are sent as
                // ValueOrdersFilterChanged, while reset and apply are separate actions.
                BotsFilterSheet(
                    selectedOrderSide =
                        when (uiModel.selectedOrdersListType) {
                            BotTabType.OpenOrders -> uiModel.inProgressOrdersFilter.selectedSide
                            BotTabType.OrdersHistory -> uiModel.transactionsOrdersFilter.selectedSide
                        },

                    selectedOrderType =
                        when (uiModel.selectedOrdersListType) {
                            BotTabType.OpenOrders -> uiModel.inProgressOrdersFilter.selectedStatus
                            BotTabType.OrdersHistory -> uiModel.transactionsOrdersFilter.selectedStatus
                        },
                    tabType = uiModel.selectedOrdersListType,
                    actionHandler = viewModel.actionHandler(Action::ValueOrdersFilterChanged),
                    onFilterReset = viewModel.actionHandler(Action.ResetOrdersFilter),
                    onShowResultsPressed = viewModel.actionHandler(Action.ApplyOrdersFilter),
                )
            }

            else -> {
                // The date always comes from transactionsOrdersFilter, whichever tab is selected.
                // Start and end date taps each send their own action.
                DateSelectionSection(
                    actionHandler = viewModel.actionHandler(Action::ValueOrdersFilterChanged),
                    selectedDate = uiModel.transactionsOrdersFilter.selectedDate,
                    0,
                    onSelectStartDate = viewModel.actionHandler(Action.SelectOrdersStartDate),
                    onSelectEndDate = viewModel.actionHandler(Action.SelectOrdersEndDate),
                )
            }
        }
    }
}
