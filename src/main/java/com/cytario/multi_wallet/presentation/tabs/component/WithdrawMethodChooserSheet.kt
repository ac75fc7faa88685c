package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import ir.myter.bit24.R

/**
 * Bottom sheet to choose between IRT and crypto withdrawal. The choice callbacks do not dismiss
 * the sheet; only `onDismiss` closes it.
 */
@Composable
fun WithdrawMethodChooserSheet(
    onWithdrawIRTClicked: () -> Unit,
    onWithdrawCryptoClicked: () -> Unit,
    onDismissSheet: () -> Unit
) {
    Bit24ProCommonBottomSheet(
        title = stringResource(R.string.withdraw),
        onDismiss = onDismissSheet
    ) {
        ChooserSheetLambda(
            onWithdrawIRTClicked = onWithdrawIRTClicked,
            onWithdrawCryptoClicked = onWithdrawCryptoClicked
        )
    }
}
