/*
 * Renders the empty state of the withdraw history list. It shows a centred no-items message and,
 * only when filters narrow the list, a button that sends the decline-all-filters action to the
 * view model. The filtered flag is recomputed only when one of its three inputs changes.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView

import ir.myter.bit24.R

@Composable
internal fun WithdrawHistoryEmptyContent(
    uiModel: WithdrawHistoryTabUiModel,
    viewModel: WithdrawHistoryTabViewModel,
) {

    // The clear-filters action is offered only when some filter differs from its default
    val isFiltered = remember(uiModel.hasActiveFilters, uiModel.selectedDate, uiModel.selectedCoinSymbol) {
        // Last90Days counts as the default range, so any other range, any chosen coin or any
        // active filter shows the button; a chosen coin with the default range still counts as
        // filtered.
        uiModel.hasActiveFilters || uiModel.selectedDate !is SelectedRange.Last90Days || uiModel.selectedCoinSymbol != null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = currentProDimensions().paddingLarge),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Bit24ProEmptyView(titleResId = R.string.noItemFound)
            // Clearing happens in the view model; this view only sends the action and redraws from
            // the next ui model.
            if (isFiltered) TextButton(onClick = { viewModel.sendAction(WithdrawHistoryTabUiAction.OnDeclineAllFilters) }) {
                Text(text = stringResource(R.string.clear_filters))
            }
        }
    }
}
