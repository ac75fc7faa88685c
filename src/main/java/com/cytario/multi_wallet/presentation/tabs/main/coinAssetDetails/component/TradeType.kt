/*
 * Closed set of trade kinds emitted by TradeTypeChooserSheet's onTypeClicked.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component

sealed interface TradeType {
    data object LiteTrade : TradeType
    data object SpotTrade : TradeType
}
