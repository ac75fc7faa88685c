/*
 * Builds the filter bottom sheet for spot history status and a row that shows the status choices.
 * SpotFilterSheet remembers the pending SpotHistoryStatus and passes that state, tagged with the
 * SPOT variant, into BottomSheetFilterContent inside CommonBottomSheet. A chosen value leaves
 * through onSelectedStatus. StatusFilterRow stacks a one-line label, a themed gap and
 * SpotHistoryStatusFilterContent laid out right to left.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.TextItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus

import ir.myter.bit24.R

@Composable
internal fun SpotFilterSheet(
    selectedStatus: SpotHistoryStatus,
    onSelectedStatus: (SpotHistoryStatus) -> Unit,
    onDeclineFilters: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet edits a local copy of the selection, seeded from the current one.
    // A later change to selectedStatus while the sheet is open does not reset the local copy.
    val tempSelection = remember { mutableStateOf(selectedStatus) }
    // Closing the sheet itself calls onDismiss, while the content gets onDeclineFilters as its
    // dismiss action, so the two exits reach the caller separately. The content receives the state
    // object rather than its value, so it can both read and change the pending status.
    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onDismiss = onDismiss,
        content = {
            BottomSheetFilterContent(
                variant = SheetVariant.SPOT,
                selectionState = tempSelection,
                onDismiss = onDeclineFilters,
                onSelect = onSelectedStatus
            )
        }
    )
}
@Composable
internal fun StatusFilterRow(
    status: SpotHistoryStatus,
    onStatusSelected: (SpotHistoryStatus) -> Unit
) {
    // The column fills the width and is top- and start-aligned, with the label first, then the
    // gap, then the options.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label reuses the transaction_type string and is cut to a single line.
        TextItem(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.transaction_type,
            style = currentTypography().bodyMedium,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // Only the options are forced right to left. The label and spacer above keep the
        // surrounding layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The row holds no state of its own. It shows whatever status it is given and reports
            // each pick through onStatusSelected, so the caller must pass the new status back for
            // the selection to change.
            SpotHistoryStatusFilterContent(
                selectedStatus = status,
                onStatusSelected = onStatusSelected
            )
        }
    }
}
