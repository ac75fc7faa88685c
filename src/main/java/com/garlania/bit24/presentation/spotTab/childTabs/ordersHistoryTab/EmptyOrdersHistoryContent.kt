/*
 * Fills the orders-history area with a centered empty view whose title and optional button depend
 * on the current filters and date range.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
internal fun EmptyOrdersHistoryContent(
    model: OrdersHistoryTabUiModel,
    viewModel: OrdersHistoryViewModel,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = currentProDimensions().emptyViewPadding),
        contentAlignment = Alignment.Center,
    ) {
        Bit24ProEmptyView(
            title = if (model.hasActiveFilters()) {
                R.string.noItemFound
            } else {
                R.string.still_no_orders
            },
            buttonContent = if (model.hasActiveFilters() || model.selectedDate !is SelectedRange.Last90Days) {
                EmptyViewButtonContent(viewModel)
            } else {
                null
            }
        )
    }
}
