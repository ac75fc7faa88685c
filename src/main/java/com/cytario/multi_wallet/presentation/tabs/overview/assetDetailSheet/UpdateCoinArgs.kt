/*
 * Hands the given coin to tradeUtil as a buy, without touching the view model's state.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import com.cytario.core.domain.model.BaseCoin

internal fun CryptoAssetDetailsSheetViewModel.updateCoinArgs(coin: BaseCoin) {
    tradeUtil.updateArgs(
        isBuy = true,
        coin = coin
    )
}
