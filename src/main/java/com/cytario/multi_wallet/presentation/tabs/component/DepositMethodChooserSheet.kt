/*
 * Shows a bottom sheet listing deposit options as tappable items, each forwarding its click to its
 * own caller-supplied callback. Item clicks never call onDismissSheet, so closing the sheet after
 * a choice is left to the caller.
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

@Composable
fun DepositMethodChooserSheet(
    onDepositIRTClicked: () -> Unit,
    onDepositCryptoClicked: () -> Unit,
    onOTCClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // The sheet's action button is the only place onDismissSheet is wired, and the deposit string
    // supplies its title.
    CommonBottomSheet(
        title = stringResource(R.string.deposit),
        onActionButtonClicked = onDismissSheet,
        content = {
            // One item a method: Toman from a bank card, a coin to the wallet's address, or
            // buying a coin with Toman (OTC).
            Column(
                modifier = Modifier.padding(vertical = currentProDimensions.pagePadding),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                // Items appear in call order: cash, crypto, then OTC. The spacing between them
                // comes from itemSpacing, and pagePadding pads the column above and below.
                TradeMethodItem(
                    imageRes = R.drawable.trade_cash,
                    title = stringResource(R.string.deposit_cash),
                    description = stringResource(R.string.deposit_cash_description),
                    onClick = onDepositIRTClicked,
                )
                TradeMethodItem(
                    imageRes = R.drawable.trade_crypto,
                    title = stringResource(R.string.deposit_crypto),
                    description = stringResource(R.string.deposit_crypto_description),
                    onClick = onDepositCryptoClicked,
                )
                TradeMethodItem(
                    imageRes = R.drawable.otc_icon,
                    title = stringResource(R.string.buy_otc),
                    description = stringResource(R.string.buy_otc_description),
                    onClick = onOTCClicked,
                )
            }
        },
    )
}
