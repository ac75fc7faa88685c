/*
 * Shows a bottom sheet that filters deposit history by transaction type. DepositFilterSheet keeps
 * a temporary selection in remembered state and passes that state object to
 * BottomSheetFilterContent inside a CommonBottomSheet. The caller's select, decline and dismiss
 * callbacks go through unchanged. TransactionTypeSection draws a titled block whose options,
 * TransactionTypeFilterContent, are always laid out right-to-left.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType

import ir.myter.bit24.R

@Composable
fun DepositFilterSheet(
    selectedTransactionType: TransactionType,
    onSelectedTransactionType: (TransactionType) -> Unit,
    onDeclineTransactionType: () -> Unit,
    onDismiss: () -> Unit
) {

    // The sheet edits a temporary copy, so the caller's selection changes only through
    // onSelectedTransactionType. It starts at the caller's selection from the first frame.
    val selectedTemporaryTransactionType = remember { mutableStateOf(selectedTransactionType) }

    // With Unit as the key, this runs once when the sheet enters composition. It sets the copy to
    // the selection at that moment. Later changes to selectedTransactionType do not reach the copy
    // while the sheet stays shown.
    LaunchedEffect(Unit) {
        selectedTemporaryTransactionType.value = selectedTransactionType
    }
    CommonBottomSheet(
        title = stringResource(id = R.string.filters),
        onDismiss = onDismiss
    ) {
        // This gets the MutableState itself, not its value, so the content can change the
        // temporary choice without touching the caller's selection.
        BottomSheetFilterContent(
            selectedTemporaryTransactionType = selectedTemporaryTransactionType,
            onDeclineTransactionType = onDeclineTransactionType,
            onSelectedTransactionType = onSelectedTransactionType,
        )
    }
}


@Composable
fun TransactionTypeSection(
    selectedTransactionType: TransactionType,
    onTransactionTypeSelected: (TransactionType) -> Unit
) {

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textResourceId = R.string.transaction_type,
            style = currentTypography.titleStyle,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        // Right-to-left layout applies only to the option list. The title above it keeps the
        // surrounding layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            TransactionTypeFilterContent(
                selectedTransactionType = selectedTransactionType,
                onTransactionTypeSelected = onTransactionTypeSelected
            )
        }
    }
}
