/*
 * Shows a centered empty-state view for the orders history list and picks its message and optional
 * button from the UI model.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.myter.bit24.R

@Composable
fun EmptyOrdersHistoryContent(
    uiModel: BotOrdersHistoryTabUiModel, viewModel: BotOrdersHistoryTabViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = currentProDimensions().emptyStateVerticalPadding), contentAlignment = Alignment.Center
    ) {
        // Active filters give noItemFound and no filters give botStillHasNoOrders. The
        // OrdersHistoryTabRenderer button appears when filters are set or the range is anything
        // but Last90Days, so only the unfiltered Last90Days case has no button.
        Bit24ProEmptyView(
            messageResId = if (uiModel.hasActiveFilters()) R.string.noItemFound else R.string.botStillHasNoOrders,
            buttonContent = if (uiModel.hasActiveFilters() || uiModel.selectedDate !is SelectedRange.Last90Days) {
                { OrdersHistoryTabRenderer(viewModel) }
            } else null
        )
    }
}
