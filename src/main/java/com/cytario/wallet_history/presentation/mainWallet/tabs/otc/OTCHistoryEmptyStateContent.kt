/*
 * Builds the empty-list view for the OTC history tab: a centered "no item found" view, with a
 * clear-all text button below it only when at least one filter differs from its default. The
 * filter values are read from the ui model, and the button's only effect here is to send
 * OnDeclineAllFilters to the view model.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.newDatePicker.SelectedRange
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

internal class OTCHistoryEmptyStateContent(
    private val model: OTCHistoryTabUiModel,
    private val viewModel: OTCHistoryTabViewModel,

    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The defaults are status All, date Last90Days and no coin; for example, status All, date
        // Last90Days and coin "BTC" give true. The first key is the boolean, not the status
        // itself.
        val hasActiveFilter = remember(
            model.selectedOrderStatus != OTCOrderStatus.All,
            model.selectedDate,
            model.selectedCoinSymbol
        ) {
            model.selectedOrderStatus != OTCOrderStatus.All || model.selectedDate !is SelectedRange.Last90Days || model.selectedCoinSymbol != null
        }
        // Null when no filter is active, so the call after the empty view draws nothing.
        val content: (@Composable () -> Unit)? =
            when {
                hasActiveFilter -> {
                    {
                        TextButton(onClick = { viewModel.sendAction(OTCHistoryTabUiAction.OnDeclineAllFilters) }) {
                            Text(text = stringResource(R.string.withdrawHistoryClearAll))
                        }
                    }

                }
                else -> null
            }
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = Bit24Theme.dimens.emptyStateVerticalPadding),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Bit24ProEmptyView(titleResId = R.string.noItemFound)
                content?.invoke()
            }
        }
    }
}
