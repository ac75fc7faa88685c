/*
 * Renders the empty state of the spot history list: a centered "no item found" view, plus a
 * clear-filters button that sends the decline-all-filters action to the view model. Whether any
 * filter is active is worked out from the UI model's status, date range and coin fields.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import ir.myter.bit24.R

/**
 * A new instance is built with the current model and view model, then invoked as a composable.
 */
internal class SpotHistoryEmptyContent(
    private val uiModel: SpotHistoryTabUiModel,
    private val viewModel: SpotHistoryTabViewModel
) {
    @Composable
    operator fun invoke() {
        // The value is recomputed only when the status-vs-All flag, the date or the coin changes.
        // The first key is the comparison result, so switching between two non-All statuses keeps
        // the cached value, which is still true.
        val isFilterActive = remember(
            uiModel.selectedOrderStatus != SpotStatus.All,
            uiModel.selectedDate,
            uiModel.selectedCoinSymbol
        ) {
            // The defaults are status All, a Last90Days range and no coin; any other value counts
            // as an active filter.
            uiModel.selectedOrderStatus != SpotStatus.All || uiModel.selectedDate !is SelectedRange.Last90Days ||
                uiModel.selectedCoinSymbol != null
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = currentProDimensions().emptyViewPadding),
            contentAlignment = Alignment.Center,
            content = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Bit24ProEmptyView(titleResId = R.string.noItemFound)
                    // the reset action is only offered while a filter differs from the defaults
                    if (isFilterActive) TextButton(onClick = { viewModel.sendAction(SpotHistoryTabUiAction.OnDeclineAllFilters) }) {
                        Text(text = stringResource(R.string.clear_filters))
                    }
                }
            }
        )
    }
}
