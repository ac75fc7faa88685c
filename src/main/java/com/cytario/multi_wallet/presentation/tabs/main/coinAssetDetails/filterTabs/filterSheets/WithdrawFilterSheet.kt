/*
 * Builds a bottom sheet for filtering withdrawals by transaction type and by status.
 * WithdrawFilterSheet keeps the draft choices in remembered state and hands them, with the accept
 * and decline callbacks, to FilterSheetContent inside a CommonBottomSheet. WithdrawStatusContent
 * and TransactionTypeContent each draw a one-line section title, a spacer from the theme
 * dimensions, and then their selectable items. Each section forces right-to-left layout on its
 * items only, so the titles keep the surrounding layout direction.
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
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType

import ir.myter.bit24.R

/**
 * Draws the status section; the tapped status goes straight to onSelectStatus, and the highlighted
 * one is whatever selectedStatus the caller passes.
 */
@Composable
private fun WithdrawStatusContent(
    selectedStatus: WithdrawStatus,
    onSelectStatus: (WithdrawStatus) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            id = R.string.status,
            style = currentTypography().sectionTitle,
            maxLines = 1
        )
        Spacer(Modifier.height(currentProDimensions().sectionTitleSpacing))
        // Only the status items inside this provider are laid out right to left, whatever
        // direction the app uses; the title above is outside it.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            WithdrawFilterSheetContent(selectedStatus, onSelectStatus)
        }
    }
}

@Composable
private fun TransactionTypeContent(
    selectedTransactionTypeState: WithdrawTransactionType,
    isFiatAndCash: Boolean,
    onSelectTransactionType: (WithdrawTransactionType) -> Unit,
) {
    // Keyed on isFiatAndCash, so the list is rebuilt only when that flag flips. With true it has
    // three entries (All, BankAccount, GiftCodeAndCard); with false it has four (All,
    // BlockchainNetwork, InternalTransfer, GiftCodeAndCard). All and GiftCodeAndCard appear in
    // both.
    val list = remember(isFiatAndCash) {
        if (isFiatAndCash)
            listOf(
                WithdrawTransactionType.All,
                WithdrawTransactionType.BankAccount,
                WithdrawTransactionType.GiftCodeAndCard
            )
        else
            listOf(
                WithdrawTransactionType.All,
                WithdrawTransactionType.BlockchainNetwork,
                WithdrawTransactionType.InternalTransfer,
                WithdrawTransactionType.GiftCodeAndCard
            )
    }
    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            id = R.string.transaction_type,
            style = currentTypography().sectionTitle,
            maxLines = 1
        )
        Spacer(Modifier.height(currentProDimensions().sectionTitleSpacing))
        // As in the status section, only the type items are forced right to left, not the section
        // title.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            WithdrawTransactionTypeItems(
                types = list,
                selectedType = selectedTransactionTypeState,
                onSelectType = onSelectTransactionType
            )
        }
    }
}

/**
 * Public entry point: onDismiss goes to CommonBottomSheet, while onDeclineFilters and
 * onSelectedFilters, which takes the chosen type and status, go to FilterSheetContent.
 */
@Composable
fun WithdrawFilterSheet(
    selectedTransactionType: WithdrawTransactionType,
    selectedStatus: WithdrawStatus,
    isFiatAndCash: Boolean,
    onSelectedFilters: (WithdrawTransactionType, WithdrawStatus,) -> Unit,
    onDeclineFilters: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet keeps its own draft selection, so changes made here reach the caller only through
    // onSelectedFilters; it starts from the incoming filters, which are not read again.
    val selectedTransactionTypeState = remember {
        mutableStateOf(selectedTransactionType)
    }
    val selectedStatusState = remember {
        mutableStateOf(selectedStatus)
    }

    CommonBottomSheet(
        titleText = stringResource(R.string.filters),
        onDismiss = onDismiss
    ) {

        // The MutableState holders themselves are passed rather than their values, so
        // FilterSheetContent can both read the draft selection and change it.
        FilterSheetContent(
            isFiatAndCash,
            selectedTransactionTypeState,
            selectedStatusState,
            onDeclineFilters,
            onSelectedFilters
        )
    }
}
