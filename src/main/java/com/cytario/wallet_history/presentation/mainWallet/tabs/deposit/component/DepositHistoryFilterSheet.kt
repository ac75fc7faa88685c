/*
 * Shows a bottom sheet for picking the deposit transaction type filter. The sheet keeps its own
 * highlighted selection and forwards clicks and clear-all requests to the caller. The sheet's
 * action button dismisses it.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.BottomSheetFilterContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType
import ir.myter.bit24.R

@Composable
fun DepositHistoryFilterSheet(
    modifier: Modifier = Modifier,
    selectedFilter: DepositTransactionType,
    onFilterClicked: (DepositTransactionType) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // Seeded once from selectedFilter. Because remember has no key, a new selectedFilter from the
    // caller does not reset the highlight while the sheet stays composed.
    var selectedStatus by remember { mutableStateOf(selectedFilter) }

    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismissSheet,
    ) {
        // onFilterChange updates only the local highlight, while onFilterClicked reports the
        // choice to the caller.
        BottomSheetFilterContent(
            selectedFilter = selectedStatus,
            onDeclineFiltersClicked = onDeclineFiltersClicked,
            onFilterClicked = onFilterClicked,
            onFilterChange = { selectedStatus = it },
        )
    }
}
