/*
 * Defines the closed set of UiAction values that the crypto asset details sheet can send. The data
 * classes carry a symbol naming the coin to query. The objects stand for button clicks, a data
 * reset and the IRT trade status request, and carry no parameters.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CryptoAssetDetailsSheetUiAction : UiAction {
    data class GetCoinDetail(val symbol: String) : CryptoAssetDetailsSheetUiAction
    data class GetProTradeStatus(val symbol: String) : CryptoAssetDetailsSheetUiAction
    data object OnWithdrawClicked : CryptoAssetDetailsSheetUiAction
    data object OnResetData : CryptoAssetDetailsSheetUiAction
    data object OnDepositIRTClicked : CryptoAssetDetailsSheetUiAction
    data object OnWithdrawIRTClicked : CryptoAssetDetailsSheetUiAction
    data object OnDepositClicked : CryptoAssetDetailsSheetUiAction
    data object OnProTradeClicked : CryptoAssetDetailsSheetUiAction
    data object GetIRTTradeStatus : CryptoAssetDetailsSheetUiAction
    data class GetCoinTradeStatus(val symbol: String) : CryptoAssetDetailsSheetUiAction
}
