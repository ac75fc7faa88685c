/*
 * Offers two ways to withdraw in a bottom sheet: cash in IRT, or crypto. It forwards each choice
 * to its own callback. Nothing here closes the sheet after a choice; the sheet's action button
 * calls onDismissSheet.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.core.component.TradeMethodItem
import ir.myter.bit24.R

/**
 * The caller decides whether to dismiss after a method callback, since neither item calls
 * onDismissSheet.
 */
@Composable
fun WithdrawMethodChooserSheet(
    onWithdrawIRTClicked: () -> Unit,
    onWithdrawCryptoClicked: () -> Unit,
    onDismissSheet: () -> Unit
) {
    // The sheet's action button is wired to dismissal, not to any withdraw action.
    CommonBottomSheet(
        title = stringResource(R.string.withdraw),
        onActionButtonClicked = onDismissSheet
    ) {
        // One item a method: Toman to a bank account, or a coin to an address.
        Column(
            modifier = Modifier.padding(vertical = currentProDimensions.pagePadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // Titles and descriptions are string resources resolved at composition. The icons are
            // fixed drawables.
            TradeMethodItem(
                imageRes = R.drawable.trade_cash,
                title = stringResource(R.string.withdraw_cash),
                description = stringResource(R.string.withdraw_cash_description),
                onClick = onWithdrawIRTClicked,
            )
            TradeMethodItem(
                imageRes = R.drawable.trade_crypto,
                title = stringResource(R.string.withdraw_crypto),
                description = stringResource(R.string.withdraw_crypto_description),
                onClick = onWithdrawCryptoClicked,
            )
        }
    }
}
