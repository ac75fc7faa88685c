/*
 * Bottom sheet offering two ways to raise the wallet balance: a crypto deposit or a card top-up
 * through OTC. Each option is a DepositMethodItem whose tap goes straight to its own callback, and
 * the sheet's action button goes to onDismissSheet. The sheet keeps no state of its own.
 */
package com.cytario.dual_investment.presentation.sheets.depositMethodChooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.CommonBottomSheet
import ir.myter.bit24.R

@Composable
internal fun DepositMethodChooserSheet(
    onDepositCryptoClicked: () -> Unit,
    onOTCClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    CommonBottomSheet(
        title = stringResource(id = R.string.increaseWalletBalance),
        onActionButtonClicked = onDismissSheet,
    ){
        // The 16 dp side inset adds to each item's own horizontal padding. The bottom padding
        // comes after wrapContentHeight, so the 24 dp gap sits below the last item.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .wrapContentHeight()
                .padding(bottom = 24.dp)
        ) {
            DepositMethodItem(
                imageRes = R.drawable.ic_deposit_address,
                title = stringResource(R.string.depositToWallet),
                description = stringResource(R.string.addFundsViaCryptoDeposit),
                onClick = onDepositCryptoClicked
            )
            DepositMethodItem(
                imageRes = R.drawable.ic_otc,
                title = stringResource(R.string.otc),
                description = stringResource(R.string.increaseWalletCreditWithCard),
                onClick = onOTCClicked
            )
        }
    }
}
