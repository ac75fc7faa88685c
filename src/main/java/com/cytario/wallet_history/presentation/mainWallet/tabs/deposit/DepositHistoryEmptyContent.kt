/*
 * Shows the empty state of the deposit history list: a centred "no item found" view, plus a
 * clear-filters button only when at least one filter is not at its default. Tapping that button
 * sends OnDeclineAllFilters through the view model's sendAction.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
internal fun DepositHistoryEmptyContent(
    uiModel: DepositHistoryTabUiModel,
    viewModel: DepositHistoryTabViewModel,
) {
    val dimens = currentProDimensions()
    // True when any filter differs from its default, so the user is offered a way to clear them
    val showFilterMessage = remember(
        uiModel.selectedOrderStatus != DepositTransactionType.All,
        uiModel.selectedDate,
        uiModel.selectedCoinSymbol
    ) {
        // The defaults are status All, a Last90Days date range and no coin, so only that exact
        // combination hides the button. For example, status All with Last90Days but a non-null
        // coin symbol still gives true. The remember keys are the same three inputs, so the flag
        // is recomputed only when one of them changes.
        uiModel.selectedOrderStatus != DepositTransactionType.All || uiModel.selectedDate !is SelectedRange.Last90Days || uiModel.selectedCoinSymbol != null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = dimens.verticalPadding),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Bit24ProEmptyView(titleResId = R.string.noItemFound)
            // With no filter active the empty view stands alone, because there is nothing to
            // clear.
            if (showFilterMessage) {
                // Clearing resets every filter to its default.
                TextButton(onClick = { viewModel.sendAction(DepositHistoryTabUiAction.OnDeclineAllFilters) }) {
                    Text(text = stringResource(R.string.clear_filters))
                }
            }
        }
    }
}
