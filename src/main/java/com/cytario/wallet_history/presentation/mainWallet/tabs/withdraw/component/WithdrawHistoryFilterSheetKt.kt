/*
 * Presents the withdraw history filters in a bottom sheet and keeps the user's picks as a local
 * draft until they are applied. WithdrawHistoryFilterSheet owns two state holders seeded from the
 * caller's current status and type. The sheet content edits only these, and the caller sees them
 * only when the filter action fires. WithdrawStatusFilter and WithdrawTypeFilter each draw a
 * body-style label above their option list and force that list into right-to-left layout.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType

import ir.myter.bit24.R

@Composable
fun WithdrawHistoryFilterSheet(
    modifier: Modifier = Modifier,
    selectedStatus: WithdrawStatus,
    selectedType: WithdrawTransactionType,
    onFilterClicked: (WithdrawStatus, WithdrawTransactionType) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // Remembered without a key, so the caller's selectedType and selectedStatus are read once,
    // when the sheet first composes. Later changes to those parameters do not overwrite the draft
    // while the sheet stays composed.
    var selectType by remember { mutableStateOf(selectedType) }
    var selectStatus by remember { mutableStateOf(selectedStatus) }
    // The action button only dismisses the sheet. The draft values go back to the caller only
    // through onFilterClicked, which reads selectStatus and selectType at click time, so it passes
    // the latest picks.
    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismissSheet,
        content = {
            SelectWithdrawHistoryTypeSheetContent(
                selectTransactionType = selectType,
                onTypeSelected = { selectType = it },
                selectTransactionStatus = selectStatus,
                onStatusSelected = { selectStatus = it },
                onDeclineFiltersClicked = onDeclineFiltersClicked,
                onFilterClicked = { onFilterClicked(selectStatus, selectType) }
            )
        }
    )
}

@Composable
fun WithdrawStatusFilter(
    selectStatus: WithdrawStatus,
    onStatusChanged: (WithdrawStatus?) -> Unit,
) {
    stringResourceText(
        textResourceId = R.string.status,
        modifier = Modifier.fillMaxWidth(1f),
        style = currentTypography.body
    )

    // Only the option list is switched to Rtl; the label above it keeps the surrounding layout
    // direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        WithdrawStatusSheetContent(
            selectedStatus = selectStatus,
             statusChanged = onStatusChanged
        )
    }
}

@Composable
fun WithdrawTypeFilter(
    selectType: WithdrawTransactionType,
    onTypeChanged: (WithdrawTransactionType?) -> Unit,
) {
    stringResourceText(
        textResourceId = R.string.transaction_type,
        modifier = Modifier.fillMaxWidth(1f),
        style = currentTypography.body
    )

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        WithdrawTypeSheetContent(
            selectedType = selectType,
            typeChanged = onTypeChanged
        )
    }
}
