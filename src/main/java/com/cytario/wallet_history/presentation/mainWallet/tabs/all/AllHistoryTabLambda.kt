/*
 * Shows the empty result of the all-transactions history tab. It renders a centred "no item found"
 * view and, under it, a button that dispatches OnDeclineAllFilters to the view model. The view
 * model then sets both filters back to their defaults and reloads.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import com.cytario.core.ui.component.Bit24ProNewButton
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
internal fun AllHistoryTabEmptyContent(
    uiModel: AllHistoryTabUiModel,
    viewModel: AllHistoryTabViewModel
) {
    // The clear-filters action is offered only while a non-default filter is active
    val showClearFilters = remember(uiModel.selectedDate, uiModel.selectedCoinSymbol) {
        // The date only counts as unfiltered when it equals a newly built default range. remember
        // computes this again only when the selected date or coin changes.
        uiModel.selectedDate != createLast90DaysRange() || uiModel.selectedCoinSymbol != null
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = currentProDimensions().verticalPadding),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Bit24ProEmptyView(titleResId = R.string.noItemFound)
            // The clear-filters button shows only while a filter other than the default is set.
            if (showClearFilters) Bit24ProNewButton(text = R.string.clearFilters, onClick = {
                viewModel.dispatch(AllHistoryTabUiAction.OnDeclineAllFilters)
            })
        }
    }
}
