/*
 * Shows a bottom sheet for picking which transfer history filter type is active. The sheet keeps
 * its own copy of the chosen type, seeded from the caller's value. The radio row reports each tap
 * back to the sheet. The sheet updates its copy so the selection redraws at once, then passes the
 * choice to the caller.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.BottomSheetFilterContent
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import ir.myter.bit24.R

@Composable
public fun MarginTransfersHistoryFilterSheetContent(
    modifier: Modifier = Modifier,
    selectedStatus: TransfersHistoryFilterType,
    onFilterClicked: (TransfersHistoryFilterType) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // Seeded only on first composition, since remember has no key. If the caller later passes a
    // different selectedStatus while the sheet stays composed, this copy is not reset.
    val status = remember { mutableStateOf(selectedStatus) }

    // The sheet's action button only dismisses. The choice has already been reported through
    // onFilterClicked on each tap.
    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismissSheet,
        content = {
            // The direction options (mended: BottomSheetFilterContent has no form for this type).
            TransfersHistoryStatusFilter(
                type = status.value,
                onTypeSelected = { last ->
                    status.value = last
                    onFilterClicked(last)
                })
        }
    )
}

@Composable
public fun TransfersHistoryStatusFilter(
    type: TransfersHistoryFilterType,
    onTypeSelected: (TransfersHistoryFilterType) -> Unit,
) {
    Bit24ProText(Modifier.fillMaxWidth(), R.string.status, currentTypography().body)

    // The options are always laid out right to left
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Draws one radio option per enum entry, in declaration order. Under the right-to-left
            // layout, the first entry sits rightmost. The label is the entry's name exactly as
            // written in code, not a string resource.
            TransfersHistoryFilterType.entries.forEach { filterType ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only the entry equal to the current type is shown as selected. Tapping an
                    // option just reports it; the caller must feed the new type back for the
                    // selection to move.
                    RadioButton(
                        selected = filterType == type,
                        onClick = { onTypeSelected(filterType) }
                    )
                    plainText(
                        text = filterType.name,
                        style = currentTypography().body
                    )
                }
            }
        }
    }
}
