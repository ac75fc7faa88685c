/*
 * Builds the body of one investment history sheet or slot from the ui model, picked by an integer
 * case index. Every user input is turned into a UiAction and handed to onSelect, and nothing here
 * changes the model itself. Index 0 is the date range picker, 1 the transaction detail, 2 the
 * empty result view and 3 the filter sheet. Any other value gives the coin picker.
 */
package com.cytario.wallet_history.presentation.investment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.presentation.coins.LiteCoinSheetType
import com.cytario.core.presentation.coins.LiteCoinsBottomSheet
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheet
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType
import com.cytario.wallet_history.presentation.investment.sheet.showFilterSheet
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType

import ir.myter.bit24.R

/**
 * caseIndex is fixed per instance, so callers create one instance per slot.
 * InvestmentWalletHistoryBottomSheets uses 3, 4, 0 and 1.
 */
class InvestmentWalletHistoryContentLambda(
    private val model: InvestmentWalletHistoryUiModel,
    private val onSelect: (UiAction) -> Unit,
    private val caseIndex: Int
) {

    // Renders one of the history screen's slots, chosen by caseIndex.
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // Range changes, cancel and confirm are only reported here. The range shown comes
                // back through model.selectedDate.
                DateSelectionSection(
                    selectedRange = model.selectedDate,
                    onDateRangeSelected = { onSelect(UiAction.OnDateRangeSelected(it)) },
                    onCancel = { onSelect(UiAction.OnCancelDateRangeSheet) },
                    onConfirm = { onSelect(UiAction.OnConfirmDateRangeSheet) }
                )
            }

            1 -> {
                TransactionDetailSheet(
                    title = stringResource(R.string.transfer_detail),
                    id = model.selectedTransactionId?.toString().orEmpty(),
                    type = WalletHistoryTransactionType.Investment,
                    onCopy = {},
                    onDismiss = { onSelect(UiAction.OnHideTransactionDetail) },
                )
            }

            2 -> {
                // A filter counts as active when any of the three differs from its default: type
                // All, the last 90 days range and no coin. For example, type All, Last90Days and a
                // null coin give false, so the empty view shows no button. Picking any coin makes
                // it true.
                val hasActiveFilter = model.selectedTransferType != InvestmentTransactionType.All ||
                        model.selectedDate !is SelectedRange.Last90Days ||
                        model.selectedCoinSymbol != null

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = currentProDimensions().emptyViewVerticalPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Bit24ProEmptyView(
                        messageRes = R.string.noItemFound,
                        action = if (hasActiveFilter) {
                            {
                                TextButton(onClick = { onSelect(UiAction.OnClearFilters) }) {
                                    Text(stringResource(R.string.clearFilter))
                                }
                            }
                        } else null
                    )
                }
            }

            3 -> {
                showFilterSheet(
                    selectedType = model.selectedTransferType,
                    onSelectType = { onSelect(UiAction.OnTransferTypeChanged(it)) },
                    onDateRangeClick = { onSelect(UiAction.OnOpenDateRangeSheet) },
                    onCoinClick = { onSelect(UiAction.OnOpenCoinPickerSheet) }
                )
            }

            else -> {
                LiteCoinsBottomSheet(
                    onDismiss = { onSelect(UiAction.OnDismissSheet) },
                    type = LiteCoinSheetType.History,
                    includeTetherNetworkItems = true,
                    selectedCoinSymbol = model.selectedCoinSymbol,
                    canOpenCoinNetworks = false,
                    defaultSelectedItemLabelRes = R.string.crypto,
                    isEditMode = false,
                    showDefaultSelectedItem = model.selectedCoinSymbol == null,
                    onFavoritesClick = { onSelect(UiAction.OnFavoriteCoinsClick) },
                    onSelectCoin = { onSelect(UiAction.OnCoinSelected(it)) }
                )
            }
        }
    }
}
