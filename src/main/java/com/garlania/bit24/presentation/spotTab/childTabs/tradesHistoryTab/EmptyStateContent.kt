/*
 * Returns the empty-state slot for the trades history list as a composable lambda. It draws a
 * centered box padded by the theme image size, holding an empty view whose message and optional
 * action depend on the model's filters and selected date range.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryTabRenderer
import ir.myter.bit24.R

/**
 * The model is captured when the lambda is built, so the content reflects that model until a new
 * lambda is built from a newer one.
 */
fun EmptyStateContent(
    model: TradesHistoryTabUiModel, viewModel: TradesHistoryTabViewModel
): @Composable () -> Unit {
    return {
        Box(
            Modifier
                .fillMaxSize()
                .padding(vertical = currentProDimensions().imageSize),
            contentAlignment = Alignment.Center
        ) {
            val descRes =
                if (model.hasActiveFilters()) {
                    R.string.noItemFound
                } else {
                    R.string.still_no_open_orders
                } // No action content without filters while the default 90-day range is selected
            // The action is shown when filters are active or the range is anything but Last90Days;
            // for example, no filters with a custom range still get the renderer.
            val statusContent: (@Composable () -> Unit)? =
                if (model.hasActiveFilters() || model.selectedDate !is SelectedRange.Last90Days) {
                    OrdersHistoryTabRenderer(viewModel, 8)
                } else {
                    null
                }
            Bit24ProEmptyView(
                descriptionResId = descRes,
                actionContent = statusContent,
            )
        }
    }
}
