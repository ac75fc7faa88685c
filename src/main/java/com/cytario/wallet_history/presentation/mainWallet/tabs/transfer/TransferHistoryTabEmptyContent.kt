/*
 * Shows the transfer-history empty state: a "no item found" view and, when any filter is off its
 * default, a button that asks the view model to clear every filter. It reads the selected type,
 * date range and coin symbol from the given ui model, so the button matches the filters that
 * produced the empty list.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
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
internal fun TransferHistoryTabEmptyContent(
    uiModel: TransferHistoryTabUiModel,
    viewModel: TransferHistoryTabViewModel
) {
    val selectedTransferType = uiModel.selectedTransferType
    val selectedDate = uiModel.selectedDate
    val selectedCoinSymbol = uiModel.selectedCoinSymbol
    // The result is true when the type is not All, the range is not Last90Days, or a coin symbol
    // is set. For example, All with Last90Days and no coin gives false, and adding a coin gives
    // true. The first key is the Boolean itself, so moving between two non-All types keeps the
    // cached value, which would be true either way.
    val showFilterContent = remember(selectedTransferType != TransferType.All, selectedDate, selectedCoinSymbol) {
        selectedTransferType != TransferType.All ||
                selectedDate !is SelectedRange.Last90Days ||
                selectedCoinSymbol != null
    }


    // The Box fills the width and adds the theme's bottomSpacing above and below, so the empty
    // view stays centred in the list area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions().bottomSpacing),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Bit24ProEmptyView(titleResId = R.string.noItemFound)
            // The filter action is offered only while some filter differs from its default.
            if (showFilterContent) TextButton(onClick = { viewModel.sendAction(TransferHistoryTabUiAction.OnDeclineAllFilters) }) {
                Text(text = stringResource(R.string.clear_filters))
            }
        }
    }

}
