/*
 * Renders a wallet row in a lazy list: mode 0 shows model.fromWallet under the
 * transfer-from-wallet label, and any other mode shows model.toWallet under the transfer-to-wallet
 * label.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cytario.multi_wallet.core.transfer_asset.component.TransferAssetWalletItem

import ir.myter.bit24.R

class TransferAssetWalletItems(
    private val model: TransferAssetUiModel,
    private val mode  : Int
){
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only 0 picks the source row; every other value, not just 1, picks the destination.
        when(mode)
        {
            0 -> {
          TransferAssetWalletItem(
              modifier = null,
              name = stringResource(id = R.string.transfer_from_wallet),
              type = model.fromWallet,
          )
            }
            else -> {
                TransferAssetWalletItem(
                    modifier = null,
                    name = stringResource(id = R.string.transfer_to_wallet),
                    type = model.toWallet,
                )
            }
        }
    }



}
