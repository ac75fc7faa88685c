/*
 * Lists, as a sealed set of UiAction variants, each event the transfer-asset screen can raise;
 * steps without data are singleton objects, while defaults, the chosen coin, the typed amount and
 * the slider position carry their values.
 */
package com.cytario.multi_wallet.core.transfer_asset

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin

sealed interface TransferAssetUiAction : UiAction {
    /**
     * The coin is nullable, so defaults can be set with no coin chosen.
     */
    data class SetDefaults(val type: WalletType, val coin: AssetCoin?) :  TransferAssetUiAction
    data object GetUserWalletData : TransferAssetUiAction
    data object GetMarginWalletData : TransferAssetUiAction
    data object GetTransferableCoinList : TransferAssetUiAction
    data object ChangeFromAndMain : TransferAssetUiAction
    data object OnTransferClicked : TransferAssetUiAction
    data class OnSelectedBaseCurrency(val coin: AssetCoin) : TransferAssetUiAction
    data class OnEnteredAmount(val amount: String) : TransferAssetUiAction
    data class OnSliderValueChanged(val value: Float) : TransferAssetUiAction
}
