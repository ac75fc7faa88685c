/*
 * Draws the margin transfers tab's empty view when a model is present, switching its wording and
 * its action on whether any filter differs from its default.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

class EmptyStateContent(
    val viewModel: MarginTransfersHistoryViewModel,
    val sheetState: BottomSheetState,
    val scope: CoroutineScope,
) {
    @Composable
    operator fun BoxScope.invoke(uiModel: MarginTransfersHistoryUiModel?) {
        // Before the model exists nothing is drawn.
        if (uiModel == null) return
        val filterType = uiModel.selectedTransfersFilterType
        val selectedCoin = uiModel.selectedCoin
        val dateRange = uiModel.selectedDate
        // Filters count as set when the type is not All, the range is not Last90Days, or a coin
        // with a symbol is chosen; all three defaults give false.
        val hasFilters = remember(filterType != TransfersHistoryFilterType.All, dateRange, selectedCoin) {
            filterType != TransfersHistoryFilterType.All ||
                    dateRange !is SelectedRange.Last90Days ||
                    selectedCoin?.symbol != null
        }

        // With filters there is no title and the not-found text; without them, the no-transaction
        // title and description. The action gets the same flag.
        Bit24ProEmptyView(
            title = if (!hasFilters) R.string.no_margin_transaction_title else null,
            description = if (hasFilters) R.string.noItemFound
            else R.string.no_margin_transaction_desc,
            action = {
                EmptyStateAction(hasFilters, viewModel, scope, sheetState)
            },
        )
    }
}
