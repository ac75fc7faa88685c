/*
 * Builds the withdraw history filter sheet: a type filter, a status filter, and confirm and clear
 * buttons. The sheet only relays taps. The chosen type and status arrive as parameters and leave
 * through onTypeSelected and onStatusSelected, while onFilterClicked and onDeclineFiltersClicked
 * leave applying or clearing to the caller. The two chip contents below lay out one chip per enum
 * entry and report each tap through a nullable-typed callback.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import ir.myter.bit24.R

/** The withdraw filter sheet's body: the type and the status filters, then apply and clear. */
@Composable
fun SelectWithdrawHistoryTypeSheetContent(
    selectTransactionType: WithdrawTransactionType,
    onTypeSelected: (WithdrawTransactionType) -> Unit,
    selectTransactionStatus: WithdrawStatus,
    onStatusSelected: (WithdrawStatus) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: () -> Unit,
) {
    // padding with a single value applies horizontalPadding on all four sides, top and bottom
    // included.
    Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
        // The filter callbacks accept nullable values; a null is dropped here, so onTypeSelected
        // only ever receives a concrete type.
        WithdrawTypeFilter(selectType = selectTransactionType, onTypeChanged = { it?.let(onTypeSelected) })
        // Same null filtering as the type filter, so onStatusSelected never receives null.
        WithdrawStatusFilter(selectStatus = selectTransactionStatus, onStatusChanged = { it?.let(onStatusSelected) })
        // The two buttons split the row evenly, and the top padding separates them from the chips.
        Row(Modifier.fillMaxWidth().padding(top = currentProDimensions().verticalPadding), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
            // Confirm only signals the caller; each type and status was already reported when its
            // chip was tapped.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = onFilterClicked)
            // The clear button uses the text button style; what clearing resets is decided by the
            // caller.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.clearFilters, type = ButtonType.TextButton(), onClick = onDeclineFiltersClicked)
        }
    }
}

/** One chip a withdraw status; a tap picks it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WithdrawStatusSheetContent(selectedStatus: WithdrawStatus, statusChanged: (WithdrawStatus?) -> Unit) {
    // Chips wrap onto new rows as needed; only horizontal spacing is set, so wrapped rows sit
    // without a gap between them.
    FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
        // The chip equal to selectedStatus shows as enabled. The callback accepts null, but every
        // tap passes a non-null status.
        WithdrawStatus.entries.forEach { status ->
            ProChip(title = stringResource(status.titleRes), enabled = selectedStatus == status, onClicked = { statusChanged(status) })
        }
    }
}

/** One chip a withdraw type; a tap picks it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WithdrawTypeSheetContent(selectedType: WithdrawTransactionType, typeChanged: (WithdrawTransactionType?) -> Unit) {
    // Same layout as the status chips, with only horizontal spacing between chips.
    FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
        // The declared order of the entries sets the chip order, so All comes first.
        WithdrawTransactionType.entries.forEach { type ->
            ProChip(title = stringResource(type.titleRes), enabled = selectedType == type, onClicked = { typeChanged(type) })
        }
    }
}
