package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.CommonBottomSheet
import ir.myter.bit24.R

/**
 * Bottom sheet offering the deposit choices; it keeps no state, so every click and the dismiss are
 * passed straight through to the caller.
 */
@Composable
fun DepositMethodChooserSheet(
    onDepositIRTClicked: () -> Unit,
    onDepositCryptoClicked: () -> Unit,
    onOTCClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // Swiping away or tapping outside the sheet calls onDismissSheet.
    CommonBottomSheet(
        title = stringResource(R.string.deposit),
        onDismissRequest = onDismissSheet,
        content = {
            DepositMethodsSheetContent(
                onDepositIRTClicked = onDepositIRTClicked,
                onDepositCryptoClicked = onDepositCryptoClicked,
                onOTCClicked = onOTCClicked,
            )
        },
    )
}
