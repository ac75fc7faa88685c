/*
 * Draws the empty result of the bot wallet history as a full-size, vertically padded box holding
 * an empty-state message. A clear-filters slot is passed only while some filter differs from its
 * default. That slot's content comes from BotWalletHistoryContentLambda with kind 1, which sends
 * the click to the view model's decline-filters handler.
 */
package com.cytario.wallet_history.presentation.botWallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import ir.myter.bit24.R

class BotWalletHistoryBodyLambda(
    private val uiModel: BotWalletHistoryUiModel,
    private val viewModel: BotWalletHistoryViewModel,
) {
    @Composable
    operator fun invoke() {
        // The value is recomputed only when one of the three keys changes. For example, type All,
        // range Last90Days and coin null give false, and picking a coin changes key3 so the value
        // becomes true.
        val showClearFilterButton =
            remember(key1 = uiModel.type != BotTransferType.All, key2 = uiModel.range, key3 = uiModel.coin) {
                when {
                    uiModel.type != BotTransferType.All -> true
                    // The range is checked by type, so any range that is not Last90Days counts as
                    // a filter, and so does a null range.
                    uiModel.range !is SelectedRange.Last90Days -> true
                    uiModel.coin != null -> true
                    else -> return@remember false
                }
            }
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(vertical = Bit24Theme.dimensions.dim12),
        ) {
            Bit24ProEmptyView(
                message = R.string.noItemFound,
                // the clear-filters button is only shown while a filter differs from its default
                clearFilterContent =
                    if (showClearFilterButton) {
                        { BotWalletHistoryContentLambda(viewModel, 1)(this) }
                    } else {
                        null
                    },
            )
        }
    }
}
