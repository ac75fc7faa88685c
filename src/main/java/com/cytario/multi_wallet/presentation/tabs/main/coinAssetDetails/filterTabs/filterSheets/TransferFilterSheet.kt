/*
 * Builds the filter bottom sheet for transfer type and a row that shows the transfer-type choices.
 * TransferFilterSheet remembers the pending TransferTypeFilter and passes that state, tagged with
 * the TRANSFER variant, into BottomSheetFilterContent inside CommonBottomSheet. A chosen value
 * leaves through onSelectedTransferType. TransferTypeRow follows the same layout as the spot
 * status row: a one-line label, a themed gap, then TransferTypeFilterContent in right-to-left
 * layout.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.TextItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun TransferTypeRow(
    filter: TransferTypeFilter,
    onFilterSelected: (TransferTypeFilter) -> Unit
) {
    // The column fills the width and is aligned to the top and start.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The transaction_type string serves as the heading here as well, limited to one line.
        TextItem(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.transaction_type,
            style = currentTypography().bodyMedium,
            maxLines = 1
        )
        // The gap height comes from the theme's sectionSpacing, so it tracks the current dimension
        // set.
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // Right-to-left applies only inside this provider. The heading keeps the surrounding
        // direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The row keeps no state. The caller owns the selected filter and must feed each
            // reported pick back in.
            TransferTypeFilterContent(
                selectedFilter = filter,
                onFilterSelected = onFilterSelected
            )
        }
    }
}

@Composable
internal fun TransferFilterSheet(
    selectedTransferType: TransferTypeFilter,
    onSelectedTransferType: (TransferTypeFilter) -> Unit,
    onDeclineFilters: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet edits a local copy of the selection, seeded from the current one.
    // Later changes to selectedTransferType are ignored while the sheet stays open.
    val tempSelection = remember { mutableStateOf(selectedTransferType) }
    // Dismissing the sheet calls onDismiss, whereas the content's own dismiss action is
    // onDeclineFilters. The content gets the mutable state itself, so its edits stay local until
    // it calls onSelect.
    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onDismiss = onDismiss,
        content = {
            BottomSheetFilterContent(
                variant = SheetVariant.TRANSFER,
                selectionState = tempSelection,
                onDismiss = onDeclineFilters,
                onSelect = onSelectedTransferType
            )
        }
    )
}
