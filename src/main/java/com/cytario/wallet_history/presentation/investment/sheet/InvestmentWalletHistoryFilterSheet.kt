/*
 * Shows the filter bottom sheet for the investment wallet history. The chosen transaction type is
 * kept in local state and handed to the shared filter content. Applying or clearing filters is
 * reported through the caller's callbacks, and the sheet's action button only calls onDismiss.
 */
package com.cytario.wallet_history.presentation.investment.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.BottomSheetFilterContent
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType

import ir.myter.bit24.R

@Composable
fun showFilterSheet(
    selectedType: InvestmentTransactionType,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: (InvestmentTransactionType) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no key, so the state is seeded from selectedType only once. A later
    // selectedType is ignored while this composable stays in composition; the user's picks live
    // here until the sheet leaves.
    val currentType = remember { mutableStateOf(selectedType)}

    // The header action only closes the sheet, without applying or clearing any filter.
    CommonBottomSheet(title = stringResource(R.string.filters), onActionButtonClicked = { onDismiss() }, content = {
        BottomSheetFilterContent(
            currentType = currentType,
            onDeclineFiltersClicked = onDeclineFiltersClicked,
            onFilterClicked = onFilterClicked
        )
    })

}
