/*
 * Opens a bottom sheet titled with the not-enough-balance text. It passes the crypto deposit, IRT
 * deposit and OTC callbacks unchanged to DepositMethodsSheetContent.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.CommonBottomSheet

import ir.myter.bit24.R

@Composable
fun DepositMethodChooserSheet(
    onDepositIRTClicked: () -> Unit,
    onDepositCryptoClicked: () -> Unit,
    onOTCClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // This composable calls onDismissSheet only when the sheet itself is dismissed, not when one
    // of the options is chosen.
    CommonBottomSheet(
        title = stringResource(id = R.string.balance_not_enough),
        onDismiss = onDismissSheet,
        content = {
            DepositMethodsSheetContent(
                onDepositCryptoClicked = onDepositCryptoClicked,
                onDepositIRTClicked = onDepositIRTClicked,
                onOTCClicked = onOTCClicked,
            )
        },
    )
}
