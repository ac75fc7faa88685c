/*
 * Renders one of three bottom sheets for the infinity grid bot details screen, picked by kind,
 * from a read-only InfinityGridBotsDetailsUiModel. Nothing changes state here: every button or
 * selection becomes a DetailsAction sent to viewModel.onAction, so the view model decides which
 * sheet shows next and updates the ui model.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.orders.core.BotsFilterSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Bottom sheet contents of the infinity grid bot details screen;
 * [kind] selects the order detail sheet (0), the filter sheet (1) or the date range section (other).
 */
class InfinityGridBotsDetailsSheets(
    val uiModel: InfinityGridBotsDetailsUiModel,
    val viewModel: InfinityGridBotsDetailsViewModel,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 shows the order detail sheet. When no order is selected, the null id goes
                // to orPlaceholder with "-". The market label is always the spot grid string, with
                // isMargin false.
                SpotOrderDetailSheet(
                orderId = uiModel.selectedOrderToShowDetails?.orderId.orPlaceholder("-"),
                market = stringResource(R.string.bots_spot_grid),
                isMargin = false,
                onClose = { viewModel.onAction(DetailsAction.CloseOrderDetailSheet) }
                )
            }

            1 -> {
                val selectedTab = uiModel.selectedOrdersListType
                val historyFilter = uiModel.transactionsOrdersFilter
                val progressFilter = uiModel.inProgressOrdersFilter

                // Kind 1 shows the filter sheet. Side and status come from the in-progress filter
                // on the OpenOrders tab and from the transactions filter on the OrdersHistory tab.
                // onApply drops its third argument and sends only side and status.
                BotsFilterSheet(
                selectedSide = when (selectedTab) {
                    BotTabType.OpenOrders -> progressFilter.selectedSide
                    BotTabType.OrdersHistory -> historyFilter.selectedSide
                },
                selectedStatus = when (selectedTab) {
                    BotTabType.OpenOrders -> progressFilter.selectedStatus
                    BotTabType.OrdersHistory -> historyFilter.selectedStatus
                },
                selectedTab = selectedTab,
                onApply = { side, status, _ ->
                    viewModel.onAction(DetailsAction.ApplyFilter(side, status))
                },
                onSelectDate = {
                    viewModel.onAction(DetailsAction.ShowDateRangePicker)
                },
                onDismiss = {
                    viewModel.onAction(DetailsAction.DismissBottomSheets)
                }
                )
            }

            else -> {
                // Any other kind shows the date range section. It always reads the transactions
                // filter's date, even on the open orders tab. Submit and dismiss both just close
                // the sheets, because each range change has already been sent through
                // OnDateChange.
                DateSelectionSection(
                    onDateChange = { range ->
                        viewModel.onAction(DetailsAction.OnDateChange(range))
                    },
                    selectedDate = uiModel.transactionsOrdersFilter.selectedDate,
                    0,
                    onSubmit = {
                        viewModel.onAction(DetailsAction.DismissBottomSheets)
                    },
                    onDismiss = {
                        viewModel.onAction(DetailsAction.DismissBottomSheets)
                    }
                )
            }
        }
    }
}
